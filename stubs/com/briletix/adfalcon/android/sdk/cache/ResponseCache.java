package com.briletix.adfalcon.android.sdk.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AdFalcon SDK's response cache: values kept in memory for a number of seconds.
 */
public class ResponseCache {
    private static ResponseCache instance;

    private final Map<String, String> values = new HashMap<>();
    private final Map<String, Long> expiries = new HashMap<>();

    public static synchronized ResponseCache getInstance() {
        if (instance == null) {
            instance = new ResponseCache();
        }
        return instance;
    }

    /** The value, or null when there is none or it has expired. */
    public synchronized String get(String key) {
        Long expiry = expiries.get(key);
        if (expiry == null || System.currentTimeMillis() >= expiry) {
            values.remove(key);
            expiries.remove(key);
            return null;
        }
        return values.get(key);
    }

    public synchronized void put(String key, String value, int seconds) {
        values.put(key, value);
        expiries.put(key, System.currentTimeMillis() + seconds * 1000L);
    }
}
