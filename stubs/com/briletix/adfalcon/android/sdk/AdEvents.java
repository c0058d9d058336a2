package com.briletix.adfalcon.android.sdk;

/**
 * Stand-in for the AdFalcon SDK's ad events.
 */
public class AdEvents {
    public enum AdEventType {
        IMPRESSION, CLICK
    }
}
