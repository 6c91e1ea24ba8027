/*
 * Derives the device heading from accelerometer and magnetometer readings and pushes it to
 * subscribed observers; it never reports a position. start registers this listener for three
 * sensors, and stop unregisters all of them. Each event copies the newest vector into its buffer
 * and recomputes the rotation matrix from both buffers. When that succeeds, it sends the azimuth
 * in degrees with an accuracy flag taken from the last magnetometer accuracy.
 */
package com.pelnozo.compass.metro.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.HashSet;
import java.util.Set;

public class AdvancedUserLocationProvider implements UserStateProvider, SensorEventListener {

    private SensorManager sensorManager;

    /**
     * Null until the magnetometer reports an accuracy, and null counts as inaccurate.
     */
    private Integer magneticFieldAccuracy;

    private Set<UserStateObserver> userLocationObservers = new HashSet<UserStateObserver>();

    /**
     * Latest gravity and geomagnetic vectors. They keep their values between events, so an update
     * from either sensor recomputes with the other sensor's most recent reading.
     */
    private float[] mGravs = new float[3];
    private float[] mGeoMags = new float[3];

    private float[] mInclinationM = new float[16];
    private float[] mRotationM = new float[16];
    private float[] mOrientation = new float[3];

    public AdvancedUserLocationProvider(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void subscribeObserver(UserStateObserver userLocationObserver) {
        userLocationObservers.add(userLocationObserver);
    }

    @Override
    public void start() {
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public boolean isGpsProviderAvailable() {
        return false;
    }

    @Override
    public boolean isNetworkProviderAvailable() {
        return false;
    }

    @Override
    public Double getLatitude() {
        return null;
    }

    @Override
    public Double getLongitude() {
        return null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if(sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticFieldAccuracy = accuracy;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(event.values, 0, mGravs, 0, 3);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, mGeoMags, 0, 3);
                magneticFieldAccuracy = event.accuracy;
                break;
        }

        if (mGravs != null && mGeoMags != null) {
            // getRotationMatrix returns false when it cannot derive a matrix, for instance near
            // free fall, and then nothing is sent.
            boolean success = sensorManager.getRotationMatrix(
                    mRotationM, mInclinationM, mGravs, mGeoMags);
            if (success) {
                sensorManager.getOrientation(mRotationM, mOrientation);
                for(UserStateObserver userLocationObserver : userLocationObservers) {
                    // Accurate means an accuracy has been seen and it is not
                    // SENSOR_STATUS_UNRELIABLE.
                    boolean accuracy = magneticFieldAccuracy != null && !magneticFieldAccuracy.equals(SensorManager.SENSOR_STATUS_UNRELIABLE);
                    // The azimuth from getOrientation is in radians within [-π, π], so 1.5708
                    // becomes 90 and headings range from -180 to 180 degrees.
                    userLocationObserver.notifyUserDirection(mOrientation[0] * 180f / Math.PI, accuracy);
                }
            }
        }
    }
}
