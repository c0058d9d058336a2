/*
 * Keeps two stacks in step: the live screen controllers, and the intents that started every screen
 * above the launcher. After each click it idles the main looper and checks the current screen's
 * shadow. It then pushes a newly started screen, pops a finished one and hands its result down, or
 * stays put. The screen on top at the end is the one printed and drawn.
 */
package com.melralin.almilioneislamic;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app in Robolectric as its launcher does, clicks the views named (by id) in the
 * system property "clicks", follows the screens that the clicks open or close, then prints the
 * visible texts of the last screen and draws it to target/screen.png.
 * mvn -B -q test -Dtest=Start -Dclicks=btn_settings,bu2
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric's MediaPlayer is told how long each raw sound plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        // Always one entry shorter than screens, since the launcher screen has no starting intent
        // to answer.
        Deque<Intent> starts = new ArrayDeque<>();
        screens.push(open(launch));
        for (String id : System.getProperty("clicks", "").split(",")) {
            // An unset property splits to a single empty string, which is skipped so that no click
            // is tried.
            if (id.isEmpty()) continue;
            Activity screen = screens.peek().get();
            // An id name absent from the current layout leaves view null and stops the run, naming
            // the screen.
            View view = screen.findViewById(screen.getResources().getIdentifier(id, "id", pkg));
            if (view == null) throw new IllegalArgumentException("No view with id " + id + " on " + screen);
            view.performClick();
            idle();
            // Reads and consumes the next start the screen's shadow recorded; an intent without a
            // component, such as an implicit one, is not opened.
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                starts.push(next.intent);
                screens.push(open(next.intent));
            } else if (screen.isFinishing() && screens.size() > 1) {
                screens.pop();
                shadowOf(screens.peek().get()).receiveResult(starts.pop(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                idle();
            }
        }
        View root = screens.peek().get().getWindow().getDecorView();
        System.out.println("Screen: " + screens.peek().get().getClass().getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, as it does in a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/screen.png");
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        // setup moves the activity through create, start, resume and visible, as a real launch
        // would.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // Six seconds of looper time outlasts the three-second sound length set above, so sounds
        // finish and short delayed posts run before the next click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    private static void print(View view) {
        // Hidden views and everything under them are skipped; texts print depth-first in child
        // order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
