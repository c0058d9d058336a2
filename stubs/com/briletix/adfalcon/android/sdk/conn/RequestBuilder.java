package com.briletix.adfalcon.android.sdk.conn;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.briletix.adfalcon.android.sdk.ADFTargetingParams;
import com.briletix.adfalcon.android.sdk.AdSessionManager;
import com.briletix.adfalcon.android.sdk.nativead.assets.ADFAssetsBinder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the AdFalcon SDK's request builder: each call adds query parameters, and build()
 * opens an HTTP GET to the ad server that the system property "adfalcon.server" names (by default
 * one on this machine).
 */
public class RequestBuilder {
    public static final String SERVER_PROPERTY = "adfalcon.server";
    public static final String DEFAULT_SERVER = "http://localhost:8089/adfalcon";
    public static final String SDK_VERSION = "stand-in";

    private final Map<String, String> params = new LinkedHashMap<>();

    private RequestBuilder add(String key, Object value) {
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestBuilder setAdKey(String adKey) {
        return add("site", adKey);
    }

    public RequestBuilder setRequestType(String type) {
        return add("type", type);
    }

    public RequestBuilder setResponseFormat(String format) {
        return add("format", format);
    }

    public RequestBuilder setTargetingParams(ADFTargetingParams targeting) {
        if (targeting != null) {
            add("gender", targeting.gender).add("birthdate", targeting.birthdate == null ? null : targeting.birthdate.getTime());
            add("lat", targeting.locationLatitude).add("lng", targeting.locationLongitude);
            if (!targeting.getKeywords().isEmpty()) {
                add("keywords", String.join(",", targeting.getKeywords()));
            }
            for (Map.Entry<String, String> extra : targeting.getAdditionalInfo().entrySet()) {
                add("x_" + extra.getKey(), extra.getValue());
            }
        }
        return this;
    }

    public RequestBuilder addDeviceInfo() {
        return add("os", "android").add("osv", Build.VERSION.RELEASE).add("model", Build.MODEL);
    }

    public RequestBuilder addSdkInfo() {
        return add("sdk", SDK_VERSION);
    }

    public RequestBuilder setSession(Context context, AdSessionManager session) {
        return add("session", session == null ? null : session.sessionId);
    }

    public RequestBuilder setCacheable(boolean cacheable) {
        return add("cacheable", cacheable);
    }

    public RequestBuilder addAppInfo(Activity activity) {
        return add("app", activity == null ? null : activity.getPackageName());
    }

    public RequestBuilder addScreenInfo(Activity activity) {
        if (activity != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            add("sw", metrics.widthPixels).add("sh", metrics.heightPixels).add("density", metrics.density);
        }
        return this;
    }

    public RequestBuilder addConnectionInfo() {
        return add("agent", System.getProperty("http.agent"));
    }

    public RequestBuilder setAssetsBinder(ADFAssetsBinder binder) {
        return add("assets", binder == null ? null : String.join(",", binder.getAssets().keySet()));
    }

    public HttpURLConnection build() throws IOException {
        StringBuilder url = new StringBuilder(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
        char separator = url.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.append(separator).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return connection;
    }

    private static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }
}
