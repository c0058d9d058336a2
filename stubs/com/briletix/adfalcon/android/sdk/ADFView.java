package com.briletix.adfalcon.android.sdk;

import android.content.Context;
import android.view.View;

import com.briletix.adfalcon.android.sdk.conn.ConnectionCallback;
import com.briletix.adfalcon.android.sdk.conn.ConnectionHandler;
import com.briletix.adfalcon.android.sdk.conn.RequestBuilder;
import com.briletix.adfalcon.android.sdk.constant.ADFAdSize;
import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;
import com.briletix.adfalcon.android.sdk.response.NativeAdResponse;

import java.util.function.Supplier;

/**
 * Stand-in for the AdFalcon SDK's banner view. initialize() requests a banner from the ad server
 * (see RequestBuilder) and reports onLoadAd or onError; a click on a loaded banner presents it.
 */
public class ADFView extends View implements ADFAd {
    private ADFListener listener;
    private ConnectionHandler connection;
    private boolean loaded;
    public boolean testMode;

    public ADFView(Context context) {
        // Nothing is drawn in this stub: the view shows no banner content, unlike the AdFalcon
        // SDK's view, which renders the loaded ad.
        super(context);
        setOnClickListener(v -> {
            if (loaded && this.listener != null) {
                this.listener.onPresentAdScreen(this);
            }
        });
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * autoRefresh is ignored in this stub, so one banner is requested and never reloaded, unlike
     * the AdFalcon SDK, which refreshes the banner when it is set.
     */
    public void initialize(String siteId, ADFAdSize size, ADFTargetingParams params, ADFListener listener, boolean autoRefresh) {
        this.listener = listener;
        connection = request(this, siteId, "banner_" + size.name(), params, () -> this.listener, () -> loaded = true);
    }

    public void destroy() {
        if (connection != null) {
            connection.cancel();
        }
        listener = null;
    }

    /**
     * Requests an ad of the type; a status code of 0 loads it, any other is an error. The outcome
     * goes to the listener the ad holds when it arrives, if any.
     */
    static ConnectionHandler request(final ADFAd ad, String siteId, String type, ADFTargetingParams params,
                                     final Supplier<ADFListener> listeners, final Runnable onLoaded) {
        ConnectionHandler connection = new ConnectionHandler();
        try {
            RequestBuilder builder = new RequestBuilder().setAdKey(siteId).setRequestType(type)
                    .setResponseFormat("JSON").setTargetingParams(params).addDeviceInfo().addSdkInfo();
            connection.connect(builder.build(), new ConnectionCallback() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onLoadSuccess(String body) {
                    ADFListener listener = listeners.get();
                    if (listener == null) return;
                    try {
                        NativeAdResponse response = new NativeAdResponse(body);
                        if (response.getStatusCode() == 0) {
                            onLoaded.run();
                            listener.onLoadAd(ad);
                        } else {
                            listener.onError(ad, response.getStatusCode() == 1 ? ADFErrorCode.NO_AVAILABLE_AD
                                    : ADFErrorCode.INTERNAL_SERVER_ERROR, response.getStatusMessage());
                        }
                    } catch (Exception e) {
                        listener.onError(ad, ADFErrorCode.GENERIC_SDK_ERROR, e.getMessage());
                    }
                }

                @Override
                public void onLoadFailed(int statusCode, String message, ADFErrorCode errorCode) {
                    ADFListener listener = listeners.get();
                    if (listener != null) listener.onError(ad, errorCode, message);
                }

                @Override
                public void onCancelled() {
                }
            });
        } catch (Exception e) {
            listeners.get().onError(ad, ADFErrorCode.COMMUNICATION_ERROR, e.getMessage());
        }
        return connection;
    }
}
