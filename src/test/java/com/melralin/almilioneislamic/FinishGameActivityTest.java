/*
 * Drives FinishGameActivity through Robolectric with a stored total and a ScoreMoney extra. It
 * then checks the total kept in preferences, the interstitial count, and the sign-in flow started
 * for result with code 9001. Once signed in, it checks what lands in c.scores and c.unlocked. The
 * static collections and any saved account carry over between activities, so each test or round
 * resets them first.
 */
package com.melralin.almilioneislamic;

import static android.os.Looper.getMainLooper;
import static com.melralin.almilioneislamic.TestSupport.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import b.d.b.a.b.a.d.d.i;
import b.d.b.a.b.a.d.d.o;
import b.d.b.a.i.c;

@RunWith(RobolectricTestRunner.class)
public class FinishGameActivityTest {

    @Before
    public void clearGames() {
        // Static state shared across tests, cleared so each test starts with nothing posted or
        // unlocked.
        c.scores.clear();
        c.unlocked.clear();
    }

    private static FinishGameActivity finish(String score, String storedTotal) {
        // Written synchronously so the activity built next reads this total.
        prefs().edit().putString("TotalScore", storedTotal).commit();
        FinishGameActivity finish = Robolectric.buildActivity(FinishGameActivity.class,
                new Intent().putExtra("ScoreMoney", score)).setup().get();
        // Lets work posted during creation, such as a silent sign-in result, run before the test
        // looks.
        shadowOf(getMainLooper()).idle();
        return finish;
    }

    private static GoogleSignInAccount account(long secondsLeft) {
        // Expiry is the current time in seconds plus secondsLeft, so a negative value gives an
        // account that has already expired.
        return new GoogleSignInAccount("Player", System.currentTimeMillis() / 1000 + secondsLeft);
    }

    private static Intent started(Activity activity, int requestCode) {
        // Consumes the next start the shadow recorded and fails unless it used the expected
        // request code.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    private static List<String> achievements(Activity activity, int... ids) {
        List<String> names = new ArrayList<>();
        for (int id : ids) names.add(activity.getString(id));
        return names;
    }

    @Test
    public void theScoreIsAddedToTheTotalAndOneInterstitialShows() {
        int shown = InterstitialAd.shown;
        // A stored 31000 plus the 1000 won gives 32000, which is shown under the score line and
        // saved back as text.
        FinishGameActivity finish = finish("1000", "31000");
        String scoreLine = finish.getString(R.string.your_score_is) + " : 1000";
        assertEquals(scoreLine, ((TextView) finish.findViewById(R.id.btn1)).getText().toString());
        assertEquals(scoreLine + "\n" + finish.getString(R.string.TotalScore) + "\n32000",
                ((TextView) finish.findViewById(R.id.txtTotal)).getText().toString());
        assertEquals("32000", prefs().getString("TotalScore", null));
        assertEquals(1, InterstitialAd.shown - shown);

        // A score that is not a number adds nothing: the stored 500 stays and totalScore is 0.
        finish = finish("abc", "500");
        assertEquals("500", prefs().getString("TotalScore", null));
        assertEquals(0, finish.totalScore);

        // A total past the int range is kept whole, and a rotation adds the score no second time.
        prefs().edit().putString("TotalScore", "2147483000").commit();
        ActivityController<FinishGameActivity> rotated = Robolectric.buildActivity(FinishGameActivity.class,
                new Intent().putExtra("ScoreMoney", "1000")).setup();
        // 2147483000 + 1000 = 2147484000, which is above the int maximum of 2147483647.
        assertEquals("2147484000", prefs().getString("TotalScore", null));
        rotated.recreate();
        assertEquals("2147484000", prefs().getString("TotalScore", null));
        assertEquals(2147484000L, rotated.get().totalScore);
    }

