package com.briletix.adfalcon.android.sdk.nativead.assets;

import java.util.Map;

/**
 * Stand-in for the AdFalcon SDK's assets binder: the ad's layout and, by asset id, the view that
 * shows each asset.
 */
public class ADFAssetsBinder {
    private final int layoutId;
    private final Map<String, NativeAssetView> assets;

    public ADFAssetsBinder(int layoutId, Map<String, NativeAssetView> assets) {
        this.layoutId = layoutId;
        this.assets = assets;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Map<String, NativeAssetView> getAssets() {
        return assets;
    }
}
