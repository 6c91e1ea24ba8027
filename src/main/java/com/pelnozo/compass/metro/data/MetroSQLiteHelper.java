/*
 * Opens the local metro database at a version supplied by the init processor, creates five tables
 * on first open and hands the new database to the processor to fill. When the stored version
 * differs, onUpgrade drops the tables and runs onCreate again. Every upgrade therefore discards
 * the stored rows and reloads whatever the processor supplies.
 */
package com.pelnozo.compass.metro.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MetroSQLiteHelper extends SQLiteOpenHelper {
	
	private DataInitProcessor dataInitProcessor;
	
	private static final String DATABASE_NAME = "metro.db";

	public MetroSQLiteHelper(DataInitProcessor dataInitProcessor,Context context) {
		// The version comes from the processor, so raising it there is what makes Android call
		// onUpgrade on the next open.
		super(context, DATABASE_NAME, null, dataInitProcessor.getDatabaseVersion());
		this.dataInitProcessor = dataInitProcessor;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("create table "
				+ "city (_id integer primary key autoincrement, "
				+ "code text not null, name text not null, "
				+ "name_ru text, country text not null, country_ru text, "
				+ "color integer not null, "
				+ "latitude real not null, longitude real not null)");
		
		database.execSQL("create table "
				+ "metro_line (_id integer primary key autoincrement, "
				+ "name text not null, name_ru text, color integer not null, "
				+ "letter text, letter_color integer, "
				+ "shape text)");
		
		database.execSQL("create table "
				+ "metro_station (_id integer primary key autoincrement, "
				+ "name text not null, name_ru text, "
				+ "latitude real not null, longitude real not null)");
		
		database.execSQL("create table "
				+ "metro_line_station (metro_line_id integer pimary key,  "
				+ "metro_station_id integer pimary key)");
		
		database.execSQL("create table " +
				"place (_id integer primary key autoincrement, "
				+ "type text not null, code text not null, name text not null, "
				+ "address text not null, "
				+ "latitude real not null, "
				+ "longitude real not null, "
				+ "specifics text null, icon text null, wifi integer null"
				+ ")");
		
		// Seeding runs only after all tables exist. Because onUpgrade ends in onCreate, it also
		// runs again after every version change.
		dataInitProcessor.init(database);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(MetroSQLiteHelper.class.getName(), "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		// Tables are dropped first so the plain create statements in onCreate do not fail on
		// tables that already exist.
		db.execSQL("DROP TABLE IF EXISTS city");		
		db.execSQL("DROP TABLE IF EXISTS metro_line");
		db.execSQL("DROP TABLE IF EXISTS metro_station");		
		db.execSQL("DROP TABLE IF EXISTS metro_line_station");
		db.execSQL("DROP TABLE IF EXISTS place");
		db.execSQL("DROP TABLE IF EXISTS wifi_point");
		onCreate(db);		
	}
}
