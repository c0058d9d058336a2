/*
 * Lets the user pick an interface language. Each button maps to a language code, and the choice is
 * applied to this screen's resources and saved under Language. It is then reported back with
 * RESULT_OK, so MainActivity can re-apply it and recreate itself.
 */
package com.melralin.almilioneislamic;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    public void SetLanguage(View v){
        Locale locale;
        String language = "ar";

        // Any view other than bu2 to bu7 keeps the default ar.
        switch(v.getId()){
            case R.id.bu2:
                language = "en";
                break;
            case R.id.bu3:
                language = "fr";
                break;
            case R.id.bu4:
                language = "de";
                break;
            case R.id.bu5:
                language = "ru";
                break;
            case R.id.bu6:
                language = "es";
                break;
            case R.id.bu7:
                language = "it";
                break;
        }

        if (!language.equalsIgnoreCase("")) {
            locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor preferencesEditor = settings.edit();
        preferencesEditor.putString("Language", language);
        // commit writes synchronously, so the value is stored before MainActivity's
        // onActivityResult reads it after finish.
        preferencesEditor.commit();

        Intent intent=new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }
}
