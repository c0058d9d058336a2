package com.briletix.adfalcon.android.sdk.nativead;

/**
 * Stand-in for the AdFalcon SDK's native ad states.
 */
public enum ADFNativeAdStatus {
    none, loading, loaded, failed, clicked
}
