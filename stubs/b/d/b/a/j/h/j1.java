package b.d.b.a.j.h;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import b.d.b.a.j.l.i;
import b.d.b.a.m.h;

/**
 * Stand-in for Google Play services' task helpers: completed tasks, and the achievements call.
 */
public final class j1 {
    public static h<GoogleSignInAccount> a(GoogleSignInAccount account) {
        return new b.d.b.a.m.i<GoogleSignInAccount>().b(account);
    }

    public static <T> h<T> a(Exception exception) {
        return new b.d.b.a.m.i<T>().a(exception);
    }

    public static i a(i call) {
        return call;
    }
}
