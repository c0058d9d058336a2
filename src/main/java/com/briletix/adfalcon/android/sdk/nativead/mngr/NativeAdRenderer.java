/*
 * Inflates the layout that the assets binder names into the native ad view, then fills it from the
 * response. render hides every bound asset view, then shows and binds the view for each response
 * item. Key/value items that no view consumed are collected for the viewability listener, and
 * click handlers are attached last. The layout is inflated in the constructor, so the ad view and
 * the binder must be set on the data before a renderer is created.
 */
package com.briletix.adfalcon.android.sdk.nativead.mngr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.briletix.adfalcon.android.sdk.AdEvents;
import com.briletix.adfalcon.android.sdk.handler.NativeAdClickListener;
import com.briletix.adfalcon.android.sdk.handler.NativeAdEventListener;
import com.briletix.adfalcon.android.sdk.nativead.ADFNativeAdStatus;
import com.briletix.adfalcon.android.sdk.nativead.NativeAdViewabilityListener;
import com.briletix.adfalcon.android.sdk.nativead.assets.ADFAssetsBinder;
import com.briletix.adfalcon.android.sdk.nativead.assets.NativeAssetView;
import com.briletix.adfalcon.android.sdk.nativead.data.NativeAdData;
import com.briletix.adfalcon.android.sdk.response.NativeAdResponse;
import com.briletix.adfalcon.android.sdk.response.NativeAdResponseItem;
import com.briletix.adfalcon.android.sdk.response.NativeAdResponseValue;
import com.briletix.adfalcon.android.sdk.util.ContextUtils;
import com.briletix.adfalcon.android.sdk.util.Logger;

import java.util.Hashtable;

public class NativeAdRenderer {

	public ADFAssetsBinder assetsBinder;
	public NativeAdData adData;
	/**
	 * Set during render when an item with asset id "d12" appears; whether it is set decides how
	 * the click handlers are split.
	 */
	public Button ctaButton;
	public View rootView;

	public NativeAdRenderer(NativeAdData adData) {

		this.adData = adData;
		assetsBinder = adData.getAssetsBinder();
		inflateView();
	}

	private void collectKeyValue(Hashtable<Integer, String> map,
			NativeAdResponseItem item) {
		// Only value items are collected. Hashtable throws on a null key or value, and render's
		// per-item catch logs that item and skips it.
		if (item instanceof NativeAdResponseValue) {
			NativeAdResponseValue val = (NativeAdResponseValue) item;
			map.put(val.getKey(), val.getValue());
		}
	}

	private void inflateView() {

		// The inflater comes from the activity behind the ad view's context. The layout is
		// inflated without a parent so that render can add the root itself.
		LayoutInflater inflater = ContextUtils.getActivity(adData.getNativeAd()
				.getContext()).getLayoutInflater();
		rootView = inflater.inflate((assetsBinder.getLayoutId()), null);
	}

	// With a call-to-action button, the button and the root view get separate click handlers.
	private void attachClickListeners() {
		try {
			View v = rootView;
			if (ctaButton != null) {
				v = ctaButton;
				// The root view's handler is flagged as a root click and the button's is not.
				// Without a button, the root view gets the unflagged handler.
				rootView.setOnClickListener(new NativeAdClickListener(
						createClickHandler(true)));
			}
			v.setOnClickListener(new NativeAdClickListener(
					createClickHandler(false)));
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	public void render() {

		try {
			Logger.logDebug("Ad is being drawn");

			// Old children are removed first, so repeated renders don't stack layouts.
			adData.getNativeAd().removeAllViews();
			NativeAssetView view;
			adData.getNativeAd().addView(rootView);
			for (String key : adData.getAssetsBinder().getAssets().keySet()) {
				view = adData.getAssetsBinder().getAssets().get(key);
				// Every asset starts hidden, so only assets that have a matching response item
				// become visible.
				view.setVisibility(rootView, View.GONE);
			}
			// Items that no asset binds are passed on to the listener.
			Hashtable<Integer, String> keyValbuffer = new Hashtable<Integer, String>();
			// With no response, the layout stays with every asset hidden and no click handlers
			// attached.
			if (adData.getResponse() == null) {
				return;
			}
			for (NativeAdResponseItem item : adData.getResponse().getNativeContent().getItems()) {
				try {
					view = adData.getAssetsBinder().getAssets().get(item.getAssetId());

					if (item.getAssetId().equalsIgnoreCase("d12")) {
						// The button is looked up by the bound view's id, so a "d12" item with no
						// bound asset throws, and the exception is logged like any other item
						// failure.
						this.ctaButton = rootView.findViewById(view
								.getViewId());
					}
					if (view != null) {
						view.setVisibility(rootView, View.VISIBLE);
						// A view that binds the item consumes it. Otherwise the item falls through
						// to the key/value buffer.
						if (view.bind(rootView, item)) {
							continue;
						}
					}
					collectKeyValue(keyValbuffer, item);
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
			// The listener is called only when at least one item was left unbound.
			if (adData.getViewabilityListener() != null
					&& keyValbuffer.size() > 0) {

				adData.getViewabilityListener().bindExtraData(rootView, keyValbuffer);
			}
			attachClickListeners();
		} catch (Exception e) {
			Logger.logException(e);
		}

	}

	private NativeAdEventListener createClickHandler(final boolean isRootView) {
		return new NativeAdEventListener() {
			@Override
			public Context getContext() {
				return adData.getActivity();
			}

			@Override
			public NativeAdViewabilityListener getViewabilityListener() {

				return adData.getViewabilityListener();

			}

			@Override
			public boolean isRootViewClick() {

				return isRootView;
			}

			@Override
			public boolean isNativeAd() {

				return true;
			}

			@Override
			public NativeAdResponse getResponse() {
				return adData.getResponse();
			}

			@Override
			public View getAdView() {
				// Unlike the manager's worker listener, these click handlers report no ad view.
				return null;
			}

			@Override
			public void onEvent(AdEvents.AdEventType adEvent) {

			}

			@Override
			public void onStatusChanged(ADFNativeAdStatus adStatus) {

				try {
					adData.updateStatus(adStatus, null, null);
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
		};
	}
}
