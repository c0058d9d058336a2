/*
 * Holds the per-ad state that a native ad's loading and rendering share: the request inputs (ad
 * key, targeting, assets binder, cacheable flag), the parsed response, the worker thread and a
 * status tracker that records each status change. The ad view and its activity are held through
 * weak references, so their getters return null once either has been collected or was never set.
 * NativeAdManager fills in the response and the worker, and NativeAdRenderer reads the binder and
 * the response. reset clears most of this state and stops the worker.
 */
package com.briletix.adfalcon.android.sdk.nativead.data;

import android.app.Activity;

import com.briletix.adfalcon.android.sdk.ADFTargetingParams;
import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;
import com.briletix.adfalcon.android.sdk.handler.AdLoadThread;
import com.briletix.adfalcon.android.sdk.nativead.ADFNativeAd;
import com.briletix.adfalcon.android.sdk.nativead.ADFNativeAdStatus;
import com.briletix.adfalcon.android.sdk.nativead.NativeAdViewabilityListener;
import com.briletix.adfalcon.android.sdk.nativead.assets.ADFAssetsBinder;
import com.briletix.adfalcon.android.sdk.nativead.mngr.NativeAdStatusTracker;
import com.briletix.adfalcon.android.sdk.response.NativeAdResponse;
import com.briletix.adfalcon.android.sdk.util.Logger;

import java.lang.ref.WeakReference;

public class NativeAdData {

	public ADFTargetingParams targetingParams;
	public ADFAssetsBinder assetsBinder;
	/**
	 * The tracker is created around this object; reset sets it to null, and after that getStatus
	 * still answers.
	 */
	public NativeAdStatusTracker statusTracker = new NativeAdStatusTracker(this);
	public NativeAdResponse response;
	public boolean finished;
	public String adKey;
	public boolean cacheable;
	/**
	 * Holding the ad weakly means this data object never keeps the ad view alive; getNativeAd
	 * returns null once the view is gone.
	 */
	public WeakReference<ADFNativeAd> adRef;
	public AdLoadThread workerThread;
	public NativeAdViewabilityListener viewabilityListener;
	public WeakReference<Activity> activityRef;

	public NativeAdData() {
		super();
	}

	public ADFTargetingParams getTargetingParams() {
		return targetingParams;
	}

	public NativeAdResponse getResponse() {
		return response;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public boolean isCacheable() {
		return cacheable;
	}

	public String getAdKey() {
		return adKey;
	}

	public ADFAssetsBinder getAssetsBinder() {
		return assetsBinder;
	}

	public AdLoadThread getWorkerThread() {
		return workerThread;
	}

	/**
	 * After reset the tracker is null, so this reports none instead of asking it.
	 */
	public ADFNativeAdStatus getStatus() {
		NativeAdStatusTracker tracker = this.statusTracker;
		return tracker == null ? ADFNativeAdStatus.none : tracker.getStatus();
	}

	public String getStatusMessage() {
		return statusTracker.getMessage();
	}

	public ADFErrorCode getErrorCode() {
		return statusTracker.getErrorCode();
	}

	public ADFNativeAd getNativeAd() {

		if (adRef == null) {
			return null;
		}
		return adRef.get();

	}

	public NativeAdViewabilityListener getViewabilityListener() {

		if (this.viewabilityListener == null) {
			return null;
		}

		return this.viewabilityListener;

	}

	public Activity getActivity() {
		if (activityRef == null) {
			return null;
		}
		return activityRef.get();
	}

	/**
	 * Even a null activity gets wrapped, so getActivity then returns null through the reference.
	 */
	public void setActivity(Activity activity) {
		this.activityRef = new WeakReference<>(activity);
	}

	public void setTargetingParams(ADFTargetingParams targetingParams) {
		this.targetingParams = targetingParams;
	}

	/**
	 * A clicked status first goes to the ad view's viewability click handling, so the ad must
	 * still be reachable through adRef. Every status, clicked included, is then recorded by the
	 * tracker with its message and error code.
	 */
	public void updateStatus(ADFNativeAdStatus currentStatus, String statusMessage, ADFErrorCode adErrorCode) {
		if (currentStatus == ADFNativeAdStatus.clicked) {
			getNativeAd().onViewabilityClick();
		}
		statusTracker.update(currentStatus, statusMessage, adErrorCode);
	}

	public void setAdKey(String adKey) {
		this.adKey = adKey;
	}

	public void setWorkerThread(AdLoadThread workerThread) {

		this.workerThread = workerThread;
	}

	public void setNativeAd(ADFNativeAd nativeAd) {

		adRef = (new WeakReference<ADFNativeAd>(nativeAd));
	}

	public void setViewabilityListener(NativeAdViewabilityListener listener) {

		this.viewabilityListener = listener;

	}

	public void setAssetsBinder(ADFAssetsBinder assetsBinder) {

		this.assetsBinder = assetsBinder;
	}

	public void setResponse(NativeAdResponse response) {
		this.response = response;
		// The response is also handed to the ad, unless it was never set or has been collected.
		ADFNativeAd nativeAd = getNativeAd();
		if (nativeAd != null) {
			nativeAd.setViewabilityResponse(response);
		}
	}

	public void setCacheable(boolean cacheable) {
		this.cacheable = cacheable;
	}

	/**
	 * Clears the request inputs, the response, the ad and activity references, the listener and
	 * the tracker. The ad key and the cacheable and finished flags keep their values.
	 */
	public void reset() {
		this.targetingParams = null;
		this.assetsBinder = null;
		this.response = null;
		this.adRef = null;
		this.statusTracker = null;
		this.viewabilityListener = null;
		this.activityRef = null;

		this.releaseWorker();

	}

	// Interrupts the worker thread if it is still running.
	public void releaseWorker() {
		try {
			if (getWorkerThread() != null) {
				// The thread is interrupted and its reference dropped only while it reports
				// running. A thread that never started or has already ended stays referenced.
				// Exceptions from these calls are logged, not thrown.
				if (getWorkerThread().isRunning()) {
					getWorkerThread().interrupt();
					this.workerThread = null;
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
		}

	}

}
