/*
 * Owns a MetroSQLiteHelper built from a DataInitProcessor and hands out one writable database,
 * opened on the first request and reused afterwards.
 */
package com.pelnozo.compass.metro.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class MetroSQLiteDatasource {

    private SQLiteDatabase database;
    private MetroSQLiteHelper dbHelper;

    public MetroSQLiteDatasource(DataInitProcessor dataInitProcessor, Context context) {
        dbHelper = new MetroSQLiteHelper(dataInitProcessor, context);
    }

    public void close() {
        dbHelper.close();
    }

    public SQLiteDatabase getDatabase() {
        // Only the first call reaches the helper; later calls return the same handle.
        if (database == null) {
            database = dbHelper.getWritableDatabase();
        }
        return database;

    }
}
