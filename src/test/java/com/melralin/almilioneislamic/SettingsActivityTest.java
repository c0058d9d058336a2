/*
 * Opens SettingsActivity for each language button and calls SetLanguage. Each call must store the
 * button's code under "Language" in the default preferences and finish with RESULT_OK. A view that
 * is not part of the layout must fall back to "ar".
 */
package com.melralin.almilioneislamic;

import static com.melralin.almilioneislamic.TestSupport.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void eachButtonStoresItsLanguageAndReturnsOk() {
        // ids and codes pair by index. View.NO_ID stands for a new View from outside the layout,
        // which expects "ar", the same as bu1.
        int[] ids = {R.id.bu1, R.id.bu2, R.id.bu3, R.id.bu4, R.id.bu5, R.id.bu6, R.id.bu7, View.NO_ID};
        String[] codes = {"ar", "en", "fr", "de", "ru", "es", "it", "ar"};
        for (int i = 0; i < ids.length; i++) {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            // The value is reset after setup, so the assertion sees only what SetLanguage writes,
            // not a value left by an earlier round.
            prefs().edit().putString("Language", "none").commit();
            View button = ids[i] == View.NO_ID ? new View(settings) : settings.findViewById(ids[i]);
            settings.SetLanguage(button);
            assertEquals(codes[i], prefs().getString("Language", null));
            assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
            assertTrue(settings.isFinishing());
        }
    }
}
