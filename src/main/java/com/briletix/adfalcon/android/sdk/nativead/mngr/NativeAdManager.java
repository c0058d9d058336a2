/*
 * Loads one native ad for a NativeAdData and reacts to the connection's callbacks. loadAd first
 * tries a cached response. Otherwise a background thread builds the HTTP request, and the
 * connection starts on the UI thread with this object as its callback. The four callbacks update
 * the shared ad status and the loading flag, which cancelLoad reads. A successful response is
 * rendered into the ad view, cached, and handed to a new worker thread that reports status changes
 * back into the same data.
 */
package com.briletix.adfalcon.android.sdk.nativead.mngr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.briletix.adfalcon.android.sdk.AdEvents;
import com.briletix.adfalcon.android.sdk.AdSessionManager;
import com.briletix.adfalcon.android.sdk.cache.ResponseCache;
import com.briletix.adfalcon.android.sdk.conn.ConnectionCallback;
import com.briletix.adfalcon.android.sdk.conn.ConnectionHandler;
import com.briletix.adfalcon.android.sdk.conn.RequestBuilder;
import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;
import com.briletix.adfalcon.android.sdk.handler.AdLoadThread;
import com.briletix.adfalcon.android.sdk.handler.NativeAdEventListener;
import com.briletix.adfalcon.android.sdk.nativead.ADFNativeAdStatus;
import com.briletix.adfalcon.android.sdk.nativead.NativeAdViewabilityListener;
import com.briletix.adfalcon.android.sdk.nativead.data.NativeAdData;
import com.briletix.adfalcon.android.sdk.response.NativeAdResponse;
import com.briletix.adfalcon.android.sdk.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;

public class NativeAdManager implements ConnectionCallback {

    /**
     * The key is fixed, so one cached response serves every native ad manager.
     */
    public static final String CACHE_KEY = "CACHE_NATIVE_KEY";
    public ConnectionHandler connection;
    /**
     * onLoadStart sets this to true and each outcome sets it to false; cancelLoad only cancels
     * while it is true.
     */
    public boolean loading;
    public NativeAdData adData;
    public AdSessionManager adSession;

    public NativeAdManager(NativeAdData adData) {
        this.setAdData(adData);

        // The session is looked up with whatever activity the data holds when this manager is
        // constructed.
        adSession = AdSessionManager.getInstance(this.getAdData().getActivity());

    }

    private void setConnection(ConnectionHandler connection) {
        this.connection = connection;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }


