package b.d.b.a.m;

/**
 * Stand-in for Google Play services' Task: d() success, b() result, a() exception.
 */
public abstract class h<T> {
    public abstract boolean d();

    public abstract T b();

    public abstract Exception a();

    public abstract <X extends Throwable> T a(Class<X> exceptionType) throws X;
}
