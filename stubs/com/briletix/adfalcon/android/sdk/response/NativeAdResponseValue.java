package com.briletix.adfalcon.android.sdk.response;

/**
 * Stand-in for the AdFalcon SDK's native content value: a keyed text.
 */
public class NativeAdResponseValue extends NativeAdResponseItem {
    private final int key;
    private final String value;

    public NativeAdResponseValue(String assetId, int key, String value) {
        super(assetId);
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
