package b.d.b.a.j.l;

/**
 * Stand-in for Google Play games' call that asks for the achievements Intent.
 */
public final class i {
    public static final i a = new i();
}
