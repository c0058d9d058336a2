/*
 * Runs the menu screen: it opens the game and settings screens, toggles the sound and Einstein
 * preferences with matching icons, and opens store pages or a share chooser. The saved language is
 * applied before the layout is inflated. When the settings screen returns RESULT_OK, the language
 * is re-read and the activity is recreated so every string is reloaded. At startup it also asks
 * Firebase for the instance ID, logging only a failure. Preferences are shared with the other
 * screens through the default SharedPreferences under the keys Language, chkSound and chkEinstein.
 */
package com.melralin.almilioneislamic;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Locale;
import java.util.Timer;

public class MainActivity extends AppCompatActivity {

    public final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Created in the constructor, then cancelled, purged and cleared in onDestroy.
     */
    public Timer refreshTimer = null;
    public MainActivity() {
        refreshTimer = new Timer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Must run before super.onCreate and setContentView so resources are resolved in the saved
        // language.
        applyLanguage();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(this, task -> {
                    if (!task.isSuccessful()) {
                        Log.w("FCM Service", "getInstanceId failed", task.getException());
                    }
                });

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Icons start from the stored preferences: sound is on by default, Einstein is off by
        // default.
        updateSoundIcon(settings.getBoolean("chkSound", true));
        updateEinsteinIcon(settings.getBoolean("chkEinstein", false));
    }

    public void StartPlay(View v){
        Intent intent = new Intent(MainActivity.this, GameActivity.class);
        startActivity(intent);
    }

    /**
     * Reads the Language preference, defaulting to ar, and sets it as both the JVM default locale
     * and the base context's resource locale; an empty stored value leaves the current locale
     * unchanged.
     */
    public void applyLanguage(){
        Locale locale;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String language = settings.getString("Language", "ar");
        if (language.equalsIgnoreCase(""))
            return;

        locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public void SettingsClick(View v){
        Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
        // Request code 0 is what onActivityResult checks before applying a newly chosen language.
        startActivityForResult(intent, 0);
    }

    /**
     * Flips chkEinstein and the icon together; commit writes synchronously, so the stored value
     * already matches the new icon state. Any exception is swallowed.
     */
    public void EinsteinClick(View v){
        try{
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor preferencesEditor = settings.edit();
            final boolean einstein = settings.getBoolean("chkEinstein", false);

            preferencesEditor.putBoolean("chkEinstein", !einstein);
            preferencesEditor.commit();
            updateEinsteinIcon(!einstein);
        }
        catch(Exception ex){}
    }

    /**
     * Flips chkSound, which FriendActivity reads to decide on blinking and ringing, then updates
     * the icon to the new state.
     */
    public void SoundClick(View v){
        try{
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor preferencesEditor = settings.edit();
            final boolean chkSound = settings.getBoolean("chkSound", true);

            preferencesEditor.putBoolean("chkSound", !chkSound);
            preferencesEditor.commit();

            updateSoundIcon(!chkSound);
        }
        catch(Exception ex){}
    }

    /**
     * Tries the market: URI first; when no installed app handles it, ActivityNotFoundException
     * triggers the web page for the same package.
     */
    public void RateAppClick(View v){
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Below Jelly Bean only setBackgroundDrawable exists, so each branch picks the sound or muted
     * drawable and the setter by API level.
     */
    public void updateSoundIcon(boolean soundOn){
        if (soundOn) {
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
                findViewById(R.id.iv_sound).setBackgroundDrawable(getResources().getDrawable( R.drawable.sound));
            else
                findViewById(R.id.iv_sound).setBackground(getResources().getDrawable( R.drawable.sound));
        }
        else{
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
                findViewById(R.id.iv_sound).setBackgroundDrawable(getResources().getDrawable( R.drawable.disablesound));
            else
                findViewById(R.id.iv_sound).setBackground(getResources().getDrawable( R.drawable.disablesound));
        }
    }

    /**
     * Same API-level split as updateSoundIcon, choosing the lit or off Einstein drawable.
     */
    public void updateEinsteinIcon(boolean einsteinOn){
        if (einsteinOn) {
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
                findViewById(R.id.iv_einstein).setBackgroundDrawable(getResources().getDrawable( R.drawable.einstein));
            else
                findViewById(R.id.iv_einstein).setBackground(getResources().getDrawable( R.drawable.einstein));
        }
        else{
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
                findViewById(R.id.iv_einstein).setBackgroundDrawable(getResources().getDrawable( R.drawable.einstein_off));
            else
                findViewById(R.id.iv_einstein).setBackground(getResources().getDrawable( R.drawable.einstein_off));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request with RESULT_OK counts; SettingsActivity has already saved the
        // language, so applyLanguage picks it up and recreate rebuilds the screen in it.
        if(requestCode == 0 && resultCode == RESULT_OK){
                applyLanguage();

                recreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops any scheduled task, and purge drops cancelled tasks from the queue
        // before the reference is cleared.
        refreshTimer.cancel();
        refreshTimer.purge();
        refreshTimer = null;
    }

    /**
     * Opens the developer page in the store app, falling back to the web page when nothing handles
     * market: URIs.
     */
    public void GamesPlayClick(View v){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=SampleStudio")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
        }
    }

    public void ViewGameClick(View v){
        // The package name comes from the clicked view's tag, so every view wired to this handler
        // needs a tag set.
        final String appPackageName = v.getTag().toString();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void ShareAppClick(View v){
        try {
            // Shares a fixed text and store link through a chooser; any failure is swallowed
            // without telling the user.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            String shareBody = "\nلعبه ممتعه وشيقه\n\n";
            shareBody += "https://play.google.com/store/apps/details?id=" + "com.example.triviagame";
            shareBody += "\n\n";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "من سيربح المليون");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        }
        catch(Exception ex){
        }
    }
}
