/*
 * Helpers shared by the Robolectric tests. prefs gives the application's default
 * SharedPreferences, the store the tests write and check settings in. knowSounds gives every sound
 * a fixed length so sound-driven delays can be timed. await advances the main looper until a
 * condition holds.
 */
package com.melralin.almilioneislamic;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

final class TestSupport {
    /** Runs the main looper (and its clock) until the condition holds, for work that other threads post to it. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds of wall-clock time, separate from the looper clock that
        // idleFor moves.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass moves the looper clock on by 100 ms and runs the tasks that fall due, then
            // checks the condition. The 10 ms sleep gives other threads time to post their work.
            // If the condition still fails after the deadline, an AssertionError ends the wait.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            Thread.sleep(10);
        }
    }

    /** The host's part: Robolectric's MediaPlayer is told how long the raw sounds play. */
    static void knowSounds() {
        // Every data source plays for 3000 ms with no preparation delay, the two MediaInfo
        // arguments in that order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
