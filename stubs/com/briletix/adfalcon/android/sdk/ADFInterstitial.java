package com.briletix.adfalcon.android.sdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the AdFalcon SDK's interstitial. loadInterstitialAd() requests one from the ad
 * server; showInterstitialAd() shows it in a dialog, reporting onPresentAdScreen, and
 * onDismissAdScreen when the dialog closes.
 */
public class ADFInterstitial implements ADFAd {
    private final Context context;
    private final String siteId;
    private final ADFTargetingParams params;
    public final boolean testing;
    private ADFListener listener;
    private boolean ready;

    public ADFInterstitial(Context context, String siteId, ADFListener listener, ADFTargetingParams params, boolean testing) {
        this.context = context;
        this.siteId = siteId;
        this.listener = listener;
        this.params = params;
        this.testing = testing;
    }

    public void loadInterstitialAd() {
        ADFView.request(this, siteId, "interstitial", params, () -> listener, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public void showInterstitialAd() {
        ready = false;
        Dialog dialog = new Dialog(context);
        TextView content = new TextView(context);
        // In this stub the dialog shows only the site id as text, where the AdFalcon SDK's
        // interstitial shows the ad itself.
        content.setText(siteId);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onDismissAdScreen(this);
        });
        dialog.show();
        if (listener != null) listener.onPresentAdScreen(this);
    }

    public void setListener(ADFListener listener) {
        this.listener = listener;
    }
}
