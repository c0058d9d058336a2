package com.briletix.adfalcon.android.sdk;

import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;

/**
 * Stand-in for the AdFalcon SDK's ad listener.
 */
public interface ADFListener {
    void onLoadAd(ADFAd ad);

    void onError(ADFAd ad, ADFErrorCode errorCode, String description);

    void onPresentAdScreen(ADFAd ad);

    void onDismissAdScreen(ADFAd ad);

    void onLeaveApplication();
}
