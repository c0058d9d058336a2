package com.briletix.adfalcon.android.sdk.handler;

import android.content.Context;
import android.view.View;

import com.briletix.adfalcon.android.sdk.AdEvents;
import com.briletix.adfalcon.android.sdk.nativead.ADFNativeAdStatus;
import com.briletix.adfalcon.android.sdk.nativead.NativeAdViewabilityListener;
import com.briletix.adfalcon.android.sdk.response.NativeAdResponse;

/**
 * Stand-in for the AdFalcon SDK's native ad event listener.
 */
public interface NativeAdEventListener {
    Context getContext();

    NativeAdViewabilityListener getViewabilityListener();

    boolean isRootViewClick();

    boolean isNativeAd();

    NativeAdResponse getResponse();

    View getAdView();

    void onEvent(AdEvents.AdEventType adEvent);

    void onStatusChanged(ADFNativeAdStatus adStatus);
}
