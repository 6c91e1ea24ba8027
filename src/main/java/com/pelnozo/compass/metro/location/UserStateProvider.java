package com.pelnozo.compass.metro.location;

/**
 * Source of user position and heading that pushes updates to subscribed observers between start
 * and stop.
 */
public interface UserStateProvider {

    void subscribeObserver(UserStateObserver userLocationObserver);

    void start();

    void stop();

    boolean isGpsProviderAvailable();

    boolean isNetworkProviderAvailable();

    Double getLatitude();

    Double getLongitude();
}
