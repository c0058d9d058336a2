package com.briletix.adfalcon.android.sdk;

/**
 * Stand-in for the AdFalcon SDK: an ad (banner view or interstitial).
 */
public interface ADFAd {
}
