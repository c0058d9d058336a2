package b.d.b.a.i;

import android.content.Intent;
import android.util.Log;

import b.d.b.a.m.h;

/**
 * Stand-in for Google Play games' leaderboards client.
 */
public final class d {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    /** Submits a score. */
    public h<Void> a(int kind, o submit) {
        Log.i("Games", "score " + submit.b + " submitted to " + submit.a);
        c.scores.put(submit.a, submit.b);
        return new b.d.b.a.m.i<Void>().b(null);
    }

    /** The Intent that shows a leaderboard. */
    public h<Intent> a(int kind, n leaderboard) {
        return new b.d.b.a.m.i<Intent>().b(new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboard.a));
    }
}
