/*
 * Shows an audience-poll dialog of four percentage bars, random except that the largest share
 * lands on the bar named by CorrectAnswer. onCreate applies the saved language, then either plays
 * the poll sound and draws the result 2500 ms later, or draws it at once when sound is off.
 * showPollResult makes and orders the four shares, and setBarValues writes each label and bar
 * height. The static player lives from onCreate to onDestroy.
 */
package com.melralin.almilioneislamic;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

public class AudienceActivity extends AppCompatActivity {
   /**
    * Null unless sound is on; onDestroy releases it and sets it back to null.
    */
   public static MediaPlayer player;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate and setContentView, so the inflated layout
        // takes its strings from that locale. A missing key gives "ar", and an empty value leaves
        // the device locale.
        SharedPreferences mySPrefs = PreferenceManager.getDefaultSharedPreferences(AudienceActivity.this.getApplicationContext());
        String language = mySPrefs.getString("Language", "ar");
        if (!language.equalsIgnoreCase("")) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audience);
        // Tapping outside the dialog does not dismiss it; the close button goes through
        // OnCloseDialogClick.
        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        // Expected to be "1" to "4". showPollResult switches on it, so null throws and any other
        // value leaves the bars as the layout sets them.
        final String correctAnswer = intent.getStringExtra("CorrectAnswer");

        boolean isSoundOn =  mySPrefs.getBoolean("chkSound", true);

        if (isSoundOn) {
            player = MediaPlayer.create(this, R.raw.audiencepoll);
            player.start();

            // Posted on the main looper because it touches views. requestLayout is needed here
            // since setBarValues only edits LayoutParams heights of bars already laid out; the
            // direct call in the else branch runs before the first layout pass.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPollResult(correctAnswer);
                    View v = findViewById(R.id.chartview);
                    v.requestLayout();
                }
            }, 2500);
        }
        else {
            showPollResult(correctAnswer);
        }
    }

    public void OnCloseDialogClick(View view){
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

    /**
     * Each bar is 2 dp per percent, converted to pixels for the screen density and truncated by
     * the cast: 45 becomes 90 dp, and a full 100 would be 200 dp.
     */
    public void setBarValues(int col1, int col2, int col3, int col4) {
        TextView text_col1 = findViewById(R.id.text_col1);
        TextView tv_col1 = findViewById(R.id.tv_col1);

        text_col1.setText(String.valueOf(col1)+"%");
        tv_col1.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, col1 * 2, getResources().getDisplayMetrics());

        TextView text_col2 = findViewById(R.id.text_col2);
        TextView tv_col2 = findViewById(R.id.tv_col2);

        text_col2.setText(String.valueOf(col2)+"%");
        tv_col2.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, col2 * 2, getResources().getDisplayMetrics());

        TextView text_col3 = findViewById(R.id.text_col3);
        TextView tv_col3 = findViewById(R.id.tv_col3);

        text_col3.setText(String.valueOf(col3)+"%");
        tv_col3.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, col3 * 2, getResources().getDisplayMetrics());

        TextView text_col4 = findViewById(R.id.text_col4);
        TextView tv_col4 = findViewById(R.id.tv_col4);

        text_col4.setText(String.valueOf(col4)+"%");
        tv_col4.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, col4 * 2, getResources().getDisplayMetrics());
    }

    public void showPollResult(String correctAnswer){
        // r1 is 0..69 and r2 is 0..29. Pairing each with its remainder makes the four shares sum
        // to 100, e.g. 45, 10, 25, 20.
        int r1 = new Random().nextInt(70);
        int r2 = new Random().nextInt(30);
        int r3 = 70- r1;
        int r4 = 30- r2;

        int col1 = r1;
        int col2 = r2;
        int col3 = r3;
        int col4 = r4;

        String largest;

        // The strict comparisons send ties to a later letter: with 35, 10, 35, 20, r1 does not
        // beat r3, r2 fails, and r3 > r4 picks "c", which swaps two equal values.
        if (r1> r2 && r1>r3 && r1>r4) largest= "a";
        else if (r2> r3 && r2>r4) largest= "b";
        else if (r3> r4) largest= "c";
        else largest= "d";

        // move the largest share into the first slot
        switch (largest) {
            case "a":
                break;
            case "b":
                col1 = r2;
                col2 = r1;
                break;
            case "c":
                col1 = r3;
                col3 = r1;
                break;
            case "d":
                col1 = r4;
                col4 = r1;
                break;
        }

        // Swaps the largest, col1, into the correct answer's column: for "3" the third bar gets
        // col1 and the first bar gets col3, while the other two keep their places.
        switch (correctAnswer) {
            case "1":
                setBarValues(col1,col2,col3,col4);
                break;
            case "2":
                setBarValues(col2,col1,col3,col4);
                break;
            case "3":
                setBarValues(col3,col2,col1,col4);
                break;
            case "4":
                setBarValues(col4,col2,col3,col1);
                break;
        }
    }
}
