package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import b.d.b.a.b.a.d.d.a_2;

/**
 * Stand-in for Google Play services' sign-in options: scopes, account, token requests and
 * extensions. Scopes are plain strings here.
 */
public class GoogleSignInOptions {
    public static final String k = "openid";
    public static final String l = "https://www.googleapis.com/auth/games_lite";
    public static final String m = "https://www.googleapis.com/auth/games";
    /** The default games sign-in: the games_lite scope, nothing else. */
    public static final GoogleSignInOptions o = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(l)),
            null, false, false, false, null, null, new HashMap<>());

    public final ArrayList<String> b;
    public final Account c;
    public final boolean d, e, f;
    public final String g, h;
    public final ArrayList<a_2> i;

    public GoogleSignInOptions(int version, ArrayList<String> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, Map<Integer, a_2> extensions) {
        this.b = new ArrayList<>(scopes);
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.g = serverClientId;
        this.h = hostedDomain;
        this.i = new ArrayList<>(extensions.values());
    }

    /** The scopes, sorted. */
    public ArrayList<String> p() {
        ArrayList<String> scopes = new ArrayList<>(b);
        Collections.sort(scopes);
        return scopes;
    }

    /** The extensions keyed by their type. */
    public static Map<Integer, a_2> a(List<a_2> extensions) {
        Map<Integer, a_2> map = new HashMap<>();
        if (extensions != null) {
            for (a_2 extension : extensions) {
                map.put(extension.a, extension);
            }
        }
        return map;
    }
}
