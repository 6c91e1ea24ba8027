/*
 * Immutable description of a city read from the database. It holds a name and country (already
 * localized by the reader), a color, a center point and a city code. The code is used to look up
 * an icon in a shared static table.
 */
package com.pelnozo.compass.metro.data;

import com.pelnozo.compass.metro.R;

import java.util.HashMap;
import java.util.Map;

public class City {
    private int id;
    private String name;
    private String country;
    private int color;
    private String code;

    private double latitude;
    private double longitude;

    /**
     * Shared by all instances. Each constructor call puts the same six code-to-drawable pairs, so
     * repeated puts just replace identical entries.
     */
    private static final Map<String,Integer> cityResourcesMap = new HashMap<String, Integer>();

    public City(int id, String code, String name, String country, int color, double latitude, double longitude) {
        cityResourcesMap.put("moscow",R.drawable.moscow_metro);
        cityResourcesMap.put("spb",R.drawable.spb_metro);
        cityResourcesMap.put("newyork",R.drawable.newyork_subway);
        cityResourcesMap.put("london",R.drawable.london_tube);
        cityResourcesMap.put("almaty",R.drawable.almaty_metro);
        cityResourcesMap.put("kiev",R.drawable.kiev_metro);

        this.id = id;
        this.name = name;
        this.code = code;
        this.country = country;
        this.color = color;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public int getColor() {
        return color;
    }

    /**
     * Returns null for any code that is not one of the six keys, so callers must handle a missing
     * icon.
     */
    public Integer getIconResource() {
        return cityResourcesMap.get(code);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
