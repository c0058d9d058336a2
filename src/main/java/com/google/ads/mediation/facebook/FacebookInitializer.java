/*
 * Coordinates Audience Network start-up behind one shared instance. The first caller starts the
 * SDK with its placement ids and this object as the init listener. Later callers either join the
 * waiting list or, after a success, are answered at once. onInitialized records the outcome, tells
 * every waiting listener in arrival order and empties the list. The two flags and the list are
 * plain fields that both the callers and the SDK callback touch.
 */
package com.google.ads.mediation.facebook;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;

/**
 * Runs one Audience Network init at a time. Callers arriving during it are queued and all told the
 * result.
 */
public class FacebookInitializer implements AudienceNetworkAds.InitListener {
    public boolean isInitializing = false;
    public boolean isInitialized = false;
    public ArrayList<Listener> listeners = new ArrayList<>();

    /**
     * Created lazily by getInstance; setting it to null makes the next getInstance build a fresh
     * object with empty flags and no waiting listeners.
     */
    public static FacebookInitializer instance;

    public static FacebookInitializer getInstance() {
        if (instance == null) {
            instance = new FacebookInitializer();
        }
        return instance;
    }

    /**
     * Wraps the single placement id in a list and hands it to the shared instance, whichever
     * object this call was made on.
     */
    public void initialize(Context context, String placementId, Listener initCallback) {
        ArrayList<String> placementIds = new ArrayList<>();
        placementIds.add(placementId);
        getInstance().initialize(context, placementIds, initCallback);
    }

    public void initialize(Context context, ArrayList<String> placementIds, Listener callback) {
        // isInitializing is true while init runs. isInitialized holds the last result, so after a
        // failure the next call starts init again.
        if (isInitializing) {
            listeners.add(callback);
            return;
        }
        if (isInitialized) {
            callback.onInitializeSuccess();
            return;
        }
        isInitializing = true;
        getInstance().listeners.add(callback);
        AudienceNetworkAds.InitSettingsBuilder initSettings = AudienceNetworkAds.buildInitSettings(context).withMediationService("GOOGLE:6.0.0.0").withPlacementIds(placementIds).withInitListener(this);
        initSettings.initialize();
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        isInitializing = false;
        isInitialized = initResult.isSuccess();
        for (Listener callback : listeners) {
            if (initResult.isSuccess()) {
                callback.onInitializeSuccess();
            } else {
                callback.onInitializeError(initResult.getMessage());
            }
        }
        // Cleared so each callback fires once.
        listeners.clear();
    }

    public interface Listener {
        void onInitializeSuccess();

        void onInitializeError(String error);
    }
}
