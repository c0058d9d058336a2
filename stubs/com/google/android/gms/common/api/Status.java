package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status: a status code, 0 for success.
 */
public final class Status {
    public static final Status e = new Status(0);
    /** Internal error. */
    public static final Status g = new Status(8);

    public final int b;

    public Status(int code) {
        this.b = code;
    }

    public boolean p() {
        return b <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + b + "}";
    }
}
