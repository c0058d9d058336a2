/*
 * Opens a named, versioned SQLite database through the Android open helper with empty creation and
 * upgrade steps, so a database file that already holds its tables is opened as it stands.
 */
package app.quiz.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Plain open helper whose onCreate and onUpgrade do nothing; subclasses override what they need.
 */
public class BaseOpenHelper extends SQLiteOpenHelper {

    public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
