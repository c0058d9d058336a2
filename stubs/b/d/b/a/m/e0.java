package b.d.b.a.m;

/**
 * Stand-in for Google Play services' task preconditions.
 */
public final class e0 {
    public static void a(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Executor must not be null");
        }
    }
}
