/*
 * Pushes nearby place groups and user heading to subscribed listeners.
 */
package com.pelnozo.compass.metro.navigation;

public interface MetroNavigator {
    void subscribeListener(MetroNavigatorListener metroNavigatorListener);
    void start();
    void stop();
    void queryUpdates();
}
