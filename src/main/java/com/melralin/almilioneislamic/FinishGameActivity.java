/*
 * Ends a game: adds the finished game's score to a running total kept in shared preferences and
 * shows both, loads an interstitial ad, and links the screen to Google sign-in so the total can be
 * passed on with the leaderboard and achievement ids. onCreate stores the total in totalScore and
 * builds signInClient; each onResume tries a silent sign-in whose result goes to
 * SilentSignInListener. A sign-in started by startSignInIntent returns through onActivityResult
 * with request 9001 to onSignedIn, which sets leaderboardsClient and playersClient and, once the
 * player request succeeds, passes totalScore on. showAchievements and showLeaderBoard use those
 * clients and fall back to startSignInIntent when they are missing.
 */
package com.melralin.almilioneislamic;

import androidx.appcompat.app.AppCompatActivity;
import a.a.k.s;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import b.d.b.a.b.a.d.d.a_2;
import b.d.b.a.b.a.d.d.o;
import b.d.b.a.b.a.d.i;
import b.d.b.a.d.m.e;
import b.d.b.a.d.m.n.k;
import b.d.b.a.d.o.d0;
import b.d.b.a.d.o.r;
import b.d.b.a.i.d;
import b.d.b.a.i.j;
import b.d.b.a.i.n;
import b.d.b.a.i.w;
import b.d.b.a.j.h.j1;
import b.d.b.a.m.e0;
import b.d.b.a.m.f;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class FinishGameActivity extends AppCompatActivity {
    /**
     * Replaced by every loadInterstitialAd call; the onAdLoaded listener reads this field, not the
     * instance it was set on.
     */
    public InterstitialAd interstitialAd;

    /**
     * Running total after this game, set in onCreate and read later by the player-task listener in
     * onSignedIn.
     */
    public long totalScore;

    /**
     * leaderboardsClient and playersClient are null until onSignedIn sets them, and go back to
     * null when a sign-in result fails.
     */
    public d leaderboardsClient;
    public b.d.b.a.i.j playersClient;
    /**
     * Built once in onCreate; onResume and startSignInIntent read its fields, so both rely on
     * onCreate having run.
     */
    public b.d.b.a.b.a.d.b_2 signInClient;
    public  String pendingMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in AudienceActivity, the saved language is applied before the layout is inflated; an
        // empty value keeps the device locale.
        SharedPreferences mySPrefs = PreferenceManager.getDefaultSharedPreferences(FinishGameActivity.this.getApplicationContext());
        String language = mySPrefs.getString("Language", "ar");
        if (!language.equalsIgnoreCase("")) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_game);

        // Sets the entry animation; onBackPressed sets the reverse pair on the way out.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        Intent intent = getIntent();
        final String ScoreMoney = intent.getStringExtra("ScoreMoney");

        Button btn1 = findViewById(R.id.btn1);
        // A missing extra shows as "null" here, since string concatenation prints a null that way.
        btn1.setText((getString(R.string.your_score_is)+" : " + ScoreMoney));

        TextView txtTotal = findViewById(R.id.txtTotal);
        // The total is stored as a String. A null or non-numeric ScoreMoney (read on the first
        // create only) or stored total throws NumberFormatException, which is swallowed. Nothing
        // is saved, txtTotal keeps its layout text and totalScore stays 0.
        try {
            String TotalScore = mySPrefs.getString("TotalScore", "0");

            // A screen recreated after a rotation has added this game's score already.
            long totalNow = (savedInstanceState == null ? Long.valueOf(ScoreMoney) : 0) + Long.valueOf(TotalScore);

            // Example: ScoreMoney "32000" with a stored "1000" gives 33000, which is written back
            // and shown under the game's score.
            totalScore = totalNow;

            TotalScore = String.valueOf(totalNow);

            SharedPreferences.Editor editor = mySPrefs.edit();
            editor.putString("TotalScore", TotalScore);
            // commit writes synchronously, so the new total is stored before the screen goes on.
            editor.commit();

            // The label reads as the game score line, then the total heading, then the total.
            String text = getString(R.string.TotalScore)+"\n"+ TotalScore;
            text =(getString(R.string.your_score_is)+" : " + ScoreMoney)+"\n" + text;

            txtTotal.setText(text);

        } catch (Exception e) {
        }

        // Rebuilds a sign-in options object from GoogleSignInOptions.o: its fields are copied out,
        // the scope set is adjusted, and a new instance is made with 3 as the first argument.
        // Copying the scopes into a HashSet drops duplicates and their order.
        GoogleSignInOptions signInOptions = GoogleSignInOptions.o;
        s.a(signInOptions);
        ArrayList scopes = signInOptions.b;
        Set scopeSet = new HashSet<>(scopes);
        boolean serverAuthCodeRequested = signInOptions.e;
        boolean forceCodeForRefreshToken = signInOptions.f;
        boolean idTokenRequested = signInOptions.d;
        String serverClientId = signInOptions.g;
        Account account = signInOptions.c;
        String hostedDomain = signInOptions.h;
        Map<Integer, a_2> extensions = GoogleSignInOptions.a(signInOptions.i);
        // When the set holds both m and l, l is removed; when idTokenRequested is set and either
        // no account is given or the set is non-empty, k is added.
        if (scopeSet.contains(GoogleSignInOptions.m) && scopeSet.contains(GoogleSignInOptions.l)) {
            scopeSet.remove(GoogleSignInOptions.l);
        }
        if (idTokenRequested && (account == null || !scopeSet.isEmpty())) {
            scopeSet.add(GoogleSignInOptions.k);
        }
        ArrayList scopeList = new ArrayList<>(scopeSet);
        signInOptions = new GoogleSignInOptions(3, scopeList, account, idTokenRequested, serverAuthCodeRequested,
                forceCodeForRefreshToken, serverClientId, hostedDomain, extensions);
        s.a(signInOptions);

        this.signInClient = new b.d.b.a.b.a.d.b_2(this, signInOptions);

        // true attaches a listener that shows the first ad as soon as it loads and then loads
        // another with no listener, so that second ad is fetched but not shown by this screen.
        loadInterstitialAd(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        b.d.b.a.b.a.d.b_2 client = this.signInClient;

        final e apiClient = client.g;

        final Context context = client.a_5;
        final GoogleSignInOptions signInOptions = client.c_3;
        // client.b() returning 3 selects the ready failure branch below when no saved result
        // qualifies.
        boolean requireResolution = client.b() == 3;

        b.d.b.a.b.a.d.d.i.a.a("silentSignIn()");

        b.d.b.a.b.a.d.c result = null;
        b.d.b.a.b.a.d.d.i.a.a("getEligibleSavedSignInResult()");

        s.a(signInOptions);

        GoogleSignInOptions savedSignInOptions = o.a(context).c();

        // reuse the stored account only if it was signed in with compatible options
        if (savedSignInOptions != null) {
            Account account1 = savedSignInOptions.c;
            Account account2 = signInOptions.c;
            // Compatible means the same account (two nulls match), signInOptions.e false, and
            // either signInOptions.d false or both d flags true with equal g values; then the
            // saved p() must contain every requested one.
            if ((account1 == null ? account2 == null : account1.equals(account2))
                    && !signInOptions.e
                    && (!signInOptions.d || (savedSignInOptions.d && signInOptions.g.equals(savedSignInOptions.g)))) {
                HashSet savedScopes = new HashSet(savedSignInOptions.p());
                HashSet requestedScopes = new HashSet(signInOptions.p());

                if (savedScopes.containsAll(requestedScopes)) {
                    GoogleSignInAccount googleSignInAccount = o.a(context).b();
                    // the stored account must stay valid for more than 300 more seconds
                    if (googleSignInAccount != null
                            && GoogleSignInAccount.n.a() / 1000L < googleSignInAccount.h - 300L) {
                        // Worked case: with h at 10000 and a current time of 9800, 9800 < 9700
                        // fails and no saved result is used.
                        result = new b.d.b.a.b.a.d.c(googleSignInAccount, Status.e);
                    }
                }
            }
        }

        // One of three pending results: the saved account with Status.e, a failure with Status(4)
        // when resolution is required, or a silent sign-in call made on apiClient. The first two
        // wrap a result built right here, the third wraps that call.
        k pendingResult;
        if (result != null) {
            b.d.b.a.b.a.d.d.i.a.a("Eligible saved sign in result found");
            s.a(result, "Result must not be null");
            BasePendingResult savedPendingResult = new b.d.b.a.d.m.h<>(apiClient);
            savedPendingResult.a(result);
            pendingResult = new k<>(savedPendingResult);
        } else if (requireResolution) {
            Status status = new Status(4);
            b.d.b.a.b.a.d.c failedResult = new b.d.b.a.b.a.d.c(null, status);
            s.a(failedResult, "Result must not be null");
            BasePendingResult failedPendingResult = new b.d.b.a.d.m.h<>(apiClient);
            failedPendingResult.a(failedResult);
            pendingResult = new k<>(failedPendingResult);
        } else {
            b.d.b.a.b.a.d.d.i.a.a("trySilentSignIn()");
            b.d.b.a.d.m.n.c silentSignInCall = apiClient.a(new b.d.b.a.b.a.d.d.j(apiClient, context, signInOptions));
            pendingResult = new k<>(silentSignInCall);
        }

        // Whichever branch ran, the pending result is bridged through d0 into completionSource,
        // whose task hands its outcome to SilentSignInListener on executor b.d.b.a.m.j.a; the
        // callback is registered both with the task and with an object obtained for this activity.
        b.d.b.a.b.a.d.b_2.a_2 resultCallback = b.d.b.a.b.a.d.b_2.j;
        r.b_2 timer = r.a;
        b.d.b.a.m.i completionSource = new b.d.b.a.m.i<>();
        d0 resultBridge = new d0(pendingResult, completionSource, resultCallback, timer);
        pendingResult.a.a(resultBridge);
        b.d.b.a.m.d0 task = completionSource.a;
        // onResume runs each time the screen returns, including after the sign-in screen from
        // startSignInIntent closes, so this silent attempt repeats on every resume.
        SilentSignInListener listener = new SilentSignInListener(this);

        Executor executor = b.d.b.a.m.j.a;
        e0.a(executor);
        b.d.b.a.m.s callbackTask = new b.d.b.a.m.s<>(executor, listener);
        task.b_4.a(callbackTask);
        b.d.b.a.m.d0.a_2.a(this).a(callbackTask);
        task.f();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed, which finishes the screen, so the exit uses this pair.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    public void MainPageClick(View view)
    {
        // Same exit as the back key, animation included.
        onBackPressed();
    }

    public void NewGameClick(View view)
    {
        // This screen is not finished, so it stays below the new game in the back stack.
        Intent newActivity = new Intent(FinishGameActivity.this, GameActivity.class);
        startActivity(newActivity);
    }

    /**
     * Each call creates a new ad object and replaces the field; lp chooses whether it gets the
     * show-on-load listener.
     */
    public void loadInterstitialAd(boolean lp){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id_fullscreen));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID_1").addTestDevice("YOUR_TEST_DEVICE_ID_2").build();
        interstitialAd.loadAd(adRequest);
        if(lp) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        loadInterstitialAd(false);
                    }
                }
            });
        }

    }

    /**
     * Shows the fixed status_exception_error message with an OK button that only dismisses the
     * dialog.
     */
    public static void showErrorDialog(FinishGameActivity fin, Exception ex, String method) {
        (new AlertDialog.Builder(fin)).setMessage(R.string.status_exception_error).setNeutralButton(android.R.string.ok, null).show();
    }


    /**
     * Depends only on s.a(this) being non-null, not on leaderboardsClient, so callers that need
     * the client check it separately.
     */
    public boolean isSignedIn() {
        return s.a(this) != null;
    }

    public void startSignInIntent() {
        b.d.b.a.b.a.d.b_2 client = this.signInClient;
        Context context = client.a_5;
        Intent signInIntent;
        // The intent is chosen by the i.a entry at client.b() minus one, so b() must be at least
        // 1. Case 1 and the default case put their own action on the same base intent; case 2 uses
        // it as built.
        switch (i.a[client.b() - 1]) {
            case 1: {
                GoogleSignInOptions googleSignInOptions = client.c_3;
                b.d.b.a.b.a.d.d.i.a.a("getFallbackSignInIntent()");
                signInIntent = b.d.b.a.b.a.d.d.i.a(context, googleSignInOptions);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                signInIntent = b.d.b.a.b.a.d.d.i.a(context, client.c_3);
                break;
            default: {
                GoogleSignInOptions googleSignInOptions = client.c_3;
                b.d.b.a.b.a.d.d.i.a.a("getNoImplementationSignInIntent()");
                signInIntent = b.d.b.a.b.a.d.d.i.a(context, googleSignInOptions);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }

        // 9001 is the only request code onActivityResult acts on; its result goes to onSignedIn.
        startActivityForResult(signInIntent, 9001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            // Three outcomes: no result gives a task from Status.g; a result whose status passes
            // p() and holds an account gives a task with that account; anything else gives a task
            // from its status.
            b.d.b.a.b.a.d.c result = b.d.b.a.b.a.d.d.i.a(data);
            b.d.b.a.m.h<GoogleSignInAccount> signInTask;
            if (result == null) {
                signInTask = j1.a(s.a(Status.g));
            } else {
                GoogleSignInAccount signInAccount;
                if (result.a.p() && (signInAccount = result.b) != null) {
                    signInTask = j1.a(signInAccount);
                } else {
                    signInTask = j1.a(s.a(result.a));
                }
            }

            // signInTask.a either returns the account or throws b_2; on throw both clients are
            // cleared, so the achievements and leaderboard buttons go back to starting sign-in.
            try {
                GoogleSignInAccount account = signInTask.a(b.d.b.a.d.m.b_2.class);
                onSignedIn(account);
            } catch (b.d.b.a.d.m.b_2 apiException) {
                this.leaderboardsClient = null;
                this.playersClient = null;
            }
        }
    }

    public final void onSignedIn(GoogleSignInAccount account) {
        // Both clients are set before the player request runs, so the buttons can use them even if
        // that request later fails.
        this.leaderboardsClient = b.d.b.a.i.c.b(this, account);
        s.a(account, "GoogleSignInAccount must not be null");
        j playersClient = new j(this, b.d.b.a.i.c.a(account));
        this.playersClient = playersClient;

        // Requests the player with 0 and a new w; the listener below runs when it completes, on
        // executor b.d.b.a.m.j.a.
        b.d.b.a.m.h getPlayerTask = playersClient.a(0, new w());
        b.d.b.a.m.d listener = new b.d.b.a.m.d<b.d.b.a.i.e>() {
            @Override
            public void a(b.d.b.a.m.h<b.d.b.a.i.e> task) {
            if (task.d()) {
                    // Reads totalScore at the time the task finishes, the value set in onCreate.
                    long score = totalScore;

                    if (isSignedIn()) {
                        d leaderboards = leaderboardsClient;
                        String leaderboardId = getString(R.string.leaderboard);

                        // Passes the leaderboard id and the total with code 1 each time this
                        // player request succeeds.
                        leaderboards.a(1, new b.d.b.a.i.o(leaderboardId, score));

                        // Picks the highest threshold the total meets and passes that achievement
                        // id and every lower one: 600000 meets 500000 and so sends 500000, 32000
                        // and 1000, while a total under 1000 sends none.
                        if (score >= 2000000000) {
                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_2000000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1500000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_100000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_32000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000));

                        } else if (score >= 1500000000) {
                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1500000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_100000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_32000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000));

                        } else if (score >= 1000000000) {
                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_100000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_32000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000));

                        } else if (score >= 500000000) {
                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_100000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_32000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000));

                        } else if (score >= 100000000) {
                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_100000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_32000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000));

                        } else if (score >= 1000000) {
                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_32000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000));

                        } else if (score >= 500000) {
                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_500000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_32000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000));


                        } else if (score >= 32000) {
                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_32000));

                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000));

                        } else if (score >= 1000) {
                            b.d.b.a.i.c.a(FinishGameActivity.this, s.a(FinishGameActivity.this)).a(getString(R.string.Achievement_1000));
                        }
                    }

                } else {
                    // On failure the exception is shown only as the fixed error message.
                    Exception exception = task.a();
                    FinishGameActivity.showErrorDialog(FinishGameActivity.this, exception, "players_exception");

                }
            }
        };

        b.d.b.a.m.d0 playerTask = (b.d.b.a.m.d0) getPlayerTask;
        playerTask.a(b.d.b.a.m.j.a, listener);
    }
    public void showAchievements(View view) {
        // Needs both a signed-in account and leaderboardsClient; otherwise it starts sign-in, and
        // the achievements screen opens only when the later task succeeds.
        if (isSignedIn() && leaderboardsClient != null) {
            b.d.b.a.m.h pendingTask = b.d.b.a.i.c.a(this, s.a(this)).a(0, j1.a(b.d.b.a.j.l.i.a));
            f onSuccessTask = new f() {
                @Override
                public void onSuccess(Object data) {
                    // The task result is cast to an Intent and opened with request 9003, which
                    // onActivityResult passes only to super.
                    startActivityForResult((Intent) data, 9003);
                }
            };

            Executor executor = b.d.b.a.m.j.a;
            b.d.b.a.m.d0 achievementsTask = (b.d.b.a.m.d0) pendingTask;
            // Only a success listener is attached, so a failed task leaves the screen as it is.
            achievementsTask.a(executor, onSuccessTask);
        } else {
            startSignInIntent();
        }
    }

    public void showLeaderBoard(View view) {
        // Falls through to startSignInIntent when not signed in or when leaderboardsClient is
        // null.
        if (this.isSignedIn()) {
            d leaderboards = this.leaderboardsClient;
            if (leaderboards != null) {
                String leaderboardId = this.getString(R.string.leaderboard);

                n leaderboard = new n(leaderboardId);

                b.d.b.a.m.h pendingTask = leaderboards.a(0, leaderboard);
                f onSuccessTask = new f() {
                    @Override
                    public void onSuccess(Object result) {
                        // Opens the result Intent with request 9004, which onActivityResult leaves
                        // to super.
                        startActivityForResult((Intent) result, 9004);
                    }
                };

                b.d.b.a.m.d0 leaderboardTask = (b.d.b.a.m.d0) pendingTask;

                Executor executor = b.d.b.a.m.j.a;
                leaderboardTask.a(executor, onSuccessTask);
                // Returns so the sign-in below runs only on the fallback paths.
                return;
            }
        }
        this.startSignInIntent();
    }
}
