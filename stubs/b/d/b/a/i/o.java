package b.d.b.a.i;

/**
 * Stand-in for Google Play games' score submission.
 */
public final class o {
    public final String a;
    public final long b;

    public o(String leaderboardId, long score) {
        this.a = leaderboardId;
        this.b = score;
    }
}
