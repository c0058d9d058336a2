/*
 * Forwards a task's outcome to FinishGameActivity: when task.d() holds, task.b() goes to
 * onSignedIn; otherwise leaderboardsClient and playersClient are both set to null.
 */
package com.melralin.almilioneislamic;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import b.d.b.a.m.d;
import b.d.b.a.m.h;

/**
 * Receives the silent sign-in task of FinishGameActivity.onResume: a success signs the screen in,
 * a failure clears both game clients, as onActivityResult does.
 */
public final class SilentSignInListener implements d<GoogleSignInAccount> {

    public final FinishGameActivity activity;

    public SilentSignInListener(FinishGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h<GoogleSignInAccount> task) {
        if (task.d()) {
            activity.onSignedIn(task.b());
        } else {
            activity.leaderboardsClient = null;
            activity.playersClient = null;
        }
    }
}
