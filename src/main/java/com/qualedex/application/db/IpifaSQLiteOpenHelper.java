/*
 * Creates and opens the local SQLite database that holds the k3_product_record table. onCreate
 * runs the table statement inside a transaction. onUpgrade commits an empty transaction when the
 * version rises, and otherwise reruns onCreate.
 */
package com.qualedex.application.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class IpifaSQLiteOpenHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "ipifa.db";
    private final static int DB_VERSION = 1;

    /**
     * Opens the fixed database name at version 1 with the default cursor factory.
     */
    public IpifaSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public IpifaSQLiteOpenHelper(Context context, String name,
                                 SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Because of "if not exists", running this against a database that already has the table keeps
     * the table and its rows. The id column holds the key that ProductDbHelper looks up, and
     * datetime holds epoch milliseconds.
     */
    public final static String TABLE_BROWSE_PRODUCT = "create table if not exists k3_product_record" +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "id varchar(16)," +
            "name varchar(50)," +
            "image varchar(120)," +
            "price varchar(8)," +
            "datetime long)";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            // 浏览过的商品
            if (!DBUtils.isTableExists(db, TABLE_BROWSE_PRODUCT)) {
                db.execSQL(TABLE_BROWSE_PRODUCT);
            }

            // This line is only reached when execSQL did not throw. If it is skipped,
            // endTransaction rolls back, so a failure leaves no table and the exception is only
            // printed.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A higher version commits an empty transaction, so the schema and rows stay unchanged.
        // Any other pair falls back to onCreate, whose if-not-exists statement is harmless on an
        // existing table.
        if (newVersion > oldVersion) {
            db.beginTransaction();
            try {
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            }
            db.endTransaction();
        } else {
            onCreate(db);
        }
    }
}
