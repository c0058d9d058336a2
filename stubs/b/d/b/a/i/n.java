package b.d.b.a.i;

/**
 * Stand-in for Google Play games' request for a leaderboard's Intent.
 */
public final class n {
    public final String a;

    public n(String leaderboardId) {
        this.a = leaderboardId;
    }
}
