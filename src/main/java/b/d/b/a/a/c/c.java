/*
 * Forwards media content to the b_4 field of the ad view it holds: a gq2 is unwrapped to its a_5
 * field, null is forwarded as null, and any other type reaches s.m instead.
 */
package b.d.b.a.a.c;

import a.a.k.s;

import android.os.RemoteException;

import b.d.b.a.j.a.gq2;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class c {

    public final UnifiedNativeAdView a_5;

    public final void a(MediaContent mediaContent) {
        final UnifiedNativeAdView adView = this.a_5;
        // A null view stops the call with a NullPointerException from throw null.
        if (adView == null) {
            throw null;
        }
        try {
            if (mediaContent instanceof gq2) {
                adView.b_4.a(((gq2) mediaContent).a_5);
            } else if (mediaContent == null) {
                adView.b_4.a(null);
            } else {
                s.m("Use MediaContent provided by UnifiedNativeAd.getMediaContent");
            }
        } catch (RemoteException e) {
            s.c("Unable to call setMediaContent on delegate", e);
        }
    }

    public c(UnifiedNativeAdView adView) {
        this.a_5 = adView;
    }
}
