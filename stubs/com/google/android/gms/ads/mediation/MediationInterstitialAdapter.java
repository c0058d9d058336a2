package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' mediation interstitial adapter.
 */
public interface MediationInterstitialAdapter {
    /**
     * No onDestroy, onPause or onResume here, unlike the real interstitial adapter interface.
     */
    void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
                               MediationAdRequest mediationAdRequest, Bundle mediationExtras);

    void showInterstitial();
}
