/*
 * Records viewed products in k3_product_record, keyed by article number, and reads them back
 * newest first. A lazily created singleton holds one open helper, and each method opens the
 * database, runs one statement and closes it again. insert first looks up the article number and
 * turns into update for a known product, which refreshes that row's datetime instead of adding a
 * second row. The seven-day query and the cleanup use the same cutoff: local midnight seven days
 * back.
 */
package com.qualedex.application.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualedex.application.IpifaApplication;
import com.qualedex.application.model.Product;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 商品浏览过记录
 *
 */
public class ProductDbHelper {

    public static final String DATABASE_TABLE_NAME = "k3_product_record";

    /**
     * The helper is built from the application instance rather than a caller's context, so the
     * long-lived singleton keeps no screen alive.
     */
    IpifaSQLiteOpenHelper mIpifaSQLiteOpenHelper = new IpifaSQLiteOpenHelper(IpifaApplication.getInstance());

    private static ProductDbHelper INSTANCE;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ProductDbHelper getImpl() {
        if (INSTANCE == null) {
            INSTANCE = new ProductDbHelper();
        }
        return INSTANCE;
    }

    public void clear() {
        SQLiteDatabase db = mIpifaSQLiteOpenHelper.getWritableDatabase();
        db.execSQL("delete from " + DATABASE_TABLE_NAME);
        db.close();
    }

    /**
     * The meaning of the return value depends on the branch. A new article number returns the new
     * row id, or -1 if the insert fails. A known one returns the count of updated rows.
     */
    public long insert(Product product) {
        // This lookup opens and closes the database on its own before this method opens it again.
        Product p = queryById(product.getArt_num());
        if (p == null) {
            ContentValues values = new ContentValues(5);
            values.put("id", product.getArt_num());
            values.put("name", product.getBrand());
            values.put("image", product.getIndex_image());
            values.put("price", product.getPrice());
            // The current epoch milliseconds are what query sorts by and what both seven-day
            // methods compare against.
            values.put("datetime", System.currentTimeMillis());

            SQLiteDatabase db = mIpifaSQLiteOpenHelper.getWritableDatabase();
            long flag = db.insert(DATABASE_TABLE_NAME, null, values);
            db.close();
            return flag;
        } else {
            return update(product);
        }
    }

    public int delete(String artNum) {
        String[] selectionArgs = {artNum};
        SQLiteDatabase db = mIpifaSQLiteOpenHelper.getWritableDatabase();
        // Returns how many rows were removed, which is 0 when no row has this article number.
        int flag = db.delete(DATABASE_TABLE_NAME, "id=?", selectionArgs);
        db.close();
        return flag;
    }

    /**
     * Rows come back newest first, so if several rows share an id, the most recent one is
     * returned. Returns null when nothing matches.
     */
    public Product queryById(String id) {
        String selection = "id=?";
        String[] selectionArgs = {id};

        List<Product> lstProducts = query(selection, selectionArgs);
        if (lstProducts != null && lstProducts.size() > 0) {
            return lstProducts.get(0);
        }
        return null;
    }

    public List<Product> queryAll() {
        return query(null, null);
    }

    /**
     * Example: called at 15:30 on the 10th, the calendar moves to 00:00:00 on the 3rd, and only
     * records saved after that moment are returned.
     */
    public List<Product> queryLastly7Days() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        String selection = "datetime > ?";
        // Subtracting from DAY_OF_MONTH rolls back across a month boundary. For example, the 3rd
        // minus seven days lands near the end of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        String[] selectionArgs = {String.valueOf(calendar.getTimeInMillis())};

        return query(selection, selectionArgs);
    }

    /**
     * A null selection and null arguments match every row. Only four columns are read, so datetime
     * is never copied into a Product. Returns an empty list, never null, when nothing matches.
     */
    private List<Product> query(String selection, String[] selectionArgs) {
        String[] columns = new String[]{"id", "name", "image", "price"};
        List<Product> products = new ArrayList<Product>();

        SQLiteDatabase db = mIpifaSQLiteOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE_NAME,
                columns, selection,
                selectionArgs, null, null, "datetime desc", null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int count = cursor.getCount();
            for (int i = 0; i < count; i++) {
                Product product = new Product();
                product.setArt_num(cursor.getString(cursor.getColumnIndex("id")));
                product.setBrand(cursor.getString(cursor.getColumnIndex("name")));
                product.setIndex_image(cursor.getString(cursor.getColumnIndex("image")));
                product.setPrice(cursor.getString(cursor.getColumnIndex("price")));

                // The product is already filled at this point, so advancing the cursor before add
                // does not shift any values.
                cursor.moveToNext();
                products.add(product);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }

        return products;
    }

    /**
     * Counts rows by loading every id and reading the cursor's row count, giving 0 for an empty
     * table.
     */
    public int queryCount() {
        int count = 0;
        String[] columns = new String[]{"id"};
        SQLiteDatabase db = mIpifaSQLiteOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE_NAME, columns, null, null, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            count = cursor.getCount();
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return count;
    }

    /**
     * Matches on article number, so every row with that id gets the new name, image, price and a
     * fresh timestamp. Returns the number of rows changed.
     */
    public int update(Product product) {
        String[] selectionArgs = {product.getArt_num()};
        ContentValues values = new ContentValues(4);
        values.put("name", product.getBrand());
        values.put("image", product.getIndex_image());
        values.put("price", product.getPrice());
        values.put("datetime", System.currentTimeMillis());
        SQLiteDatabase db = mIpifaSQLiteOpenHelper.getWritableDatabase();
        return db.update(DATABASE_TABLE_NAME, values, " id=?", selectionArgs);
    }

    /**
     * Uses the same midnight-minus-seven-days cutoff as queryLastly7Days, so together they split
     * the table: this deletes exactly the rows that query would leave out.
     */
    public void deleteBeforeItem() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        SQLiteDatabase db = mIpifaSQLiteOpenHelper.getWritableDatabase();
        db.delete(DATABASE_TABLE_NAME, "datetime<?", new String[]{String.valueOf(calendar.getTimeInMillis())});
        if (db != null) {
            db.close();
        }
    }

    /**
     * Removes every row through the delete API. clear() has the same effect using raw SQL.
     */
    public void clearData() {
        SQLiteDatabase db = mIpifaSQLiteOpenHelper.getWritableDatabase();
        db.delete(DATABASE_TABLE_NAME, null, null);
        if (db != null) {
            db.close();
        }
    }
}
