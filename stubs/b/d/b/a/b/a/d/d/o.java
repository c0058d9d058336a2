package b.d.b.a.b.a.d.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Google Play services' sign-in storage: the signed-in account and its options, kept
 * in memory for the running application.
 */
public final class o {
    private static o d;

    private final Context context;
    private GoogleSignInAccount account;
    private GoogleSignInOptions options;
    /** The options of the sign-in Intent in progress. */
    GoogleSignInOptions pending;

    private o(Context context) {
        this.context = context;
    }

    public static synchronized o a(Context context) {
        Context application = context.getApplicationContext();
        // A different application context starts with empty storage, while Play services keeps the
        // account and options in shared preferences.
        if (d == null || d.context != application) {
            d = new o(application);
        }
        return d;
    }

    static synchronized o a() {
        return d;
    }

    public synchronized GoogleSignInAccount b() {
        return account;
    }

    public synchronized GoogleSignInOptions c() {
        return options;
    }

    public synchronized void a(GoogleSignInAccount account, GoogleSignInOptions options) {
        this.account = account;
        this.options = options;
    }
}
