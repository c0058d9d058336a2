package b.d.b.a.b.a.d.d;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import b.d.b.a.b.a.d.c;

/**
 * Stand-in for Google Play services' sign-in helper and its logger. No account picker runs here:
 * whoever answers the sign-in Intent hands back an Intent whose EXTRA_ACCOUNT is the chosen
 * account, and reading it stores that account with the options of the Intent.
 */
public final class i {
    public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    public static final i a = new i();

    public void a(String message) {
        Log.d("GoogleSignIn", message);
    }

    public static Intent a(Context context, GoogleSignInOptions options) {
        o.a(context).pending = options;
        return new Intent(ACTION);
    }

    /** Null without data; otherwise the result, which stores the account when there is one. */
    public static c a(Intent data) {
        if (data == null) {
            return null;
        }
        // Play services reads a parcelable account and a status extra from this Intent, while this
        // stub reads a serializable account and ignores any status.
        GoogleSignInAccount account = (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new c(null, Status.g);
        }
        o storage = o.a();
        storage.a(account, storage.pending);
        return new c(account, Status.e);
    }
}
