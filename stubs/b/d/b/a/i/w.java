package b.d.b.a.i;

/**
 * Stand-in for Google Play games' request to load the current player.
 */
public final class w {
}
