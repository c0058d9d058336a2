package a.a.k;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import b.d.b.a.b.a.d.d.o;

/**
 * Stand-in for the R8-merged helpers of Google Play services (preconditions, ads logging, the last
 * signed-in account and the ApiException of a status). No Play services run here.
 */
public final class s {

    public static Object a(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static Object a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void m(String message) {
        Log.w("Ads", message);
    }

    /** The account stored by the last sign-in, or null. */
    public static GoogleSignInAccount a(Context context) {
        return o.a(context).b();
    }

    public static b.d.b.a.d.m.b_2 a(Status status) {
        return new b.d.b.a.d.m.b_2(status);
    }
}
