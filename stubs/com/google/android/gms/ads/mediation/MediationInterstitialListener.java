package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' mediation interstitial listener.
 */
public interface MediationInterstitialListener {
    /**
     * Unlike the library's listener, this stub declares no onAdClicked callback.
     */
    void onAdLoaded(MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);

    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);

    void onAdLeftApplication(MediationInterstitialAdapter adapter);
}
