/*
 * Read interface over metro data. It returns groups of stations, custom places of a given type or
 * Wi-Fi points near a coordinate, plus the full list of station names used for autocomplete.
 */
package com.pelnozo.compass.metro.data;

import com.pelnozo.compass.metro.navigation.PlaceGroup;

import java.util.List;

public interface MetroModel {
    List<PlaceGroup> getMetroStationPlaceGroups(double latitude, double longitude);

    List<PlaceGroup> getCustomPlaceGroups(double latitude, double longitude, String placeType);

    List<PlaceGroup> getWiFiPointPlaceGroups(double latitude, double longitude);

    List<String> getMetroStationNames();
}
