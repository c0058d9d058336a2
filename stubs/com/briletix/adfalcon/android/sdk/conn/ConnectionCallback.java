package com.briletix.adfalcon.android.sdk.conn;

import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;

/**
 * Stand-in for the AdFalcon SDK's connection callback.
 */
public interface ConnectionCallback {
    void onLoadStart();

    void onLoadSuccess(String response);

    void onLoadFailed(int statusCode, String message, ADFErrorCode errorCode);

    void onCancelled();
}
