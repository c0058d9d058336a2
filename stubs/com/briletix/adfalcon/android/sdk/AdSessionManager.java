package com.briletix.adfalcon.android.sdk;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the AdFalcon SDK's session: one id for the life of the process.
 */
public class AdSessionManager {
    private static AdSessionManager instance;

    public final String sessionId = UUID.randomUUID().toString();

    public static synchronized AdSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdSessionManager();
        }
        return instance;
    }
}
