package com.briletix.adfalcon.android.sdk.nativead.mngr;

import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;
import com.briletix.adfalcon.android.sdk.nativead.ADFNativeAdStatus;
import com.briletix.adfalcon.android.sdk.nativead.data.NativeAdData;
import com.briletix.adfalcon.android.sdk.util.Logger;

/**
 * Stand-in for the AdFalcon SDK's status tracker: the last status, message and error code.
 */
public class NativeAdStatusTracker {
    private ADFNativeAdStatus status = ADFNativeAdStatus.none;
    private String message;
    private ADFErrorCode errorCode;

    public NativeAdStatusTracker(NativeAdData adData) {
    }

    public void update(ADFNativeAdStatus status, String message, ADFErrorCode errorCode) {
        Logger.logDebug("Native ad status: " + status);
        this.status = status;
        this.message = message;
        this.errorCode = errorCode;
    }

    public ADFNativeAdStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ADFErrorCode getErrorCode() {
        return errorCode;
    }
}
