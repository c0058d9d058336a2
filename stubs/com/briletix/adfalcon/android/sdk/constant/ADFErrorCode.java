package com.briletix.adfalcon.android.sdk.constant;

/**
 * Stand-in for the AdFalcon SDK's error codes.
 */
public enum ADFErrorCode {
    GENERIC_SDK_ERROR, COMMUNICATION_ERROR, INTERNAL_SERVER_ERROR, INVALID_PARAM, MISSING_PARAM, NO_AVAILABLE_AD
}
