/*
 * Receives place groups for the mode it reports, and heading updates with an accuracy flag.
 */
package com.pelnozo.compass.metro.navigation;

import java.util.List;

public interface MetroNavigatorListener {
    NavigationMode getNavigationMode();
    void updatePlaces(List<PlaceGroup> placeGroups, Boolean gps);
    void updateUserDirection(Double direction, boolean goodAccuracy);
}
