package com.pelnozo.compass.metro.data;

import com.pelnozo.compass.metro.navigation.PlaceGroup;

import java.util.List;

public interface MetroModel {
    /**
     * Longitude comes before latitude in these signatures, the reverse of the database helpers.
     */
    List<PlaceGroup> getMetroStationPlaceGroups(double longitude, double latitude);

    List<PlaceGroup> getCustomPlaceGroups(double longitude, double latitude, String placeType);

    List<PlaceGroup> getWiFiPointPlaceGroups(double longitude, double latitude);

    List<String> getMetroStationNames();
}
