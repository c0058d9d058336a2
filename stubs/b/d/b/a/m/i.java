package b.d.b.a.m;

/**
 * Stand-in for Google Play services' TaskCompletionSource: a is its task.
 */
public final class i<T> {
    public final d0<T> a = new d0<>();

    /**
     * A second completion overwrites the first here, where Play services' TaskCompletionSource
     * throws.
     */
    public d0<T> b(T result) {
        a.complete(result, null);
        return a;
    }

    public d0<T> a(Exception exception) {
        a.complete(null, exception);
        return a;
    }
}
