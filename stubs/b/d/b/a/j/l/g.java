package b.d.b.a.j.l;

import android.content.Intent;
import android.util.Log;

import b.d.b.a.i.c;
import b.d.b.a.m.h;

/**
 * Stand-in for Google Play games' achievements client.
 */
public class g {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    /** Unlocks an achievement. */
    public void a(String achievementId) {
        Log.i("Games", "achievement unlocked: " + achievementId);
        c.unlocked.add(achievementId);
    }

    /** The Intent that shows the achievements. */
    public h<Intent> a(int kind, i call) {
        return new b.d.b.a.m.i<Intent>().b(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }
}
