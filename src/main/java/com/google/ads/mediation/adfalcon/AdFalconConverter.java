/*
 * Translates between mediation SDK types and AdFalcon SDK types: banner sizes, error codes, the
 * site ID from server parameters, and targeting built from the mediation request plus extras. One
 * shared instance, created lazily by getSharedInstance, is used by both the adapter and the
 * listener. The instance has no fields of its own, so sharing it carries no state between
 * requests.
 */
package com.google.ads.mediation.adfalcon;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.briletix.adfalcon.android.sdk.ADFTargetingParams;
import com.briletix.adfalcon.android.sdk.constant.ADFAdSize;
import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;

import java.util.Set;

public class AdFalconConverter {

    public static final String LOGTAG = "AdFalconSDK-Mediation";
    public static final String PUBID = "pubid";

    //singleton
    public static AdFalconConverter convertor;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static AdFalconConverter getSharedInstance() {
        if (convertor == null) {
            convertor = new AdFalconConverter();
        }

        return convertor;
    }

    /**
     * Only five exact sizes map to AdFalcon units; for example 300x250 becomes AD_UNIT_300x250,
     * while 320x100 falls through and throws. A size with both width and height at zero or below,
     * such as -1 by -2, maps to the auto banner; a size with only one of them non-positive still
     * throws.
     */
    public ADFAdSize getADFAdSize(AdSize adSize) throws Exception {
        Log.d(LOGTAG, "AdSize: " + adSize.getWidth() + "x" + adSize.getHeight());

        if (adSize.getWidth() == 320 && adSize.getHeight() == 50) {
            return ADFAdSize.AD_UNIT_320x50;
        } else if (adSize.getWidth() == 468 && adSize.getHeight() == 60) {
            return ADFAdSize.AD_UNIT_468x60;
        } else if (adSize.getWidth() == 728 && adSize.getHeight() == 90) {
            return ADFAdSize.AD_UNIT_728x90;
        } else if (adSize.getWidth() == 300 && adSize.getHeight() == 250) {
            return ADFAdSize.AD_UNIT_300x250;
        } else if (adSize.getWidth() == 120 && adSize.getHeight() == 600) {
            return ADFAdSize.AD_UNIT_120x600;
        } else {
            if (adSize.getWidth() <= 0 && adSize.getHeight() <= 0) {
                return ADFAdSize.AD_UNIT_AUTO_BANNER;
            } else {
                throw new Exception("Not supported Ad Unit Size: " + adSize.toString());
            }
        }
    }

    /**
     * Any code not listed, including null, falls through to the internal-error code; invalid and
     * missing parameters both become an invalid request, and a generic SDK error matches a server
     * error.
     */
    public int getErrorCode(ADFErrorCode error) {
        if (error == ADFErrorCode.GENERIC_SDK_ERROR)
            return AdRequest.ERROR_CODE_INTERNAL_ERROR;
        if (error == ADFErrorCode.COMMUNICATION_ERROR)
            return AdRequest.ERROR_CODE_NETWORK_ERROR;
        if (error == ADFErrorCode.INTERNAL_SERVER_ERROR)
            return AdRequest.ERROR_CODE_INTERNAL_ERROR;
        if (error == ADFErrorCode.INVALID_PARAM)
            return AdRequest.ERROR_CODE_INVALID_REQUEST;
        if (error == ADFErrorCode.MISSING_PARAM)
            return AdRequest.ERROR_CODE_INVALID_REQUEST;
        if (error == ADFErrorCode.NO_AVAILABLE_AD)
            return AdRequest.ERROR_CODE_NO_FILL;

        return AdRequest.ERROR_CODE_INTERNAL_ERROR;
    }

    /**
     * Reads the site ID from the pubid server parameter; the result is null when that key is
     * absent.
     */
    public String getSiteID(Bundle serverParameters) {
        return serverParameters.getString(PUBID);
    }

    /**
     * Returns null when both the request and the extras are null. Otherwise the request's
     * birthday, gender, location and keywords are copied, then every extras entry whose value is a
     * non-empty string goes into the additional info under its own key.
     */
    public ADFTargetingParams getTargetingParams(MediationAdRequest mediationAdRequest, Bundle mediationExtras) {
        ADFTargetingParams targetingParams = null;
        try {

            if (mediationAdRequest != null) {
                targetingParams = new ADFTargetingParams();

                if (mediationAdRequest.getBirthday() != null) {
                    targetingParams.setBirthdate(mediationAdRequest.getBirthday());
                }

                // AdFalcon encodes gender as 1 for male and 2 for female; unknown or any other
                // value leaves gender unset.
                if (mediationAdRequest.getGender() != MediationAdRequest.GENDER_UNKNOWN) {

                    if (mediationAdRequest.getGender() == MediationAdRequest.GENDER_MALE)
                        targetingParams.setGender(1);
                    else if (mediationAdRequest.getGender() == MediationAdRequest.GENDER_FEMALE)
                        targetingParams.setGender(2);
                }

                if(mediationAdRequest.getLocation()!=null) {
                    double lat = mediationAdRequest.getLocation().getLatitude();
                    double lng = mediationAdRequest.getLocation().getLongitude();
                    targetingParams.setLocationLatitude(lat);
                    targetingParams.setLocationLongitude(lng);
                }

                if (mediationAdRequest.getKeywords() != null) {
                    for (String word : mediationAdRequest.getKeywords()) {
                        targetingParams.getKeywords().add(word);
                    }
                }
            }

            if (mediationExtras == null) {
                return targetingParams;
            }

            Set<String> setOfKeys = mediationExtras.keySet();
            for (String key : setOfKeys) {
                try {
                    // getString gives null for a value that is not a String, so such entries are
                    // skipped along with empty ones; a failure on one key is logged and the loop
                    // moves on.
                    String value = mediationExtras.getString(key);
                    if (value == null || value.length() == 0) {
                        continue;// move to next key
                    }
                    targetingParams.getAdditionalInfo().put(key, value);
                } catch (Exception ext) {
                    Log.e(LOGTAG, ext.getMessage());
                }
            }

        } catch (Exception ex) {
            // A failure partway through is only logged, and whatever targeting was built so far is
            // returned.
            Log.e(LOGTAG, ex.getMessage());
        }

        return targetingParams;
    }
}
