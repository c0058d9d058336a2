package com.briletix.adfalcon.android.sdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AdFalcon SDK's targeting parameters; RequestBuilder sends them with a request.
 * Gender is 1 for male and 2 for female.
 */
public class ADFTargetingParams {
    public Date birthdate;
    public Integer gender;
    public Double locationLatitude, locationLongitude;
    private final List<String> keywords = new ArrayList<>();
    private final Map<String, String> additionalInfo = new HashMap<>();

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLocationLatitude(double latitude) {
        this.locationLatitude = latitude;
    }

    public void setLocationLongitude(double longitude) {
        this.locationLongitude = longitude;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public Map<String, String> getAdditionalInfo() {
        return additionalInfo;
    }
}
