package com.briletix.adfalcon.android.sdk.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.briletix.adfalcon.android.sdk.response.NativeAdResponse;

/**
 * Stand-in for the AdFalcon SDK's native ad view: it holds the rendered layout and keeps the
 * response and the clicks its viewability tracking is told of.
 */
public class ADFNativeAd extends FrameLayout {
    public NativeAdResponse viewabilityResponse;
    public int viewabilityClicks;

    public ADFNativeAd(Context context) {
        super(context);
    }

    public void onViewabilityClick() {
        viewabilityClicks++;
    }

    public void setViewabilityResponse(NativeAdResponse response) {
        this.viewabilityResponse = response;
    }
}
