package b.d.a.a.a;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;

/**
 * Runs one Audience Network init at a time. Callers arriving during it are queued and all told the
 * result.
 */
public class a_2 implements AudienceNetworkAds.InitListener {
    public boolean a = false;
    public boolean b = false;
    public ArrayList<a_3> c = new ArrayList<>();

    public static a_2 d;

    public static a_2 a() {
        if (d == null) {
            d = new a_2();
        }
        return d;
    }

    public void a(Context context, String placementId, a_3 initCallback) {
        ArrayList<String> placementIds = new ArrayList<>();
        placementIds.add(placementId);
        a().a(context, placementIds, initCallback);
    }

    public void a(Context context, ArrayList<String> placementIds, a_3 callback) {
        // a is true while init runs. b holds the last result, so after a failure the next call
        // starts init again.
        if (a) {
            c.add(callback);
            return;
        }
        if (b) {
            callback.a();
            return;
        }
        a = true;
        a().c.add(callback);
        AudienceNetworkAds.InitSettingsBuilder initSettings = AudienceNetworkAds.buildInitSettings(context).withMediationService("GOOGLE:6.0.0.0").withPlacementIds(placementIds).withInitListener(this);
        initSettings.initialize();
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        a = false;
        b = initResult.isSuccess();
        for (a_3 callback : c) {
            if (initResult.isSuccess()) {
                callback.a();
            } else {
                callback.a(initResult.getMessage());
            }
        }
        // Cleared so each callback fires once.
        c.clear();
    }

    public interface a_3 {
        void a();

        void a(String error);
    }
}
