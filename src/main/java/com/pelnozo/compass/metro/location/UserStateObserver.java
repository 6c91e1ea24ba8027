package com.pelnozo.compass.metro.location;

/**
 * Callback for position fixes and heading updates from a UserStateProvider.
 */
public interface UserStateObserver {

    void notifyUserLocation(double latitude, double longitude, boolean isGPS);

    void notifyUserDirection(double angle, boolean accurate);
}
