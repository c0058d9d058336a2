/*
 * Tests how the quiz database file is set up and read under Robolectric. Building GameActivity
 * copies the bundled database into the app's database path, and QuizDatabase.loadRandomQuestion
 * picks one row from the table "Questions" + category. The checks open that file directly with
 * SQLiteDatabase and query it. One test writes a version 1 file first; it must be replaced by the
 * asset, which has version 2, whether GameActivity or QuizDatabase opens it first.
 */
package com.melralin.almilioneislamic;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.quiz.database.Question;
import app.quiz.database.QuizDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class QuizDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the file that both GameActivity and QuizDatabase open under the name
     * GameActivity.DATABASE_NAME.
     */
    private final File file = context.getDatabasePath(GameActivity.DATABASE_NAME);

    private SQLiteDatabase open() {
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void theFirstGameCopiesTheAssetAndQuestionsComeFromTheirCategory() {
        // The file must not exist yet, so the GameActivity setup below is what creates it.
        assertFalse(file.exists());
        Robolectric.buildActivity(GameActivity.class).setup();
        QuizDatabase quiz = new QuizDatabase(context, GameActivity.DATABASE_NAME);
        for (String category : new String[]{"1", "2", "3"}) {
            Question question = quiz.loadRandomQuestion(quiz, category);
            assertEquals(4, question.answers.size());
            assertTrue(question.correctAnswer.matches("[1-4]"));
            SQLiteDatabase db = open();
            // The correct answer names its column: for example, correctAnswer "2" queries answer2
            // with answers.get("2"). A row matches only when the question text and the text of the
            // correct answer both come from the same row of that category's table.
            Cursor row = db.query("Questions" + category, null, "question = ? AND answer" + question.correctAnswer + " = ?",
                    new String[]{question.questionText, question.answers.get(question.correctAnswer)}, null, null, null);
            assertEquals(1, row.getCount());
            row.close();
            db.close();
        }
    }

    @Test
    public void anEmptyTableGivesAnEmptyQuestion() {
        Robolectric.buildActivity(GameActivity.class).setup();
        SQLiteDatabase db = open();
        // The table has the same columns as a real question table but no rows, so the loader finds
        // the table and nothing in it.
        db.execSQL("CREATE TABLE Questions9 (id INTEGER PRIMARY KEY, question TEXT, answer1 TEXT, answer2 TEXT, answer3 TEXT, answer4 TEXT, correct TEXT)");
        db.close();
        QuizDatabase quiz = new QuizDatabase(context, GameActivity.DATABASE_NAME);
        Question question = quiz.loadRandomQuestion(quiz, "9");
        // An empty table gives empty strings and an empty answer map, not null.
        assertEquals("", question.questionText);
        assertEquals("", question.correctAnswer);
        assertTrue(question.answers.isEmpty());
    }

    private void storeAnOldVersion() {
        // The databases directory may not exist before anything opens a database, so it is created
        // first.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE Questions1 (id INTEGER PRIMARY KEY, question TEXT, answer1 TEXT, answer2 TEXT, answer3 TEXT, answer4 TEXT, correct TEXT)");
        old.execSQL("INSERT INTO Questions1 (question, answer1, answer2, answer3, answer4, correct) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"Old?", "a", "b", "c", "d", "1"});
        // Version 1 differs from the asset's version 2, checked below, which is what makes the
        // open replace the file.
        old.setVersion(1);
        old.close();
    }

    @Test
    public void aStoredFileOfAnotherVersionIsReplacedByTheAsset() {
        storeAnOldVersion();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertNotEquals("Old?", game.question.questionText);
        SQLiteDatabase db = open();
        assertEquals(2, db.getVersion());
        // Questions1 has the asset's 6 rows, not the single "Old?" row, so the whole file was
        // swapped rather than upgraded in place.
        assertEquals(6, DatabaseUtils.queryNumEntries(db, "Questions1"));
        db.close();

        // The first question loaded through the open that finds the old version comes from the asset too.
        context.deleteDatabase(GameActivity.DATABASE_NAME);
        storeAnOldVersion();
        QuizDatabase quiz = new QuizDatabase(context, GameActivity.DATABASE_NAME);
        assertNotEquals("Old?", quiz.loadRandomQuestion(quiz, "1").questionText);
    }
}
