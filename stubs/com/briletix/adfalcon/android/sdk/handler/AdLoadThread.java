package com.briletix.adfalcon.android.sdk.handler;

import com.briletix.adfalcon.android.sdk.AdEvents;

/**
 * Stand-in for the AdFalcon SDK's worker of a shown native ad: it reports the impression.
 */
public class AdLoadThread extends Thread {
    private final NativeAdEventListener listener;

    public AdLoadThread(NativeAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onEvent(AdEvents.AdEventType.IMPRESSION);
    }

    public boolean isRunning() {
        return isAlive();
    }
}
