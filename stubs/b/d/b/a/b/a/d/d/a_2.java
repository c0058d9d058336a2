package b.d.b.a.b.a.d.d;

/**
 * Stand-in for a Google sign-in options extension, keyed by its type.
 */
public final class a_2 {
    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