    @Test
    public void signingInPostsTheTotalAndUnlocksTheTiersAchievements() {
        String[] stored = {"31000", "299000", "499000", "0"};
        String[] scores = {"1000", "1000", "1000", "500"};
        // Totals after each round are 32000, 300000, 500000 and 500; the expected achievements are
        // listed from the highest tier down, and 500 earns none.
        int[][] tiers = {{R.string.Achievement_32000, R.string.Achievement_1000}, {R.string.Achievement_32000, R.string.Achievement_1000},
                {R.string.Achievement_500000, R.string.Achievement_32000, R.string.Achievement_1000}, {}};
        for (int t = 0; t < stored.length; t++) {
            clearGames();
            // Given nulls so that no saved account from an earlier round remains, which isSignedIn
            // returning false then confirms.
            o.a(RuntimeEnvironment.getApplication()).a(null, null);
            FinishGameActivity finish = finish(scores[t], stored[t]);
            assertFalse(finish.isSignedIn());
            finish.findViewById(R.id.btn_achievements).performClick();
            // While signed out, both buttons start the sign-in intent with request code 9001
            // instead of their own screens.
            started(finish, 9001);
            finish.findViewById(R.id.btn_leaderboard).performClick();
            Intent signIn = started(finish, 9001);
            assertEquals(i.ACTION, signIn.getAction());

            // An account valid for an hour comes back as the sign-in result; after idling, the
            // total is posted under the leaderboard's name.
            shadowOf(finish).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(i.EXTRA_ACCOUNT, account(3600)));
            shadowOf(getMainLooper()).idle();
            assertTrue(finish.isSignedIn());
            assertEquals(Long.valueOf(finish.totalScore), c.scores.get(finish.getString(R.string.leaderboard)));
            assertEquals(achievements(finish, tiers[t]), c.unlocked);
        }
        // The last round's account stays saved, so a fresh screen is signed in and its buttons
        // open the leaderboard with 9004 and achievements with 9003.
        FinishGameActivity finish = finish("0", "0");
        finish.findViewById(R.id.btn_leaderboard).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(b.d.b.a.i.d.ACTION_SHOW_LEADERBOARD, started(finish, 9004).getAction());
        finish.findViewById(R.id.btn_achievements).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(b.d.b.a.j.l.g.ACTION_SHOW_ACHIEVEMENTS, started(finish, 9003).getAction());
    }

    @Test
    public void aCancelledSignInClearsTheClientsAndASavedAccountIsReused() {
        FinishGameActivity finish = finish("1000", "0");
        assertNull(finish.leaderboardsClient);
        finish.findViewById(R.id.btn_leaderboard).performClick();
        // A cancelled result leaves both clients null and the screen signed out.
        shadowOf(finish).receiveResult(started(finish, 9001), Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertNull(finish.leaderboardsClient);
        assertNull(finish.playersClient);
        assertFalse(finish.isSignedIn());

        // An expired saved account is not used: no client is set and nothing is posted.
        o.a(RuntimeEnvironment.getApplication()).a(account(-10), GoogleSignInOptions.o);
        finish = finish("1000", "0");
        assertNull(finish.leaderboardsClient);
        assertTrue(c.scores.isEmpty());

        o.a(RuntimeEnvironment.getApplication()).a(account(3600), GoogleSignInOptions.o);
        finish = finish("1000", "0");
        // A valid saved account signs in without a sign-in screen, posts 1000 and unlocks the
        // first tier.
        assertNull(shadowOf(finish).getNextStartedActivityForResult());
        assertNotNull(finish.leaderboardsClient);
        assertEquals(Long.valueOf(1000), c.scores.get(finish.getString(R.string.leaderboard)));
        assertEquals(Arrays.asList(finish.getString(R.string.Achievement_1000)), c.unlocked);
    }

    @Test
    public void newGameStartsTheGameAndMainPageClosesTheScreen() {
        FinishGameActivity finish = finish("0", "0");
        finish.findViewById(R.id.btn_new_game).performClick();
        // New game opens GameActivity but keeps this screen open; only main page finishes it.
        assertEquals(GameActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        assertFalse(finish.isFinishing());
        finish.findViewById(R.id.btn_main_page).performClick();
        assertTrue(finish.isFinishing());
    }
}
