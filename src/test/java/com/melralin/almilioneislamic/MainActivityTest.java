/*
 * Tests the home screen, MainActivity, under Robolectric. At startup it logs that the FCM instance
 * id lookup failed. The sound and Einstein icons toggle settings stored in the default
 * SharedPreferences and swap their drawables. Play starts the game, and settings is started for a
 * result: a cancelled result keeps the same activity, while OK makes MainActivity recreate itself.
 * The store buttons open a market link, or fall back to the web page when no market app resolves.
 * The share button sends text through a chooser.
 */
package com.melralin.almilioneislamic;

import static android.os.Looper.getMainLooper;
import static com.melralin.almilioneislamic.TestSupport.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static boolean shows(View view, int drawable) {
        // Drawables loaded from the same resource share one ConstantState through the resource
        // cache. Identity here therefore means the background was set from that drawable resource.
        return view.getBackground().getConstantState() == view.getResources().getDrawable(drawable).getConstantState();
    }

    @Test
    public void startLogsTheInstanceIdFailureAndShowsHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted to the main looper before the log is read. This is where the
        // failed instance id lookup is expected to log its error with a throwable.
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("FCM Service").stream()
                .anyMatch(log -> log.msg.equals("getInstanceId failed") && log.throwable != null));
        assertTrue(shows(home.findViewById(R.id.iv_sound), R.drawable.sound));
        assertTrue(shows(home.findViewById(R.id.iv_einstein), R.drawable.einstein_off));
    }

    @Test
    public void soundAndEinsteinClicksFlipTheirSettingAndIcon() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View sound = home.findViewById(R.id.iv_sound), einstein = home.findViewById(R.id.iv_einstein);
        sound.performClick();
        // Each default passed to getBoolean is the opposite of the expected value, so a key that
        // was never written fails the assertion.
        assertFalse(prefs().getBoolean("chkSound", true));
        assertTrue(shows(sound, R.drawable.disablesound));
        sound.performClick();
        assertTrue(prefs().getBoolean("chkSound", false));
        assertTrue(shows(sound, R.drawable.sound));
        einstein.performClick();
        assertTrue(prefs().getBoolean("chkEinstein", false));
        assertTrue(shows(einstein, R.drawable.einstein));
    }

    @Test
    public void playStartsTheGameAndAChosenLanguageRecreatesHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.btn_play).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btn_settings).performClick();
        // Settings is started for a result, so it is read with getNextStartedActivityForResult.
        // Its Intent is then passed back to receiveResult so the result reaches onActivityResult.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        // A cancelled result leaves the controller holding the same instance, so nothing was
        // recreated.
        assertSame(home, controller.get());
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, new Intent());
        // The looper is idled before checking, so the recreation that a RESULT_OK triggers has
        // run. The controller then holds a new instance, and the old one is destroyed.
        shadowOf(getMainLooper()).idle();
        assertNotSame(home, controller.get());
        assertTrue(home.isDestroyed());
    }

    @Test
    public void storeLinksOpenTheMarketAndFallBackToTheWeb() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_rate).performClick();
        // By default Robolectric records any started Intent, so the first click yields the market
        // URI with the app's package id.
        assertEquals(Uri.parse("market://details?id=com.melralin.almilioneislamic"), shadowOf(home).getNextStartedActivity().getData());

        // No market app: only the web page resolves.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.triviagame");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for any Intent
        // that nothing resolves. Only the web URL has a resolver here, so the market attempt fails
        // and the click must fall back to the web page.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.btn_view_game).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsAChooserWithTheText() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND Intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.triviagame"));
    }
}
