package b.d.b.a.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' sign-in result: a status and, on success, the account.
 */
public final class c {
    public final Status a;
    public final GoogleSignInAccount b;

    public c(GoogleSignInAccount account, Status status) {
        this.b = account;
        this.a = status;
    }
}
