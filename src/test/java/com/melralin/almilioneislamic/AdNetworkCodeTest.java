/*
 * Checks how the Audience Network initializer queues callers and retries after a failure on the
 * JVM, and what new c(view).a and new d(view).a leave in the view's b_4 fields.
 */
package com.melralin.almilioneislamic;

import static org.junit.Assert.*;

import android.widget.ImageView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.facebook.FacebookInitializer;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import b.d.b.a.a.c.c;
import b.d.b.a.a.c.d;
import b.d.b.a.j.a.gq2;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkCodeTest {

    /**
     * Listener that logs its name with ok or failed, ignoring the error text.
     */
    private static FacebookInitializer.Listener caller(List<String> heard, String name) {
        return new FacebookInitializer.Listener() {
            public void onInitializeSuccess() { heard.add(name + ":ok"); }
            public void onInitializeError(String error) { heard.add(name + ":failed"); }
        };
    }

    @Test
    public void audienceNetworkInitQueuesCallersAndRetriesAfterAFailure() throws InterruptedException {
        // The singleton is static, so it is reset to begin this test with no flags set and no
        // waiting listeners.
        FacebookInitializer.instance = null;
        List<String> heard = new ArrayList<>();
        FacebookInitializer init = FacebookInitializer.getInstance();
        init.initialize(RuntimeEnvironment.getApplication(), "placement1", caller(heard, "first"));
        assertTrue(init.isInitializing);
        init.initialize(RuntimeEnvironment.getApplication(), "placement2", caller(heard, "second"));
        // The second caller arrived while the first init was running, so it was queued instead of
        // starting another init.
        assertEquals(2, init.listeners.size());
        // The real SDK cannot load its code on the JVM and reports a failure to every waiting caller.
        TestSupport.await(() -> heard.size() == 2);
        assertEquals(List.of("first:failed", "second:failed"), heard);
        assertFalse(init.isInitializing);
        assertTrue(init.listeners.isEmpty());

        // The failure left isInitialized false, so this call starts init again.
        init.initialize(RuntimeEnvironment.getApplication(), "placement1", caller(heard, "third"));
        assertTrue(init.isInitializing);
        // Delivering a success by hand answers the waiting third caller; the fourth caller is then
        // answered at once without a new init.
        init.onInitialized(new AudienceNetworkAds.InitResult() {
            public boolean isSuccess() { return true; }
            public String getMessage() { return ""; }
        });
        init.initialize(RuntimeEnvironment.getApplication(), "placement1", caller(heard, "fourth"));
        assertEquals(List.of("first:failed", "second:failed", "third:ok", "fourth:ok"), heard);
        assertFalse(init.isInitializing);
    }

    @Test
    public void nativeAdViewGetsOnlyItsOwnMediaContentAndScaleTypes() {
        UnifiedNativeAdView view = new UnifiedNativeAdView(RuntimeEnvironment.getApplication());
        Object media = new Object();
        new c(view).a(new gq2(media));
        assertSame(media, view.b_4.mediaContent);
        // A MediaContent of another kind leaves the earlier object in place and logs a message
        // under the Ads tag.
        new c(view).a(new MediaContent() { });
        assertSame(media, view.b_4.mediaContent);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains("UnifiedNativeAd.getMediaContent")));
        new c(view).a(null);
        assertNull(view.b_4.mediaContent);

        new d(view).a(ImageView.ScaleType.CENTER_CROP);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.b_4.scaleType);
        // A null scale type keeps the earlier one, unlike the null media content above, which
        // cleared it.
        new d(view).a(null);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.b_4.scaleType);
    }
}
