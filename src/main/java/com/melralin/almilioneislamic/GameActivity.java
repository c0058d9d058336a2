/*
 * Runs one quiz game. On creation it applies the saved language, makes sure the question database
 * file is in place, then shows the first question. Each answer click compares the button's tag
 * with the question's correct key, and either advances level and loads the next question or passes
 * the amount won to FinishGameActivity. The audience and friend helps each open their own screen
 * once per game.
 */
package com.melralin.almilioneislamic;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import app.quiz.database.Question;
import app.quiz.database.QuizDatabase;

/**
 * The 15-question ladder. Each level's question comes from the question database for its band;
 * a right answer climbs, a wrong one ends the game at the last safe amount.
 */
public class GameActivity extends AppCompatActivity {

    public static final String DATABASE_NAME = "questions.db";
    /**
     * Amount at stake for each level index, from 100 at index 0 to 1000000 at index 14; the array
     * length also marks the last level.
     */
    public static final int[] PRIZES = {100, 200, 300, 500, 1000, 2000, 4000, 8000, 16000, 32000,
            64000, 125000, 250000, 500000, 1000000};

    public QuizDatabase quizDatabase;
    public Question question;
    /** Index into PRIZES of the question being played. */
    public int level = 0;
    public boolean audienceUsed = false, friendUsed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored language is applied before super.onCreate, as in FriendActivity.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Arabic is the default when no language was saved; an empty stored value skips the locale
        // change and keeps the device's locale.
        String language = settings.getString("Language", "ar");
        if (!language.equalsIgnoreCase("")) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        quizDatabase = new QuizDatabase(this, DATABASE_NAME);
        File databaseFile = getDatabasePath(DATABASE_NAME);
        // First run: the file is copied from assets. A stored file of another version is
        // replaced by QuizDatabase.getReadableDatabase when it is opened here.
        if (!databaseFile.exists()) {
            // The databases directory may not exist on a fresh install, so it is created before
            // the copy writes into it.
            databaseFile.getParentFile().mkdirs();
            quizDatabase.copyDatabaseFromAssets();
        }
        quizDatabase.getReadableDatabase("!@#$%^&*()");
        quizDatabase.close();

        showQuestion();
    }

    /** Levels 1-5 use category 1, 6-10 category 2 and 11-15 category 3. */
    public void showQuestion() {
        // Integer division picks the band: level 4 gives 4 / 5 + 1 = 1, level 5 gives 2 and level
        // 14 gives 3, passed on as text.
        question = quizDatabase.loadRandomQuestion(quizDatabase, String.valueOf(level / 5 + 1));
        ((TextView) findViewById(R.id.tv_amount)).setText(getString(R.string.playing_for) + " : " + PRIZES[level]);
        ((TextView) findViewById(R.id.tv_question)).setText(question.questionText);
        ((Button) findViewById(R.id.btn_answer1)).setText(question.answers.get("1"));
        ((Button) findViewById(R.id.btn_answer2)).setText(question.answers.get("2"));
        ((Button) findViewById(R.id.btn_answer3)).setText(question.answers.get("3"));
        ((Button) findViewById(R.id.btn_answer4)).setText(question.answers.get("4"));
    }

    /** Each answer control carries its key "1" to "4" as its tag. */
    public void AnswerClick(View v) {
        // A mismatch ends the game: a wrong answer at level 7 pays 1000, the value of PRIZES[4]
        // already won, at level 12 it pays 32000, which is PRIZES[9], and before level 5 it pays
        // 0.
        if (!question.correctAnswer.equals(v.getTag().toString())) {
            // Safe amounts: 1000 once level 5 is won, 32000 once level 10 is won.
            finishGame(level >= 10 ? 32000 : level >= 5 ? 1000 : 0);
        } else if (level == PRIZES.length - 1) {
            // A right answer on the last level, index 14, pays the full 1000000 instead of
            // advancing past the end of the array.
            finishGame(PRIZES[level]);
        } else {
            level++;
            showQuestion();
        }
    }

    /**
     * The amount travels as text under ScoreMoney, and finish removes this screen so that leaving
     * the results does not return to the old game.
     */
    public void finishGame(int scoreMoney) {
        Intent intent = new Intent(GameActivity.this, FinishGameActivity.class);
        intent.putExtra("ScoreMoney", String.valueOf(scoreMoney));
        startActivity(intent);
        finish();
    }

    public void AudienceClick(View v) {
        if (audienceUsed)
            return;
        audienceUsed = true;
        v.setEnabled(false);
        Intent intent = new Intent(GameActivity.this, AudienceActivity.class);
        // The audience screen receives the key of the right answer, while the friend screen below
        // receives the answer's text looked up in answers.
        intent.putExtra("CorrectAnswer", question.correctAnswer);
        startActivity(intent);
    }

    public void FriendClick(View v) {
        if (friendUsed)
            return;
        friendUsed = true;
        v.setEnabled(false);
        Intent intent = new Intent(GameActivity.this, FriendActivity.class);
        intent.putExtra("Answer", question.answers.get(question.correctAnswer));
        startActivity(intent);
    }
}
