/*
 * Static helpers that write cities, places, metro lines and stations into SQLite and read them
 * back as model objects. Writers build ContentValues and return the new row id narrowed to int.
 * createMetroStation also links the station to its lines through the metro_line_station table,
 * which getMetroStationLines later joins on. Readers select rows inside a latitude/longitude box
 * around a point, or whole tables, copy each cursor row into a LinkedList and close the cursor in
 * a finally block. When the ru flag is set, the *_ru columns are preferred, and the base column is
 * used where they are null.
 */
package com.pelnozo.compass.metro.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedList;
import java.util.List;

public class MetroDbOperationHelper {


    /**
     * Latitude and longitude are stored from floats, so they carry only float precision.
     */
    public static int createCity(SQLiteDatabase database, String code, String name, String nameRu, String country,
                                 String countryRu, int color, float latitude, float longitude) {
        ContentValues values = new ContentValues();
        values.put("code", code);
        values.put("name", name);
        values.put("name_ru", nameRu);
        values.put("country", country);
        values.put("country_ru", countryRu);
        values.put("color", color);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        // insert returns the row id as a long, or -1 when the row could not be inserted; the cast
        // keeps -1 as -1.
        return (int) database.insert("city", null, values);
    }

    /**
     * Leaves icon and wifi unset, so those columns take whatever default the place table gives
     * them.
     */
    public static int createPlace(SQLiteDatabase database, String type, String code, String name, String address,
                                  String specifics, float latitude, float longitude) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("code", code);
        values.put("name", name);
        values.put("address", address);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("specifics", specifics);
        return (int) database.insert("place", null, values);
    }

    public static int createPlace(SQLiteDatabase database, String type, String code, String name, String address,
                                  String specifics, float latitude, float longitude, String icon, boolean wifi) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("code", code);
        values.put("name", name);
        values.put("address", address);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("specifics", specifics);
        values.put("icon", icon);
        // The boolean wifi flag is stored as 1 or 0, which getWifiCustomPlaces matches with wifi =
        // 1.
        values.put("wifi", wifi);
        return (int) database.insert("place", null, values);
    }

    /**
     * Chains to the full overload with letter, letter color and shape all null.
     */
    public static int createMetroLine(SQLiteDatabase database, String name, String nameRu, int color) {
        return createMetroLine(database, name, nameRu, color, null, null, null);
    }

    public static int createMetroLine(SQLiteDatabase database, String name, String nameRu, int color, String letter,
                                      Integer letterColor) {
        return createMetroLine(database, name, nameRu, color, letter, letterColor, null);
    }

    public static int createMetroLine(SQLiteDatabase database, String name, String nameRu, int color, String letter,
                                      Integer letterColor, String shape) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("name_ru", nameRu);
        values.put("color", color);
        values.put("letter", letter);
        values.put("letter_color", letterColor);
        // A null shape is stored as null; MetroLine turns it into "CIRCLE" when the line is read.
        values.put("shape", shape);
        return (int) database.insert("metro_line", null, values);
    }

    public static int createMetroStation(SQLiteDatabase database, String name, String nameRu,
                                         int metroLineId, float latitude, float longitude) {
        // Wraps the single line id in a list so both overloads share one insert path.
        List<Integer> metroLineIds = new LinkedList<>();
        metroLineIds.add(metroLineId);
        return createMetroStation(database, name, nameRu, metroLineIds, latitude, longitude);
    }

    public static int createMetroStation(SQLiteDatabase database, String name, String nameRu,
                                         List<Integer> metroLineIds, float latitude, float longitude) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("name_ru", nameRu);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        // The station row is inserted first because each relation row needs its id.
        int metroStationId = (int) database.insert("metro_station", null, values);

        // create relations metro line - to - station
        for (Integer metroLineId : metroLineIds) {
            ContentValues relationValues = new ContentValues();
            relationValues.put("metro_line_id", metroLineId);
            relationValues.put("metro_station_id", metroStationId);
            database.insert("metro_line_station", null, relationValues);
        }

        return metroStationId;
    }

    public static List<MetroStation> getAllMetroStations(SQLiteDatabase database, double latitude,
            double longitude, double latRange, double lonRange, boolean ru) {
        List<MetroStation> result = new LinkedList<>();
        // A station passes when its latitude is within latRange of the given latitude and its
        // longitude is within lonRange. For example, latitude 55.75 with latRange 0.01 keeps
        // latitudes from 55.74 to 55.76.
        String query =
                "select "
                        + "metro_station._id, metro_station.name, metro_station.name_ru, metro_station.latitude, metro_station.longitude "
                        + "from metro_station "
                        + "where abs(metro_station.latitude - ?) <= cast(? as float) and abs(metro_station.longitude - ?) <= cast(? as float) "
                        + "order by metro_station._id";

        // Arguments are bound as text in placeholder order: latitude, latRange, longitude,
        // lonRange. The ranges are cast to float in SQL so the comparison is numeric.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(latitude), String.valueOf(latRange), String.valueOf(longitude), String.valueOf(lonRange)});

        try {
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // never runs and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Column 2 is name_ru and column 1 is the base name. The base name is used when ru
                // is false or name_ru is null.
                String stationName = (ru && (cursor.getString(2) != null)) ? cursor.getString(2) : cursor.getString(1);
                MetroStation metroStation = new MetroStation(cursor.getInt(0), stationName, cursor.getFloat(3), cursor.getFloat(4));
                result.add(metroStation);
                cursor.moveToNext();
            }
            return result;
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
    }

    public static List<CustomPlace> getCustomPlaces(SQLiteDatabase database, double latitude,
            double longitude, double latRange, double lonRange, String placeType) {
        List<CustomPlace> result = new LinkedList<>();
        // Same box filter as for stations, restricted to one place type.
        String query =
                "select "
                        + "place._id, place.type, place.code, place.name, place.address,"
                        + " place.specifics, place.latitude, place.longitude, place.icon, place.wifi "
                        + "from place "
                        + "where abs(place.latitude - ?) <= cast(? as float) and abs(place.longitude - ?) <= cast(? as float) and "
                        + "type = ?"
                        + "order by place._id";

        // The fifth argument binds the type filter.
        Cursor cursor = database.rawQuery(query,
                new String[]{String.valueOf(latitude), String.valueOf(latRange),
                        String.valueOf(longitude), String.valueOf(lonRange), placeType});

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Arguments follow the select order, and wifi is read back as an int.
                CustomPlace customPlace = new CustomPlace(
                        cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getFloat(6), cursor.getFloat(7), cursor.getString(8),
                        cursor.getInt(9));
                result.add(customPlace);
                cursor.moveToNext();
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public static List<CustomPlace> getWifiCustomPlaces(SQLiteDatabase database, double latitude,
                                                    double longitude, double latRange, double lonRange) {
        List<CustomPlace> result = new LinkedList<>();
        // Same box filter, limited to places flagged with wifi, whatever their type.
        String query =
                "select "
                        + "place._id, place.type, place.code, place.name, place.address,"
                        + " place.specifics, place.latitude, place.longitude, place.icon, place.wifi "
                        + "from place "
                        + "where abs(place.latitude - ?) <= cast(? as float) and abs(place.longitude - ?) <= cast(? as float) and "
                        + "wifi = 1 "
                        + "order by place._id";

        Cursor cursor = database.rawQuery(query,
                new String[]{String.valueOf(latitude), String.valueOf(latRange),
                        String.valueOf(longitude), String.valueOf(lonRange)});

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CustomPlace customPlace = new CustomPlace(
                        cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getFloat(6), cursor.getFloat(7), cursor.getString(8),
                        cursor.getInt(9));
                result.add(customPlace);
                cursor.moveToNext();
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public static List<MetroLine> getMetroStationLines(SQLiteDatabase database, int metroStationId, boolean ru) {
        List<MetroLine> result = new LinkedList<>();
        // Starts from the link table and joins each linked line. Ordering by line id gives a
        // station's lines in a stable order.
        String query =
                "select "
                        + "metro_line._id, metro_line.name, metro_line.name_ru, metro_line.color, metro_line.letter, metro_line.letter_color, metro_line.shape "
                        + "from metro_line_station "
                        + "left join metro_line on metro_line._id = metro_line_station.metro_line_id "
                        + "where metro_line_station.metro_station_id = ? "
                        + "order by metro_line_station.metro_line_id";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(metroStationId)});

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String lineName = (ru && (cursor.getString(2) != null)) ? cursor.getString(2) : cursor.getString(1);
                // The constructor takes shape before text color, so column 6 (shape) is passed
                // before column 5 (letter_color).
                MetroLine metroLine = new MetroLine(
                        cursor.getInt(0), lineName, cursor.getInt(3), cursor.getString(4), cursor.getString(6), cursor.getInt(5));
                result.add(metroLine);
                cursor.moveToNext();
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public static List<City> getAllCities(
            SQLiteDatabase database, double latitude, double longitude, boolean ru) {
        List<City> result = new LinkedList<>();
        // Reads the whole city table with no filter.
        String query =
                "select "
                        + "_id, code, name, name_ru, country, country_ru, latitude, longitude, color "
                        + "from city";

        Cursor cursor = database.rawQuery(query, null);

        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Columns 3 and 5 are name_ru and country_ru; columns 2 and 4 are the fallbacks.
                String name = (ru && (cursor.getString(3) != null)) ? cursor.getString(3) : cursor.getString(2);
                String country = (ru && (cursor.getString(5) != null)) ? cursor.getString(5) : cursor.getString(4);
                // Column 1 is the city code, which City uses to find its icon; color is column 8.
                City city = new City(cursor.getInt(0), cursor.getString(1), name,
                        country, cursor.getInt(8), cursor.getFloat(6), cursor.getFloat(7));
                result.add(city);
                cursor.moveToNext();
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public static List<String> getAllMetroStationNames(SQLiteDatabase database, boolean ru) {
        // There is no ORDER BY, so names come back in whatever order SQLite returns the rows, and
        // duplicates are kept.
        String query = "select name, name_ru from metro_station";

        Cursor cursor = database.rawQuery(query, null);
        List<String> result = new LinkedList<>();
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Uses name_ru when ru is set and the value is non-null, otherwise name.
                result.add((ru && (cursor.getString(1) != null)) ? cursor.getString(1) : cursor.getString(0));
                cursor.moveToNext();
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
