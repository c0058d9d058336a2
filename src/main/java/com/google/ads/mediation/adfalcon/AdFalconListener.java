package com.google.ads.mediation.adfalcon;

import android.util.Log;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.briletix.adfalcon.android.sdk.ADFAd;
import com.briletix.adfalcon.android.sdk.ADFListener;
import com.briletix.adfalcon.android.sdk.ADFView;
import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;

/**
 * Implements ADFListener from AdFalcon and forwards its events to the mediation listeners.
 */
public class AdFalconListener implements ADFListener {

    public static final String LOGTAG = "AdFalconSDK-Mediation";
    public AdFalconAdapter adapter;
    public MediationBannerListener bannerListener;
    public MediationInterstitialListener interstitialListener;

    public AdFalconConverter mConverter = AdFalconConverter.getSharedInstance();

    /**
     * Set on load, and cleared on error and after every presentation, so a banner reports at most
     * one click per loaded ad.
     */
    public boolean canCallClickCallback = false;

    /**
     * Constructor for AdFalconListener
     * @param mBanner
     * @param listener
     */
    public AdFalconListener(AdFalconAdapter mBanner, MediationBannerListener listener) {
        adapter = mBanner;
        bannerListener = listener;
    }

    /**
     * Constructor for AdFalconListener
     * @param mInterstitial
     * @param listener
     */
    public AdFalconListener(AdFalconAdapter mInterstitial, MediationInterstitialListener listener) {
        adapter = mInterstitial;
        interstitialListener = listener;
    }

    /**
     * Called when an ad screen is dismissed.
     * @param adfAd - instance of an ADFAd class
     */
    @Override
    public void onDismissAdScreen(ADFAd adfAd) {
        Log.d(LOGTAG, "onDismissAdScreen");
        // An ADFView routes to bannerListener and anything else to interstitialListener. The
        // matching constructor must have been used, because the other listener field stays null.
        if (adfAd instanceof ADFView)
            bannerListener.onAdClosed(adapter);
        else
            interstitialListener.onAdClosed(adapter);
    }


    /**
     * Triggered when there is an error from within the SDK when trying to process an advertisement.
     * @param adfAd - instance of an ADFAd class
     * @param errorCode - instance of an ADFErrorCode class
     * @param description - text description of an error
     */
    @Override
    public void onError(ADFAd adfAd, ADFErrorCode errorCode, String description) {
        Log.e(LOGTAG, "onError: " + errorCode + ", " + description);

        canCallClickCallback = false;

        // Translates the AdFalcon error into an AdRequest error code. Unknown codes become an
        // internal error.
        int code = mConverter.getErrorCode(errorCode);
        if (adfAd instanceof ADFView)
            bannerListener.onAdFailedToLoad(adapter, code);
        else
            interstitialListener.onAdFailedToLoad(adapter, code);
    }

    /**
     * Triggered when the advertisement makes the user leave the application.
     */
    @Override
    public void onLeaveApplication() {
        Log.d(LOGTAG, "onLeaveApplication");
        // No ad object is passed here, so routing depends on which listener is non-null.
        if (bannerListener != null)
            bannerListener.onAdLeftApplication(adapter);
        else
            interstitialListener.onAdLeftApplication(adapter);
    }

    /**
     * Triggered when the advertisement has been successfully loaded into the SDK.
     * @param adfAd - instance of an ADFAd class
     */
    @Override
    public void onLoadAd(ADFAd adfAd) {
        Log.d(LOGTAG, "onLoadAd");

        // Arms the single click report for the next banner presentation.
        canCallClickCallback = true;

        if (adfAd instanceof ADFView)
            bannerListener.onAdLoaded(adapter);
        else
            interstitialListener.onAdLoaded(adapter);
    }

    /**
     * Called when an ad screen is presented; for a banner the first presentation
     * after loading is also reported as a click.
     * @param adfAd - instance of an ADFAd class
     */
    @Override
    public void onPresentAdScreen(ADFAd adfAd) {
        Log.d(LOGTAG, "onPresentAdScreen");

        if (adfAd instanceof ADFView) {
            bannerListener.onAdOpened(adapter);

            // Only the first presentation after a load counts as a click. Later presentations
            // report only onAdOpened.
            if (canCallClickCallback) {
                bannerListener.onAdClicked(adapter);
            }
        } else {
            interstitialListener.onAdOpened(adapter);
        }
        // Also cleared for interstitials, so the flag never carries over to a later presentation.
        canCallClickCallback = false;
    }

}
