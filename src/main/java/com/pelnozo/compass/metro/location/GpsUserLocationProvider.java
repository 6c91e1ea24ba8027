/*
 * Tracks the user's position from the GPS and network location providers and forwards each
 * accepted fix to subscribed observers. It remembers the last forwarded coordinates for
 * getLatitude and getLongitude. start requests updates from both providers with this object as
 * listener, and stop removes them. A network fix is passed on only when no GPS fix has arrived
 * within the last five seconds.
 */
package com.pelnozo.compass.metro.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class GpsUserLocationProvider implements UserStateProvider, LocationListener {

    private static final long LOCATION_UPDATE_MINTIME = 1000; //1 sec
    private static final long LOCATION_UPDATE_MINDISTANCE = 5; //5 meters

    private LocationManager locationManager;
    /**
     * Wall-clock time in milliseconds when the last GPS fix arrived; null until the first one.
     */
    private Long gpsLastLocationTimestamp = null;
    private Set<UserStateObserver> userLocationObservers = new HashSet<>();

    private Double lastLatitude;
    private Double lastLongitude;

    public GpsUserLocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void subscribeObserver(UserStateObserver userLocationObserver) {
        userLocationObservers.add(userLocationObserver);
    }

    @Override
    public void start() {
        // Requesting updates needs location permission at runtime; without it, LocationManager
        // throws SecurityException.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                LOCATION_UPDATE_MINTIME, LOCATION_UPDATE_MINDISTANCE, this);

        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                LOCATION_UPDATE_MINTIME, LOCATION_UPDATE_MINDISTANCE, this);
    }

    @Override
    public void stop() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The time of receipt, not the fix's own time, decides whether GPS counts as current.
        Long locationTimestamp = Calendar.getInstance().getTime().getTime();
        // GPS fixes are always forwarded with isGPS true and restart the five-second window in
        // which network fixes are dropped. For a GPS fix at 10000 ms, a network fix at 13000 (gap
        // 3000) is ignored, while one at 16000 (gap 6000) is forwarded with isGPS false.
        if(location.getProvider().equals(LocationManager.GPS_PROVIDER)) {
            gpsLastLocationTimestamp = locationTimestamp;
            for(UserStateObserver userLocationObserver : userLocationObservers) {
                lastLatitude = location.getLatitude();
                lastLongitude = location.getLongitude();
                userLocationObserver.notifyUserLocation(location.getLatitude(), location.getLongitude(), true);
            }
        }
        else if(gpsLastLocationTimestamp == null || locationTimestamp - gpsLastLocationTimestamp > 5000) {
            for(UserStateObserver userLocationObserver : userLocationObservers) {
                lastLatitude = location.getLatitude();
                lastLongitude = location.getLongitude();
                userLocationObserver.notifyUserLocation(location.getLatitude(), location.getLongitude(), false);
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public boolean isGpsProviderAvailable() {
        // Reports whether the provider is switched on, not whether a fix exists.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public boolean isNetworkProviderAvailable() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public Double getLatitude() {
        return lastLatitude;
    }

    @Override
    public Double getLongitude() {
        return lastLongitude;
    }
}
