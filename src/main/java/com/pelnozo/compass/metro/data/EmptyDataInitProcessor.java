/*
 * No-op DataInitProcessor that leaves the database untouched and reports version 0.
 */
package com.pelnozo.compass.metro.data;

import android.database.sqlite.SQLiteDatabase;

public class EmptyDataInitProcessor implements DataInitProcessor {
    @Override
    public void init(SQLiteDatabase database) {

    }

    @Override
    public int getDatabaseVersion() {
        return 0;
    }
}
