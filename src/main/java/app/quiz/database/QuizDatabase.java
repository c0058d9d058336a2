package app.quiz.database;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.util.QueryBuilder;

/**
 * Helper for an SQLCipher database copied from assets. Version 2 is passed so that an installed
 * file with another version runs onUpgrade, and getReadableDatabase then replaces it.
 */
public class QuizDatabase extends SQLiteOpenHelper {
    public static String databasePath = "", databaseName = "";
    public Context context;
    public SQLiteDatabase database;
    public QuizDatabase instance;
    /**
     * Set by onUpgrade, which runs while the helper holds the file open in a transaction;
     * getReadableDatabase replaces the file once the helper has closed it.
     */
    public boolean replaceFile;

    public QuizDatabase(Context context, String name) {
        super(context, name, null, 2);
        // Both fields are static, so the instance built last sets the name and path that every
        // instance, copyDatabaseFromAssets and getReadableDatabase use.
        databaseName = name;
        this.context = context;
        databasePath = context.getDatabasePath(name).getAbsolutePath();
    }


    public synchronized QuizDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new QuizDatabase(context, databaseName);
        }
        return instance;
    }


    public Question loadRandomQuestion(QuizDatabase quizDatabase, String category) {

        database = quizDatabase.getReadableDatabase("!@#$%^&*()");

        String tableName = QueryBuilder.buildTableName("Questions", category);
        // The orderBy text carries "LIMIT 1", so at most one random row comes back.
        Cursor cursor = database.query(tableName, new String[]{"*"}, null, null, null, null, " RANDOM() LIMIT 1");

        cursor.moveToFirst();

        Map<String, String> answers = new HashMap<>();
        String correctAnswer = "";
        String questionText = "";

        // On an empty table the loop never runs and the question has empty text, no answers and an
        // empty correct answer.
        while (!cursor.isAfterLast()) {
            // Columns are read by position: 1 is the text, 2 to 5 the answers, 6 the correct one;
            // double quotes are removed from each.
            questionText = cursor.getString(1).replace("\"", "");
            answers.put("1", cursor.getString(2).replace("\"", ""));
            answers.put("2", cursor.getString(3).replace("\"", ""));
            answers.put("3", cursor.getString(4).replace("\"", ""));
            answers.put("4", cursor.getString(5).replace("\"", ""));
            correctAnswer = cursor.getString(6).replace("\"", "");

            cursor.moveToNext();
        }

        cursor.close();
        // The database is closed after each call, so every call reopens it with the passphrase.
        database.close();

        Question question = new Question(answers, correctAnswer, questionText, "");

        return question;
    }


    public final void copyDatabaseFromAssets() {

        try (InputStream myInput = context.getAssets().open(databaseName);
             OutputStream myOutput = new FileOutputStream(databasePath)) {

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, so only positive counts are written.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            // Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is removed and the caller stops, so the next start copies the asset
            // again.
            new File(databasePath).delete();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        replaceFile = oldVersion != newVersion;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        SQLiteDatabase db = super.getReadableDatabase(password);
        // Each step has its own try, so a failure in one never stops the later asset copy.
        if (replaceFile) {
            replaceFile = false;

            try {
                close();
            } catch (Exception e) {
            }

            try {
                context.deleteDatabase(databaseName);
                new ResettableDatabase(context, databaseName);
            } catch (Exception e) {
            }

            try {
                File aDatabase = new File(QuizDatabase.databasePath);
                aDatabase.deleteOnExit();
            } catch (Exception e) {
            }

            try {
                copyDatabaseFromAssets();
            } catch (Exception e) {
            }
            db = super.getReadableDatabase(password);
        }
        return db;
    }

    @Override
    public synchronized void close() {
        // Closes the handle opened by loadRandomQuestion before the helper's own.
        if (database != null)
            database.close();
        super.close();
    }
}
