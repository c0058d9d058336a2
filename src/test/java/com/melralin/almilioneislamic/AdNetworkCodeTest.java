package com.melralin.almilioneislamic;

import static org.junit.Assert.*;

import android.widget.ImageView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import b.d.a.a.a.a_2;
import b.d.b.a.a.c.c;
import b.d.b.a.a.c.d;
import b.d.b.a.j.a.gq2;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkCodeTest {

    private static a_2.a_3 caller(List<String> heard, String name) {
        return new a_2.a_3() {
            public void a() { heard.add(name + ":ok"); }
            public void a(String error) { heard.add(name + ":failed"); }
        };
    }

    @Test
    public void audienceNetworkInitQueuesCallersAndRetriesAfterAFailure() throws InterruptedException {
        a_2.d = null;
        List<String> heard = new ArrayList<>();
        a_2 init = a_2.a();
        init.a(RuntimeEnvironment.getApplication(), "placement1", caller(heard, "first"));
        assertTrue(init.a);
        init.a(RuntimeEnvironment.getApplication(), "placement2", caller(heard, "second"));
        assertEquals(2, init.c.size());
        // The real SDK cannot load its code on the JVM and reports a failure to every waiting caller.
        TestSupport.await(() -> heard.size() == 2);
        assertEquals(List.of("first:failed", "second:failed"), heard);
        assertFalse(init.a);
        assertTrue(init.c.isEmpty());

        init.a(RuntimeEnvironment.getApplication(), "placement1", caller(heard, "third"));
        assertTrue(init.a);
        init.onInitialized(new AudienceNetworkAds.InitResult() {
            public boolean isSuccess() { return true; }
            public String getMessage() { return ""; }
        });
        init.a(RuntimeEnvironment.getApplication(), "placement1", caller(heard, "fourth"));
        assertEquals(List.of("first:failed", "second:failed", "third:ok", "fourth:ok"), heard);
        assertFalse(init.a);
    }

    @Test
    public void nativeAdViewGetsOnlyItsOwnMediaContentAndScaleTypes() {
        UnifiedNativeAdView view = new UnifiedNativeAdView(RuntimeEnvironment.getApplication());
        Object media = new Object();
        new c(view).a(new gq2(media));
        assertSame(media, view.b_4.mediaContent);
        new c(view).a(new MediaContent() { });
        assertSame(media, view.b_4.mediaContent);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains("UnifiedNativeAd.getMediaContent")));
        new c(view).a(null);
        assertNull(view.b_4.mediaContent);

        new d(view).a(ImageView.ScaleType.CENTER_CROP);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.b_4.scaleType);
        new d(view).a(null);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.b_4.scaleType);
    }
}
