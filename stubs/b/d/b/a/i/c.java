package b.d.b.a.i;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import b.d.b.a.j.l.g;

/**
 * Stand-in for Google Play games' entry point. No games service runs here: submitted scores and
 * unlocked achievements are kept in these lists, where a test or the start reads them.
 */
public final class c {
    public static final Map<String, Long> scores = new LinkedHashMap<>();
    public static final List<String> unlocked = new ArrayList<>();

    /** The leaderboards client. */
    public static d b(Activity activity, GoogleSignInAccount account) {
        return new d();
    }

    /** The games options; the account is all they carry here. */
    public static GoogleSignInAccount a(GoogleSignInAccount account) {
        return account;
    }

    /** The achievements client. */
    public static g a(Activity activity, GoogleSignInAccount account) {
        return new g();
    }
}
