/*
 * Queries SQLite's schema table to tell whether a table with the given name exists.
 */
package com.qualedex.application.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBUtils {

    /**
     * 表是否已存在
     */
    public static boolean isTableExists(SQLiteDatabase db, String tableName) {
        // The name is passed as a bound argument, not spliced into the SQL text.
        Cursor cursor = db.rawQuery("select count(*) from sqlite_master where type = 'table' and name = ?", new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
