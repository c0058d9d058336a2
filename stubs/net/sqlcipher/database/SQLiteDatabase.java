package net.sqlcipher.database;

import android.database.Cursor;

/**
 * Stand-in for SQLCipher's SQLiteDatabase, whose native library does not load on the JVM: it
 * hands on to android.database.sqlite, and the file is not encrypted.
 */
public class SQLiteDatabase {

    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public void close() {
        database.close();
    }
}
