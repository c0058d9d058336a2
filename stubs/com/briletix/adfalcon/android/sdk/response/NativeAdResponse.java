package com.briletix.adfalcon.android.sdk.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AdFalcon SDK's ad response, parsed from JSON of this form:
 * {"status": {"code": 0, "message": "OK"}, "cache": {"duration": 60},
 *  "native": {"items": [{"asset": "t1", "key": 1, "value": "text"}]}}.
 * A code of 0 is success; the message, cache and native parts may be missing.
 */
public class NativeAdResponse {
    private final int statusCode;
    private final String statusMessage;
    private final CacheSettings cacheSettings;
    private final NativeContent nativeContent = new NativeContent();

    public NativeAdResponse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject status = root.getJSONObject("status");
        statusCode = status.getInt("code");
        statusMessage = status.has("message") ? status.getString("message") : null;
        JSONObject cache = root.optJSONObject("cache");
        cacheSettings = new CacheSettings(cache == null ? 0 : cache.optInt("duration"));
        JSONObject content = root.optJSONObject("native");
        JSONArray items = content == null ? null : content.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            nativeContent.items.add(new NativeAdResponseValue(item.getString("asset"), item.optInt("key"), item.optString("value")));
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public CacheSettings getCacheSettings() {
        return cacheSettings;
    }

    public NativeContent getNativeContent() {
        return nativeContent;
    }

    public static class CacheSettings {
        private final int duration;

        CacheSettings(int duration) {
            this.duration = duration;
        }

        /** Seconds. */
        public int getDuration() {
            return duration;
        }
    }

    public static class NativeContent {
        private final List<NativeAdResponseItem> items = new ArrayList<>();

        public List<NativeAdResponseItem> getItems() {
            return items;
        }
    }
}
