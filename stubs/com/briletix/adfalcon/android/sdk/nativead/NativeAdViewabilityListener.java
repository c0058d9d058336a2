package com.briletix.adfalcon.android.sdk.nativead;

import android.view.View;

import java.util.Hashtable;

/**
 * Stand-in for the AdFalcon SDK's listener that binds the values no asset view shows.
 */
public interface NativeAdViewabilityListener {
    void bindExtraData(View rootView, Hashtable<Integer, String> extraData);
}
