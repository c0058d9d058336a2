package b.d.b.a.i;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import b.d.b.a.m.h;

/**
 * Stand-in for Google Play games' players client: the current player is the signed-in account.
 */
public final class j {
    private final GoogleSignInAccount account;

    public j(Activity activity, GoogleSignInAccount account) {
        this.account = account;
    }

    /** Loads the current player. */
    public h<e> a(int kind, w load) {
        return new b.d.b.a.m.i<e>().b(new e(account.displayName));
    }
}
