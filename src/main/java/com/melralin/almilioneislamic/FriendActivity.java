/*
 * Shows a friend's answer, passed in the Answer extra, on a screen that ignores taps outside it.
 * When sound is enabled in preferences, a phone icon blinks, a ringing clip plays, and the answer
 * appears only after five seconds; with sound off it appears at once. The language preference is
 * applied before the layout is inflated, and the static player is released when the screen is
 * destroyed.
 */
package com.melralin.almilioneislamic;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class FriendActivity extends AppCompatActivity {

    public static MediaPlayer player;
    public final int sdkVersion = Build.VERSION.SDK_INT;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and setContentView so the layout is inflated with the saved
        // language, which defaults to ar when none was stored.
        Locale locale;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String language = settings.getString("Language", "ar");
        if (!language.equalsIgnoreCase("")) {
            locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        setFinishOnTouchOutside(false);

        String answer = getIntent().getStringExtra("Answer");
        ((TextView)findViewById(R.id.tv_friend)).setText(answer + "   ");

        // The chkSound preference, on by default, gates both the blinking and the ringing clip.
        if(settings.getBoolean("chkSound", true)){
            final ImageView iv = findViewById(R.id.imageView2);
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                iv.setBackgroundDrawable(getResources().getDrawable( R.drawable.phone ));
            } else {
                iv.setBackground(getResources().getDrawable( R.drawable.phone ));
            }
            // Alpha fades from 1 to 0 in 500 ms and back again in reverse mode, forever, so one
            // full blink lasts one second until the delayed task clears it.
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(500); //You can manage the blinking time with this parameter
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            iv.startAnimation(anim);

            // After the ringing, stop blinking and show the friend's answer
            Handler handler = new Handler(Looper.getMainLooper());
            // After 5000 ms, five full one-second blinks, the animation stops and the answer is
            // revealed.
            handler.postDelayed(() -> {
                iv.clearAnimation();
                findViewById(R.id.tv_friend).setVisibility(View.VISIBLE);
            }, 5000);

            // Kept in the static field so onDestroy can release it.
            player = MediaPlayer.create(this, R.raw.etsal5sec);
            player.start();
        }
        else
            findViewById(R.id.tv_friend).setVisibility(View.VISIBLE);
    }

    /**
     * Closes the screen when the close control is tapped.
     */
    public void OnCloseDialogClick(View v){
        finish();
    }

    @Override
    protected void onDestroy() {
        // The player is released with the screen, so the static field keeps neither it nor this
        // screen.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
