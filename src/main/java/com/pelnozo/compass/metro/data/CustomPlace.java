/*
 * Holds one place record as the database returns it: type, name, address, coordinates, icon and a
 * Wi-Fi flag. Every field is set once in the constructor, and the class only reads it after that.
 */
package com.pelnozo.compass.metro.data;

/**
 * A row of table place, as MetroDbOperationHelper reads it.
 */
public class CustomPlace {
    private int id;
    private String type;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private String icon;
    private boolean wifi;

    /**
     * code and specifics are not kept; wifi is the stored integer, 1 meaning the place has Wi-Fi.
     */
    public CustomPlace(int id, String type, String code, String name, String address, String specifics,
                       double latitude, double longitude, String icon, int wifi) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
        // Only the stored value 1 gives true; 0 or any other integer reads as no Wi-Fi.
        this.wifi = wifi == 1;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getIcon() {
        return icon;
    }

    public boolean getWifi() {
        return wifi;
    }
}
