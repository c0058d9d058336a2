package com.briletix.adfalcon.android.sdk.constant;

/**
 * Stand-in for the AdFalcon SDK's banner sizes.
 */
public enum ADFAdSize {
    AD_UNIT_320x50, AD_UNIT_468x60, AD_UNIT_728x90, AD_UNIT_300x250, AD_UNIT_120x600, AD_UNIT_AUTO_BANNER
}
