/*
 * Exercises the AdFalcon mediation adapter, converter and native-ad manager against a local HTTP
 * server. The server answers each request with the next reply the test has queued. Dynamic proxies
 * record the listener calls into calls, and the query string of every request goes into queries.
 * Tests can then assert both what the listener heard and how many requests reached the server. A
 * fresh Activity hosts each test's ad views, and a system property points the SDK at the server.
 */
package com.melralin.almilioneislamic;

import static com.melralin.almilioneislamic.TestSupport.await;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.briletix.adfalcon.android.sdk.ADFTargetingParams;
import com.briletix.adfalcon.android.sdk.cache.ResponseCache;
import com.briletix.adfalcon.android.sdk.conn.RequestBuilder;
import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;
import com.briletix.adfalcon.android.sdk.nativead.ADFNativeAd;
import com.briletix.adfalcon.android.sdk.nativead.ADFNativeAdStatus;
import com.briletix.adfalcon.android.sdk.nativead.assets.ADFAssetsBinder;
import com.briletix.adfalcon.android.sdk.nativead.assets.NativeAssetView;
import com.briletix.adfalcon.android.sdk.nativead.data.NativeAdData;
import com.briletix.adfalcon.android.sdk.nativead.mngr.NativeAdManager;
import com.google.ads.mediation.adfalcon.AdFalconAdapter;
import com.google.ads.mediation.adfalcon.AdFalconConverter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;