    private void handleResponse(String response) {
        try {
            Logger.logDebug(response);
            // The response is stored on the data before its status is checked, so a failed
            // response still replaces the previous one.
            NativeAdResponse adResponse = new NativeAdResponse(response);
            this.getAdData().setResponse(adResponse);
            if (adResponse.getStatusCode() != 0) {
                // Any non-zero status code is a failure. Code 1 maps to NO_AVAILABLE_AD, 2 to
                // INVALID_PARAM, any other positive code to MISSING_PARAM, and any negative code
                // to INTERNAL_SERVER_ERROR. For example, code 3 gives MISSING_PARAM with the
                // message "<server message>, statusCode is 3".
                onLoadFailed(adResponse.getStatusCode(), adResponse.getStatusMessage(), (adResponse.getStatusCode() > 0 ? (adResponse.getStatusCode() == 1 ? ADFErrorCode.NO_AVAILABLE_AD : (adResponse.getStatusCode() == 2 ? ADFErrorCode.INVALID_PARAM : ADFErrorCode.MISSING_PARAM)) : ADFErrorCode.INTERNAL_SERVER_ERROR));
            } else {
                getAdData().updateStatus(ADFNativeAdStatus.loaded, null, null);
                setLoading(false);
                // Rendering replaces the ad view's children with the inflated layout. After that,
                // any previous worker is stopped before a new one is created.
                NativeAdRenderer renderer = new NativeAdRenderer(getAdData());
                renderer.render();
                this.getAdData().releaseWorker();
                // This listener reports the ad view itself as its view, unlike the renderer's
                // click handlers. It sends status changes from the worker back into the shared
                // data.
                NativeAdEventListener eventListener = new NativeAdEventListener() {

                    @Override
                    public Context getContext() {
                        return getAdData().getActivity();
                    }

                    @Override
                    public NativeAdViewabilityListener getViewabilityListener() {
                        return getAdData().getViewabilityListener();
                    }

                    @Override
                    public boolean isRootViewClick() {
                        return false;
                    }

                    @Override
                    public boolean isNativeAd() {
                        return true;
                    }

                    @Override
                    public NativeAdResponse getResponse() {
                        return getAdData().getResponse();

                    }

                    @Override
                    public View getAdView() {
                        return getAdData().getNativeAd();
                    }

                    @Override
                    public void onEvent(AdEvents.AdEventType adEvent) {

                    }

                    @Override
                    public void onStatusChanged(ADFNativeAdStatus adStatus) {

                        try {
                            getAdData().updateStatus(adStatus, null, null);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                };
                AdLoadThread workerThread = new AdLoadThread(eventListener);
                this.getAdData().setWorkerThread(workerThread);
                // The thread only runs once the ad view is attached.
                if (this.getAdData().getNativeAd().getParent() != null) {
                    workerThread.start();
                }
                if (getAdData().getResponse().getStatusMessage() != null) {
                    // Only responses that carry a status message are cached, for the duration
                    // given in the response's cache settings. The raw string is stored, so loadAd
                    // parses it again on a cache hit.
                    ResponseCache.getInstance().put(CACHE_KEY, response, getAdData().getResponse().getCacheSettings().getDuration());
                }
            }
        } catch (Exception e) {
            // Any exception while parsing, rendering or starting the worker becomes a generic SDK
            // error, even after the loaded status was already set.
            Logger.logException(e);
            onLoadFailed(-1, "Internal Error", ADFErrorCode.GENERIC_SDK_ERROR);
        }

    }

    private HttpURLConnection buildRequest() throws IOException {

        // The request is tagged as type "n" with a JSON response format. It carries the ad key,
        // targeting, device, SDK, session, app, screen, connection and asset details read from the
        // data.
        RequestBuilder builder = new RequestBuilder().setAdKey(getAdData().getAdKey()).setRequestType("n").setResponseFormat("JSON").setTargetingParams(getAdData().getTargetingParams()).addDeviceInfo().addSdkInfo();

        builder = builder.setSession(getAdData().getActivity(), adSession).setCacheable(getAdData().isCacheable()).addAppInfo(getAdData().getActivity()).addScreenInfo(getAdData().getActivity()).addConnectionInfo();

        return builder.setAssetsBinder(getAdData().getAssetsBinder()).build();
    }

    private ConnectionHandler getConnection() {
        return connection;
    }

    @Override
    public void onLoadStart() {
        try {
            Logger.logDebug("Ad Loading");
            getAdData().updateStatus(ADFNativeAdStatus.loading, null, null);
            setLoading(true);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onLoadFailed(int statusCode, String message, ADFErrorCode errorCode) {
        try {
            Logger.logError("Ad loading failed: " + message + ", statusCode is " + statusCode);
            // The stored message appends the code; an internal error, for example, becomes
            // "Internal Error, statusCode is -1".
            getAdData().updateStatus(ADFNativeAdStatus.failed, message + ", statusCode is " + statusCode, errorCode);
            setLoading(false);
            this.getAdData().releaseWorker();

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void setAdData(NativeAdData adData) {
        this.adData = adData;
    }

    @Override
    public void onLoadSuccess(String response) {
        handleResponse(response);
    }

    @Override
    public void onCancelled() {
        try {
            Logger.logWarning("The connection was cancelled");
            // A cancelled connection counts as a failure with COMMUNICATION_ERROR, and the worker
            // is released as on any other failure.
            getAdData().updateStatus(ADFNativeAdStatus.failed, "The connection was cancelled", ADFErrorCode.COMMUNICATION_ERROR);
            setLoading(false);
            this.getAdData().releaseWorker();

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public void loadAd() {

        // A cached response skips the network and is handled right away on the caller's thread.
        String response = ResponseCache.getInstance().get(CACHE_KEY);

        if (response != null) {
            handleResponse(response);
        } else {

            new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        // Without an activity the load stops silently, with no status update and
                        // no failure callback.
                        if (getAdData().getActivity() == null) {

                            return;
                        }

                        // The request is built off the UI thread, while connect is called on the
                        // UI thread through the activity.
                        setConnection(new ConnectionHandler());
                        final HttpURLConnection urlConnection = buildRequest();

                        getAdData().getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                try {
                                    getConnection().connect(urlConnection, NativeAdManager.this);
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                        });

                    } catch (Exception e) {
                        Logger.logException(e);
                        // A request that can't be built fails on the UI thread, as a connection's
                        // outcome does.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                onLoadFailed(-1, "Internal Error", ADFErrorCode.GENERIC_SDK_ERROR);
                            }
                        });
                    }

                }
            }).start();

        }
    }

    public void cancelLoad() {

        try {
            // Cancelling while nothing is loading does nothing, and exceptions from the connection
            // are logged rather than thrown.
            if (this.isLoading()) {
                getConnection().cancel();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public boolean isLoading() {
        return loading;
    }

    public NativeAdData getAdData() {
        return adData;
    }


}
