package b.d.b.a.b.a.d.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import b.d.b.a.b.a.d.c;
import b.d.b.a.d.m.e;

/**
 * Stand-in for Google Play services' silent sign-in call: it succeeds with the stored account
 * while that is valid, and otherwise completes with status 4, sign-in required.
 */
public final class j extends b.d.b.a.d.m.n.c<c> {
    private final Context context;

    public j(e client, Context context, GoogleSignInOptions options) {
        this.context = context;
    }

    @Override
    public void b() {
        GoogleSignInAccount account = o.a(context).b();
        if (account != null && GoogleSignInAccount.n.a() / 1000L < account.h) {
            a(new c(account, Status.e));
        } else {
            a(new c(null, new Status(4)));
        }
    }
}
