package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import b.d.b.a.f.b_2;

/**
 * Stand-in for Google Mobile Ads' native ad view. Its delegate b_4 keeps what it is given.
 */
public class UnifiedNativeAdView extends FrameLayout {

    public static final class Delegate {
        public Object mediaContent;
        public Object scaleType;

        public void a(Object mediaContent) throws RemoteException {
            this.mediaContent = mediaContent;
        }

        public void H(b_2<?> scaleType) throws RemoteException {
            this.scaleType = scaleType.a;
        }
    }

    public final Delegate b_4 = new Delegate();

    public UnifiedNativeAdView(Context context) {
        super(context);
    }
}
