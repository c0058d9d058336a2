package com.briletix.adfalcon.android.sdk.response;

/**
 * Stand-in for the AdFalcon SDK's native content item: the asset it belongs to.
 */
public class NativeAdResponseItem {
    private final String assetId;

    public NativeAdResponseItem(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetId() {
        return assetId;
    }
}
