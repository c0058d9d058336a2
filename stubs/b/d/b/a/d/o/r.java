package b.d.b.a.d.o;

import a.a.k.s;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' pending-result helpers: the default converter of a failed
 * status into its ApiException.
 */
public final class r {
    public static final b_2 a = new b_2();

    public static final class b_2 {
        public Exception a(Status status) {
            return s.a(status);
        }
    }
}
