/*
 * Contract for filling a SQLiteDatabase with data and reporting the version number that data
 * belongs to.
 */
package com.pelnozo.compass.metro.data;

import android.database.sqlite.SQLiteDatabase;

public interface DataInitProcessor {
    void init(SQLiteDatabase database);
    int getDatabaseVersion();
}
