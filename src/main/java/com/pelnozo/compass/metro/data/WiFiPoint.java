/*
 * Holds one Wi-Fi point: its id, organization, business type, address and latitude/longitude. All
 * values are set in the constructor and read through getters; the class has no setters.
 */
package com.pelnozo.compass.metro.data;

/**
 * A Wi-Fi point of an organization, with its business type and address.
 */
public class WiFiPoint {
    private int id;
    private String organization;
    private String business;
    private String address;
    private double latitude;
    private double longitude;

    /**
     * Arguments are stored as given; nothing here checks for null strings or coordinate ranges.
     */
    public WiFiPoint(int id, String organization, String business, String address, double latitude, double longitude) {
        this.id = id;
        this.organization = organization;
        this.business = business;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getId() {
        return id;
    }

    public String getOrganization() {
        return organization;
    }

    public String getBusiness() {
        return business;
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
}
