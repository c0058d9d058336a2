package com.briletix.adfalcon.android.sdk.util;

import android.util.Log;

/**
 * Stand-in for the AdFalcon SDK's logger.
 */
public class Logger {
    private static final String TAG = "AdFalconSDK";

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