@RunWith(RobolectricTestRunner.class)
public class AdFalconTest {
    /**
     * Smallest body the tests expect to load an ad: a status object whose code is 0.
     */
    private static final String LOADED = "{\"status\":{\"code\":0}}";
    private HttpServer server;
    /** Replies in order: HTTP code, body, delay in ms. */
    private final Queue<Object[]> replies = new ConcurrentLinkedQueue<>();
    /**
     * Synchronized because the server's handler thread appends to it while the test thread reads.
     */
    private final List<String> queries = Collections.synchronizedList(new ArrayList<>());
    /**
     * Names of listener calls in order, shared by every recorder created in a test.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private Activity activity;

    @Before
    public void startAdServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back when the server
        // address property is set.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ad", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // Every request consumes one queued reply, so a test queues a reply before each load
            // that is expected to reach the server.
            Object[] reply = replies.poll();
            try {
                // The delay holds the reply back on the server thread, giving the cancel case a
                // load that is still in progress.
                Thread.sleep((Integer) reply[2]);
            } catch (InterruptedException ignored) {
            }
            byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders((Integer) reply[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Every request the SDK builds in these tests goes to this server's /ad path, so queries
        // sees them all.
        System.setProperty(RequestBuilder.SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/ad");
        // ResponseCache is a shared instance that outlives a single test, so its native-ad entry
        // is overwritten with a zero duration before each test.
        ResponseCache.getInstance().put(NativeAdManager.CACHE_KEY, "", 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopAdServer() {
        server.stop(0);
    }

    private void reply(int code, String body, int delay) {
        replies.add(new Object[]{code, body, delay});
    }

    /** A listener that records each call by name, with the error code of a failed load. */
    private <T> T recorder(Class<T> type) {
        // Every method is answered with null, which suits listeners whose methods return nothing;
        // for onAdFailedToLoad the second argument, the error code, is added after a colon.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (method.getName().equals("onAdFailedToLoad") ? ":" + args[1] : ""));
            return null;
        }));
    }

    private static MediationAdRequest request(int gender, Set<String> keywords, Location location) {
        return (MediationAdRequest) Proxy.newProxyInstance(MediationAdRequest.class.getClassLoader(),
                new Class<?>[]{MediationAdRequest.class}, (proxy, method, args) -> {
                    // Only these four methods are answered with values, isTesting always true; any
                    // other method answers null.
                    switch (method.getName()) {
                        case "getGender": return gender;
                        case "getKeywords": return keywords;
                        case "getLocation": return location;
                        case "isTesting": return true;
                        default: return null;
                    }
                });
    }

    private static Bundle pubid(String site) {
        Bundle parameters = new Bundle();
        // The site id goes into the server-parameter bundle under the converter's PUBID key, and
        // the first test finds it as site= in the query.
        parameters.putString(AdFalconConverter.PUBID, site);
        return parameters;
    }

    @Test
    public void aBannerLoadsFromTheServerAndItsFirstPresentationIsAClick() throws Exception {
        reply(200, LOADED, 0);
        AdFalconAdapter adapter = new AdFalconAdapter();
        adapter.requestBannerAd(activity, recorder(MediationBannerListener.class), pubid("site-1"), new AdSize(320, 50),
                request(MediationAdRequest.GENDER_MALE, null, null), null);
        await(() -> calls.contains("onAdLoaded"));
        // GENDER_MALE reaches the server as gender=1, the same mapping the converter test checks.
        assertTrue(queries.get(0).contains("site=site-1") && queries.get(0).contains("gender=1"));
        View banner = adapter.getBannerView();
        // Two clicks add three calls in this order, with onAdOpened at both ends.
        banner.performClick();
        banner.performClick();
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClicked", "onAdOpened"), calls);
    }

    @Test
    public void bannerFailuresReachTheListenerAsMediationErrorCodes() throws Exception {
        MediationBannerListener listener = recorder(MediationBannerListener.class);
        reply(500, "", 0);
        new AdFalconAdapter().requestBannerAd(activity, listener, pubid("s"), new AdSize(320, 50), request(0, null, null), null);
        await(() -> calls.size() == 1);
        reply(200, "{\"status\":{\"code\":1,\"message\":\"no ad\"}}", 0);
        new AdFalconAdapter().requestBannerAd(activity, listener, pubid("s"), new AdSize(728, 90), request(0, null, null), null);
        await(() -> calls.size() == 2);
        new AdFalconAdapter().requestBannerAd(activity, listener, pubid("s"), new AdSize(320, 100), request(0, null, null), null);
        // The HTTP 500 reply maps to a network error and the 200 reply with status code 1 to no
        // fill. The 320x100 size fails with an internal error before any request is made. That is
        // why only two queries arrive and why that case needs no await.
        assertEquals(List.of("onAdFailedToLoad:" + AdRequest.ERROR_CODE_NETWORK_ERROR, "onAdFailedToLoad:" + AdRequest.ERROR_CODE_NO_FILL,
                "onAdFailedToLoad:" + AdRequest.ERROR_CODE_INTERNAL_ERROR), calls);
        assertEquals(2, queries.size());
    }

    @Test
    public void anInterstitialOpensAndClosesThroughTheListenerUntilDestroyed() throws Exception {
        AdFalconAdapter adapter = new AdFalconAdapter();
        reply(200, LOADED, 0);
        adapter.requestInterstitialAd(activity, recorder(MediationInterstitialListener.class), pubid("s"), request(0, null, null), null);
        await(() -> calls.contains("onAdLoaded"));
        adapter.showInterstitial();
        // Dismissing the interstitial's dialog and idling the main looper delivers onAdClosed.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), calls);

        reply(200, LOADED, 0);
        adapter.requestInterstitialAd(activity, recorder(MediationInterstitialListener.class), pubid("s"), request(0, null, null), null);
        // The wait uses the ad's own readiness rather than a listener call, because the second
        // recorder writes into the same calls list as the first.
        await(() -> adapter.adfInterstitial.isReady());
        // After destroy, showing and dismissing add nothing: four is the first round's three calls
        // plus one from the second load.
        adapter.destroy();
        adapter.showInterstitial();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(4, calls.size());
    }

    @Test
    public void theConverterMapsTargetingAndErrorCodes() {
        AdFalconConverter converter = AdFalconConverter.getSharedInstance();
        Location location = new Location("test");
        location.setLatitude(30.05);
        location.setLongitude(31.25);
        Bundle extras = new Bundle();
        extras.putString("city", "Cairo");
        // Only non-empty string extras reach the additional info: the empty string and the int age
        // are dropped, leaving city alone.
        extras.putString("empty", "");
        extras.putInt("age", 30);
        ADFTargetingParams params = converter.getTargetingParams(
                request(MediationAdRequest.GENDER_FEMALE, new HashSet<>(List.of("quiz")), location), extras);
        // Female maps to 2, male to 1 and unknown to no gender at all.
        assertEquals(Integer.valueOf(2), params.gender);
        assertEquals(List.of("quiz"), params.getKeywords());
        assertEquals(30.05, params.locationLatitude, 0);
        assertEquals(31.25, params.locationLongitude, 0);
        assertEquals(Map.of("city", "Cairo"), params.getAdditionalInfo());
        assertEquals(Integer.valueOf(1), converter.getTargetingParams(request(MediationAdRequest.GENDER_MALE, null, null), null).gender);
        assertNull(converter.getTargetingParams(request(MediationAdRequest.GENDER_UNKNOWN, null, null), null).gender);

        // Paired by index with codes below; a null SDK error falls back to the internal-error
        // code, as a generic SDK error does.
        ADFErrorCode[] errors = {ADFErrorCode.GENERIC_SDK_ERROR, ADFErrorCode.COMMUNICATION_ERROR, ADFErrorCode.INTERNAL_SERVER_ERROR,
                ADFErrorCode.INVALID_PARAM, ADFErrorCode.MISSING_PARAM, ADFErrorCode.NO_AVAILABLE_AD, null};
        int[] codes = {AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_NETWORK_ERROR, AdRequest.ERROR_CODE_INTERNAL_ERROR,
                AdRequest.ERROR_CODE_INVALID_REQUEST, AdRequest.ERROR_CODE_INVALID_REQUEST, AdRequest.ERROR_CODE_NO_FILL, AdRequest.ERROR_CODE_INTERNAL_ERROR};
        for (int i = 0; i < errors.length; i++) assertEquals(codes[i], converter.getErrorCode(errors[i]));
    }

    /**
     * Builds native-ad data around an ADFNativeAd set as the activity's content. Asset names t1
     * and t2 bind to the two text views of a two-line list item. Any values passed to the
     * viewability listener are copied into extras.
     */
    private NativeAdData nativeAd(Hashtable<Integer, String> extras) {
        ADFNativeAd ad = new ADFNativeAd(activity);
        activity.setContentView(ad);
        Map<String, NativeAssetView> assets = new HashMap<>();
        assets.put("t1", new NativeAssetView(android.R.id.text1));
        assets.put("t2", new NativeAssetView(android.R.id.text2));
        NativeAdData data = new NativeAdData();
        data.setActivity(activity);
        data.setNativeAd(ad);
        data.setAssetsBinder(new ADFAssetsBinder(android.R.layout.simple_list_item_2, assets));
        data.setViewabilityListener((root, values) -> extras.putAll(values));
        return data;
    }

    @Test
    public void aNativeAdRendersItsAssetsIsCachedAndReportsClicks() throws Exception {
        // The reply carries a 60-second cache lifetime and two items: t1 fills the first text
        // view, while x9 has no bound view, so its key 7 and value extra reach the viewability
        // listener instead.
        reply(200, "{\"status\":{\"code\":0,\"message\":\"OK\"},\"cache\":{\"duration\":60},\"native\":{\"items\":["
                + "{\"asset\":\"t1\",\"key\":1,\"value\":\"Play the quiz\"},{\"asset\":\"x9\",\"key\":7,\"value\":\"extra\"}]}}", 0);
        Hashtable<Integer, String> extras = new Hashtable<>();
        NativeAdData data = nativeAd(extras);
        new NativeAdManager(data).loadAd();
        await(() -> data.getStatus() == ADFNativeAdStatus.loaded);
        View layout = data.getNativeAd().getChildAt(0);
        assertEquals("Play the quiz", ((android.widget.TextView) layout.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(View.VISIBLE, layout.findViewById(android.R.id.text1).getVisibility());
        // text2 received no item, so its view is hidden rather than left empty.
        assertEquals(View.GONE, layout.findViewById(android.R.id.text2).getVisibility());
        assertEquals(Map.of(7, "extra"), extras);
        // A click on the rendered layout moves the status to clicked and counts one viewability
        // click.
        layout.performClick();
        assertEquals(ADFNativeAdStatus.clicked, data.getStatus());
        assertEquals(1, data.getNativeAd().viewabilityClicks);

        // A second load within the cache lifetime is answered from the cache: it is loaded at once
        // without waiting, and the server still has only one query.
        NativeAdData cached = nativeAd(new Hashtable<>());
        new NativeAdManager(cached).loadAd();
        assertEquals(ADFNativeAdStatus.loaded, cached.getStatus());
        assertEquals(1, queries.size());
    }

    @Test
    public void aNativeAdFailsWithoutAnAdOrWhenCancelled() throws Exception {
        reply(200, "{\"status\":{\"code\":1,\"message\":\"none\"}}", 0);
        NativeAdData empty = nativeAd(new Hashtable<>());
        new NativeAdManager(empty).loadAd();
        await(() -> empty.getStatus() == ADFNativeAdStatus.failed);
        assertEquals(ADFErrorCode.NO_AVAILABLE_AD, empty.getErrorCode());

        // The ad was collected before the reply came: the server's failure is reported all the same.
        reply(200, "{\"status\":{\"code\":1,\"message\":\"none\"}}", 0);
        NativeAdData gone = nativeAd(new Hashtable<>());
        gone.setNativeAd(null);
        new NativeAdManager(gone).loadAd();
        await(() -> gone.getStatus() == ADFNativeAdStatus.failed);
        assertEquals(ADFErrorCode.NO_AVAILABLE_AD, gone.getErrorCode());

        // Three seconds of server delay keeps the load in the loading state long enough to cancel
        // it, and the cancel is reported as a communication error.
        reply(200, LOADED, 3000);
        NativeAdData slow = nativeAd(new Hashtable<>());
        NativeAdManager manager = new NativeAdManager(slow);
        manager.loadAd();
        await(() -> slow.getStatus() == ADFNativeAdStatus.loading);
        manager.cancelLoad();
        await(() -> slow.getStatus() == ADFNativeAdStatus.failed);
        assertEquals(ADFErrorCode.COMMUNICATION_ERROR, slow.getErrorCode());
    }
}
