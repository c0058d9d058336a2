package b.c.a;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.melralin.almilioneislamic.FinishGameActivity;

import b.d.b.a.m.d;
import b.d.b.a.m.h;

/**
 * Receives the silent sign-in task of FinishGameActivity.onResume: a success signs the screen in,
 * a failure clears both game clients, as onActivityResult does.
 */
public final class a_2 implements d<GoogleSignInAccount> {

    public final FinishGameActivity a;

    public a_2(FinishGameActivity activity) {
        this.a = activity;
    }

    @Override
    public void a(h<GoogleSignInAccount> task) {
        if (task.d()) {
            a.onSignedIn(task.b());
        } else {
            a.leaderboardsClient = null;
            a.playersClient = null;
        }
    }
}
