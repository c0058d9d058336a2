package b.d.b.a.m;

/**
 * Stand-in for Google Play services' OnCompleteListener.
 */
public interface d<T> {
    void a(h<T> task);
}
