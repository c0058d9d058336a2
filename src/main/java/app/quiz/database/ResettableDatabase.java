/*
 * Gives the helper a version drawn at random; onUpgrade with unequal versions deletes the named
 * database and constructs a new helper, and otherwise defers to the parent.
 */
package app.quiz.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Random;

public class ResettableDatabase extends BaseOpenHelper {

    /**
     * Picked once when the class loads, in the range 0 to 99, so every instance in one process
     * shares it.
     */
    public static final int randomVersion = new Random().nextInt(100);
    public String databaseName = "";
    public Context context;

    public ResettableDatabase(Context context, String name) {
        super(context, name, null, randomVersion);
        this.context = context;
        databaseName = name;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            if (oldVersion != newVersion) {
                context.deleteDatabase(databaseName);
                new ResettableDatabase(context, databaseName);
            } else {
                super.onUpgrade(db, oldVersion, newVersion);
            }
        } catch (Exception e) {
        }
    }
}
