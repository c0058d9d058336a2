/*
 * Passes an image scale type, wrapped in b.d.b.a.f.b_2, to H on the held ad view's b_4 field; a
 * null scale type makes no call, and a RemoteException goes to s.c.
 */
package b.d.b.a.a.c;

import a.a.k.s;

import android.os.RemoteException;
import android.widget.ImageView;

import b.d.b.a.j.a.k2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class d implements k2 {

    public final UnifiedNativeAdView a_5;

    public final void a(ImageView.ScaleType scaleType) {
        final UnifiedNativeAdView adView = this.a_5;
        // A null view throws before the scale type is checked.
        if (adView == null) {
            throw null;
        }
        if (scaleType != null) {
            try {
                adView.b_4.H(new b.d.b.a.f.b_2<>(scaleType));
            } catch (RemoteException e) {
                s.c("Unable to call setMediaViewImageScaleType on delegate", e);
            }
        }
    }

    public d(UnifiedNativeAdView adView) {
        this.a_5 = adView;
    }
}
