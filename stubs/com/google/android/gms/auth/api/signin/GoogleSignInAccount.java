package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/**
 * Stand-in for Google Play services' signed-in account: a name and the expiry of its sign-in, in
 * seconds. No account service runs here.
 */
public class GoogleSignInAccount implements Serializable {

    public interface a_2 {
        long a();
    }

    /** The clock that expiry is checked against, in milliseconds. */
    public static a_2 n = System::currentTimeMillis;

    public final String displayName;
    public final long h;

    public GoogleSignInAccount(String displayName, long expirySeconds) {
        this.displayName = displayName;
        this.h = expirySeconds;
    }
}
