package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

/**
 * Stand-in for Google Mobile Ads' mediation banner adapter.
 */
public interface MediationBannerAdapter {
    /**
     * No getBannerView or onDestroy here, unlike the real banner adapter interface.
     */
    void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize,
                         MediationAdRequest mediationAdRequest, Bundle mediationExtras);

    void onPause();

    void onResume();
}
