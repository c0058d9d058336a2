/*
 * Bridges the mediation SDK's banner and interstitial requests to the AdFalcon SDK. Each request
 * turns its mediation parameters into AdFalcon targeting, size and site ID through the shared
 * AdFalconConverter. It then builds the AdFalcon ad object and hands it an AdFalconListener, which
 * reports load, error, open and close events back to the mediation listener. The banner view and
 * the interstitial are kept in fields so getBannerView, showInterstitial and destroy can reach
 * them after the request returns.
 */
package com.google.ads.mediation.adfalcon;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.briletix.adfalcon.android.sdk.ADFInterstitial;
import com.briletix.adfalcon.android.sdk.ADFTargetingParams;
import com.briletix.adfalcon.android.sdk.ADFView;
import com.briletix.adfalcon.android.sdk.constant.ADFAdSize;

public class AdFalconAdapter implements MediationBannerAdapter, MediationInterstitialAdapter {

    public static final String VERSION = "2.1.0";
    public static final String LOGTAG = "AdFalconSDK-Mediation";

    public ADFInterstitial adfInterstitial;

    // Used to resolve errors and specifications.
    public AdFalconConverter mConverter = AdFalconConverter.getSharedInstance();

    public ADFView adfView;

    /**
     * Destroys the banner view and detaches the interstitial's listener, so no later AdFalcon
     * event is forwarded to the mediation listener; any exception during cleanup is swallowed.
     */
    public void destroy() {
        try {
            if (adfView != null)
                adfView.destroy();

            if (adfInterstitial != null)
                adfInterstitial.setListener(null);

        } catch (Exception ignored) {

        }
    }

    /**
     * Returns null until requestBannerAd has created the view.
     */
    public View getBannerView() {
        return adfView;
    }

    public void onDestroy() {
        destroy();
    }

    @Override
    public void onPause() {
        //Not implemented
    }

    @Override
    public void onResume() {
        //Not implemented
    }

    @Override
    public void requestBannerAd(Context context, MediationBannerListener bannerListener, Bundle serverParameters, AdSize adSize,
                                MediationAdRequest mediationAdRequest, Bundle mediationExtras) {
        try {

            Log.d(LOGTAG, "Mediation Requests Banner Ad: " + adSize.toString());

            // An unsupported size makes getADFAdSize throw, landing in the catch below before any
            // view is built, so the mediation listener receives an internal-error failure instead
            // of a load.
            ADFTargetingParams params = mConverter.getTargetingParams(mediationAdRequest, mediationExtras);
            ADFAdSize size = mConverter.getADFAdSize(adSize);
            String siteId = mConverter.getSiteID(serverParameters);

            AdFalconListener adFalconListener = new AdFalconListener(this, bannerListener);

            // The view is created and put in test mode before initialize, which starts the load;
            // results arrive through adFalconListener.
            adfView = new ADFView(context);
            adfView.setTestMode(mediationAdRequest.isTesting());
            adfView.initialize(siteId, size, params, adFalconListener, false);
        } catch (Exception e) {

            bannerListener.onAdFailedToLoad(this, AdRequest.ERROR_CODE_INTERNAL_ERROR);
            Log.e(LOGTAG,e.getMessage());
        }
    }

    @Override
    public void requestInterstitialAd(Context context, MediationInterstitialListener interstitialListener, Bundle serverParameters, MediationAdRequest mediationAdRequest, Bundle mediationExtras) {
        try {
            Log.d(LOGTAG, "Mediation Requests Interstitial Ad");

            AdFalconListener adFalconListener = new AdFalconListener(this, interstitialListener);
            ADFTargetingParams params = mConverter.getTargetingParams(mediationAdRequest, mediationExtras);
            String siteId = mConverter.getSiteID(serverParameters);

            // Test mode follows the mediation request; loadInterstitialAd starts the load, and a
            // successful load is reported through adFalconListener's onLoadAd.
            adfInterstitial = new ADFInterstitial(context, siteId, adFalconListener, params, mediationAdRequest.isTesting());
            adfInterstitial.loadInterstitialAd();
        } catch (Exception e) {

            interstitialListener.onAdFailedToLoad(this, AdRequest.ERROR_CODE_INTERNAL_ERROR);
            Log.e(LOGTAG, e.getMessage());
        }
    }

    @Override
    public void showInterstitial() {
        // Does nothing when no interstitial was requested or it is not yet ready, so calling this
        // early shows no ad and reports nothing.
        if(adfInterstitial !=null && adfInterstitial.isReady()){
            adfInterstitial.showInterstitialAd();
        }
    }
}
