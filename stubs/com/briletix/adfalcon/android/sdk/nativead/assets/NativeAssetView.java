package com.briletix.adfalcon.android.sdk.nativead.assets;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletix.adfalcon.android.sdk.response.NativeAdResponseItem;
import com.briletix.adfalcon.android.sdk.response.NativeAdResponseValue;

/**
 * Stand-in for the AdFalcon SDK's asset view: the id of a view in the ad's layout.
 */
public class NativeAssetView {
    private final int viewId;

    public NativeAssetView(int viewId) {
        this.viewId = viewId;
    }

    public int getViewId() {
        return viewId;
    }

    public void setVisibility(View root, int visibility) {
        root.findViewById(viewId).setVisibility(visibility);
    }

    /** Shows a value as the view's text, or as its image URI; false when it cannot. */
    public boolean bind(View root, NativeAdResponseItem item) {
        View view = root.findViewById(viewId);
        if (!(item instanceof NativeAdResponseValue)) {
            return false;
        }
        String value = ((NativeAdResponseValue) item).getValue();
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
            return true;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageURI(Uri.parse(value));
            return true;
        }
        return false;
    }
}
