/*
 * Turns position and compass readings from two providers into listener updates. A position
 * callback stores the coordinates and pushes each listener the place groups that MetroModel
 * returns for the mode that listener reports. queryUpdates repeats that push on demand. Heading
 * readings only set a target: after start, a chain of one-shot 33 ms timers eases the sent heading
 * toward it until stop. The direction callback and the place lookup both synchronize on this
 * object.
 */
package com.pelnozo.compass.metro.navigation;

import android.os.CountDownTimer;

import com.pelnozo.compass.metro.data.MetroModel;
import com.pelnozo.compass.metro.helpers.LocationProcessHelper;
import com.pelnozo.compass.metro.location.UserStateObserver;
import com.pelnozo.compass.metro.location.UserStateProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MetroNavigatorImpl implements MetroNavigator, UserStateObserver {

    private UserStateProvider userLocationProvider;

    /**
     * Milliseconds, used as both length and interval of each one-shot timer, so a heading goes out
     * roughly every 33 ms.
     */
    private static int USER_DIRECTION_UPDATE_TIME = 33;

    private MetroModel metroModel;

    /**
     * Latest raw heading; currentUserDirection trails it through correctUserDirection.
     */
    private Double targetUserDirection = null;
    private boolean goodAccuracy = false;

    private Double currentUserLatitude = null;

    private Double currentUserLongitude = null;

    private Double currentUserDirection = null;

    private UserDirectionUpdateTimer userDirectionUpdateTimer;

    /**
     * Null until the first location callback, so an earlier queryUpdates sends null for both gps
     * and the groups.
     */
    private Boolean gps = null;

    private Set<MetroNavigatorListener> listeners;

    /**
     * Only the location provider is kept in a field, but this object observes both providers.
     */
    public MetroNavigatorImpl(UserStateProvider userLocationProvider, UserStateProvider userDirectionProvider, MetroModel metroModel){
        listeners = new HashSet<>();
        this.userLocationProvider = userLocationProvider;
        this.metroModel = metroModel;
        this.userLocationProvider.subscribeObserver(this);
        userDirectionProvider.subscribeObserver(this);
    }

    @Override
    public void notifyUserLocation(double lat, double lon, boolean gps) {
        currentUserLatitude = lat;
        currentUserLongitude = lon;
        this.gps = gps;
        for (MetroNavigatorListener listener : listeners){
            listener.updatePlaces(getPlaceGroups(listener.getNavigationMode()), gps);
        }
    }

    @Override
    public void notifyUserDirection(double angle, boolean goodAccuracy) {
        synchronized(this) {
            targetUserDirection = angle;
            this.goodAccuracy = goodAccuracy;
        }
    }

    @Override
    public void queryUpdates() {
        for (MetroNavigatorListener listener : listeners){
            listener.updatePlaces(getPlaceGroups(listener.getNavigationMode()), this.gps);
        }
    }

    @Override
    public void subscribeListener(MetroNavigatorListener metroNavigatorListener) {
        listeners.add(metroNavigatorListener);
    }

    @Override
    public void start() {
        startUserDirectionUpdateTimer();
    }

    @Override
    public void stop() {
        userDirectionUpdateTimer.cancel();
    }

    /**
     * Moves currentUserDirection a tenth of the delta toward the target, capped at 3 degrees per
     * call. With a delta of 50, the step is 5, clamped to 3, so 10 becomes 13; with a delta of 2,
     * the step is 0.2. A first reading snaps to the target, and a null target clears it.
     */
    private void correctUserDirection(){
        if (targetUserDirection == null){
            currentUserDirection = null;
        }
        if (currentUserDirection == null){
            currentUserDirection = targetUserDirection;
        }
        if (currentUserDirection != null){
            double deltaAngle = LocationProcessHelper.getDeltaAngle(currentUserDirection, targetUserDirection);
            double correction = deltaAngle / 10.0;
            if (correction > 3.0){
                correction = 3.0;
            }else if (correction < -3.0){
                correction = -3.0;
            }
            currentUserDirection = currentUserDirection + correction;
            // Wraps a step across north back into range: 359 plus 3 becomes 2.
            if (currentUserDirection < 0.0){
                currentUserDirection = currentUserDirection + 360.0;
            }else if (currentUserDirection > 360.0){
                currentUserDirection = currentUserDirection - 360;
            }
        }
    }

    /**
     * Modes other than SUBWAY, CAFE and WIFI_POINT return null, as does a missing position.
     */
    private List<PlaceGroup> getPlaceGroups(NavigationMode navigationMode) {
        synchronized(this) {
            if (currentUserLatitude == null || currentUserLongitude == null) {
                return null;
            }
            List<PlaceGroup> placeGroups = null;
            if (NavigationMode.SUBWAY.equals(navigationMode)) {
                placeGroups = metroModel.getMetroStationPlaceGroups(currentUserLatitude, currentUserLongitude);
            }else if (NavigationMode.CAFE.equals(navigationMode)) {
                placeGroups = metroModel.getCustomPlaceGroups(currentUserLatitude, currentUserLongitude, "restaurant");
            }else if (NavigationMode.WIFI_POINT.equals(navigationMode)) {
                placeGroups = metroModel.getWiFiPointPlaceGroups(currentUserLatitude, currentUserLongitude);
            }
            return placeGroups;
        }
    }

    private void startUserDirectionUpdateTimer(){
        // A CountDownTimer runs once, so each round needs a new one; with length equal to interval
        // it simply waits 33 ms and then fires onFinish.
        userDirectionUpdateTimer = new UserDirectionUpdateTimer(USER_DIRECTION_UPDATE_TIME, USER_DIRECTION_UPDATE_TIME);
        userDirectionUpdateTimer.start();
    }

    private Double getUserDirection(){
        correctUserDirection();
        return currentUserDirection;
    }

    public class UserDirectionUpdateTimer extends CountDownTimer{

        public UserDirectionUpdateTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            Double userDirection = getUserDirection();
            for (MetroNavigatorListener listener : listeners){
                listener.updateUserDirection(userDirection, goodAccuracy);
            }
            startUserDirectionUpdateTimer();
        }
    }
}
