/*
 * Tests the audience poll and the phone-a-friend screens under Robolectric. With "chkSound" off in
 * the default preferences, both screens show their result during setup. With sound on,
 * TestSupport.knowSounds gives every sound a length of 3000 ms. The tests then advance the main
 * looper's clock to just before and just after a delay to see when the result appears. Each delay
 * is measured from an uptime read before the activity is built.
 */
package com.melralin.almilioneislamic;

import static android.os.Looper.getMainLooper;
import static com.melralin.almilioneislamic.TestSupport.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LifelineTest {
    /**
     * LABELS holds the percentage texts and BARS the bars whose heights follow them, paired by
     * index with the answers 1 to 4.
     */
    private static final int[] LABELS = {R.id.text_col1, R.id.text_col2, R.id.text_col3, R.id.text_col4};
    private static final int[] BARS = {R.id.tv_col1, R.id.tv_col2, R.id.tv_col3, R.id.tv_col4};

    private static AudienceActivity poll(String correct) {
        return Robolectric.buildActivity(AudienceActivity.class,
                new Intent().putExtra("CorrectAnswer", correct)).setup().get();
    }

    private static int share(AudienceActivity poll, int bar) {
        String label = ((TextView) poll.findViewById(LABELS[bar])).getText().toString();
        // An empty label means the poll is not shown yet, so -1 marks that case. A label such as
        // "37%" gives 37.
        return label.isEmpty() ? -1 : Integer.parseInt(label.replace("%", ""));
    }

    /** Delays count from onCreate, which runs just after start; setup itself moves the clock on. */
    private static void idleUntil(long uptime) {
        // The target is an absolute uptime, so calls with rising targets advance the clock only by
        // the gap that is left.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    @Test
    public void withSoundOffTheCorrectAnswerLeadsAPollOfOneHundred() {
        prefs().edit().putBoolean("chkSound", false).commit();
        // The split is random, so 40 rounds repeat the checks, with the correct answer cycling
        // through 1 to 4 ten times each.
        for (int round = 0; round < 40; round++) {
            int correct = round % 4;
            AudienceActivity poll = poll(String.valueOf(correct + 1));
            float density = poll.getResources().getDisplayMetrics().density;
            int sum = 0;
            for (int bar = 0; bar < 4; bar++) {
                sum += share(poll, bar);
                // The correct answer may tie with another answer but never trail it.
                assertTrue(share(poll, correct) >= share(poll, bar));
                // Each bar is 2 dp tall per percent, cut to whole pixels. For example, 40% at
                // density 1.5 gives (int) (40 * 2 * 1.5) = 120 px.
                assertEquals((int) (share(poll, bar) * 2 * density), poll.findViewById(BARS[bar]).getLayoutParams().height);
            }
            // The four shares must add up to exactly 100, whatever the split.
            assertEquals(100, sum);
        }
    }

    @Test
    public void withSoundOnThePollShowsAfterTheSound() {
        TestSupport.knowSounds();
        long start = SystemClock.uptimeMillis();
        AudienceActivity poll = poll("2");
        // player is a static field of AudienceActivity, read here without an instance.
        assertTrue(AudienceActivity.player.isPlaying());
        idleUntil(start + 2400);
        // At 2400 ms the label is still empty (-1). By 2600 ms all four shares are filled in and
        // add up to 100.
        assertEquals(-1, share(poll, 1));
        idleUntil(start + 2600);
        assertEquals(100, share(poll, 0) + share(poll, 1) + share(poll, 2) + share(poll, 3));
    }

    @Test
    public void theFriendAnswersAtOnceWithoutSoundAndAfterTheCallWithIt() {
        prefs().edit().putBoolean("chkSound", false).commit();
        Intent call = new Intent().putExtra("Answer", "Cairo");
        FriendActivity friend = Robolectric.buildActivity(FriendActivity.class, call).setup().get();
        TextView answer = friend.findViewById(R.id.tv_friend);
        assertEquals(View.VISIBLE, answer.getVisibility());
        // Without sound, the answer is visible at once and shown with three trailing spaces.
        assertEquals("Cairo   ", answer.getText().toString());

        // The preference must change before the second build, because the sound choice is read
        // when the activity is created.
        prefs().edit().putBoolean("chkSound", true).commit();
        TestSupport.knowSounds();
        long start = SystemClock.uptimeMillis();
        friend = Robolectric.buildActivity(FriendActivity.class, call).setup().get();
        answer = friend.findViewById(R.id.tv_friend);
        assertTrue(FriendActivity.player.isPlaying());
        // The answer stays hidden at 4900 ms and is visible by 5100 ms, so it shows up in that
        // window.
        idleUntil(start + 4900);
        assertEquals(View.INVISIBLE, answer.getVisibility());
        idleUntil(start + 5100);
        assertEquals(View.VISIBLE, answer.getVisibility());
        // After the answer shows, imageView2 no longer has an animation set.
        assertNull(friend.findViewById(R.id.imageView2).getAnimation());
    }
}
