package com.briletix.adfalcon.android.sdk.handler;

import android.view.View;

import com.briletix.adfalcon.android.sdk.nativead.ADFNativeAdStatus;

/**
 * Stand-in for the AdFalcon SDK's native ad click handler: a click reports the clicked status.
 */
public class NativeAdClickListener implements View.OnClickListener {
    private final NativeAdEventListener listener;

    public NativeAdClickListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onStatusChanged(ADFNativeAdStatus.clicked);
    }
}
