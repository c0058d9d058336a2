package b.d.b.a.f;

/**
 * Stand-in for Google Play services' object wrapper.
 */
public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
