package b.d.b.a.b.a.d;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import b.d.b.a.d.m.e;

/**
 * Stand-in for Google Play services' sign-in client: its API client, context and options.
 */
public class b_2 {

    /** Turns a sign-in result into its account. */
    public static final class a_2 {
        public GoogleSignInAccount a(c result) {
            return result.b;
        }
    }

    public static final a_2 j = new a_2();

    public final e g = new e();
    public final Context a_5;
    public final GoogleSignInOptions c_3;

    public b_2(Activity activity, GoogleSignInOptions options) {
        this.a_5 = activity;
        this.c_3 = options;
    }

    /** The sign-in kind: 1, the normal sign-in Intent (see i.a). */
    public int b() {
        // This always returns 1, while Play services chooses this kind at run time from what Play
        // services offers.
        return 1;
    }
}
