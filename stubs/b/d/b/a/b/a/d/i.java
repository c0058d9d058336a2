package b.d.b.a.b.a.d;

/**
 * Stand-in for the switch map of the sign-in kinds: kind 1 takes the normal Intent (case 2).
 */
public final class i {
    public static final int[] a = {2, 1, 3};
}
