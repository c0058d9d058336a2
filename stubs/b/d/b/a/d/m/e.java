package b.d.b.a.d.m;

import b.d.b.a.d.m.n.c;

/**
 * Stand-in for Google Play services' API client: a call handed to it runs at once.
 */
public final class e {
    public <C extends c<?>> C a(C call) {
        call.b();
        return call;
    }
}
