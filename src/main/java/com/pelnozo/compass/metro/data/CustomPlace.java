package com.pelnozo.compass.metro.data;

/**
 * A row of table place, as MetroDbOperationHelper reads it.
 */
public class CustomPlace {
    private int id;
    private String type;
    private String code;
    private String name;
    private String address;
    private String specifics;
    private double latitude;
    private double longitude;
    private String icon;
    private boolean wifi;

    /**
     * wifi is the stored integer: 1 means the place has Wi-Fi.
     */
    public CustomPlace(int id, String type, String code, String name, String address, String specifics,
                       double latitude, double longitude, String icon, int wifi) {
        this.id = id;
        this.type = type;
        this.code = code;
        this.name = name;
        this.address = address;
        this.specifics = specifics;
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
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
