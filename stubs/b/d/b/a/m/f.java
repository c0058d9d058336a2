package b.d.b.a.m;

/**
 * Stand-in for Google Play services' OnSuccessListener.
 */
public interface f<T> {
    void onSuccess(T result);
}
