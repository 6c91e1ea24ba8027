/*
 * Test helper that runs LondonCompassActivity under Robolectric and acts as the device would.
 * open() clears owned purchases, grants location permissions and registers the two sensors before
 * building the activity. fix() then pushes a GPS location and heading() sends a matching
 * accelerometer and magnetic reading. rows() and message() read back what the screen shows. open()
 * must run before heading, because send looks up the sensors that open() added.
 */
package com.pelnozo.compass.london;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.billing.IabHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part for LondonCompassActivity: location permission, a GPS fix through the
 * location manager, and accelerometer and magnetic readings through the sensor manager.
 */
public class CompassScreen {

	/**
	 * Permissions and sensors are set up before setup(), which takes the activity through create,
	 * start and resume, so they are already in place while it starts.
	 */
	public static ActivityController<LondonCompassActivity> open() {
		// Clears owned items so each screen starts as the demo version unless a test calls
		// markOwned.
		IabHelper.clearOwned();
		Application application = RuntimeEnvironment.getApplication();
		shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
		return Robolectric.buildActivity(LondonCompassActivity.class).setup();
	}

	public static void fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		shadowOf(locationManager()).simulateLocation(location);
		// Runs pending main-looper work so the callbacks posted by the location update are handled
		// before the test reads the screen.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A device lying flat, its top turned the given degrees east of magnetic north.
	 */
	public static void heading(double degrees, int magneticAccuracy) {
		// Gravity lies along +z. The horizontal field (-30 sin θ, 30 cos θ) has magnitude 30 and
		// points at north in device axes: at θ=0 it lies along +y, the device top; at θ=90 it lies
		// along -x, to the left, where north is when the top faces east. The -40 z part is the
		// downward field component.
		double radians = Math.toRadians(degrees);
		// The accelerometer always reports high accuracy; only the magnetic accuracy comes from
		// the caller, so tests can trigger the inaccurate compass warning.
		send(Sensor.TYPE_ACCELEROMETER, new float[] {0f, 0f, 9.81f}, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
		send(Sensor.TYPE_MAGNETIC_FIELD, new float[] {(float) (-30 * Math.sin(radians)), (float) (30 * Math.cos(radians)), -40f},
				magneticAccuracy);
	}

	private static void send(int type, float[] values, int accuracy) {
		// Relies on open() having added this sensor type; the event is built for that sensor so
		// listeners registered for it receive it.
		Sensor sensor = sensorManager().getDefaultSensor(type);
		shadowOf(sensorManager()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setAccuracy(accuracy)
						.setTimestamp(System.nanoTime()).build());
	}

	/**
	 * Each list row as the screen shows it: "name | distance | line, line".
	 */
	public static List<String> rows(LondonCompassActivity activity) {
		ListView list = activity.findViewById(R.id.metroListView);
		List<String> rows = new ArrayList<String>();
		// Each row is built with getView(i, null, list) as a fresh view, so it shows the adapter's
		// current data rather than any recycled row on screen.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// For example "Westminster | 0.0 km | Circle line, District line, Jubilee line".
			rows.add(text(row, R.id.nameTextView) + " | " + text(row, R.id.distanceTextView) + " | " + lines(row));
		}
		return rows;
	}

	public static String message(LondonCompassActivity activity) {
		return text(activity.getWindow().getDecorView(), R.id.metroListTextView);
	}

	/**
	 * Joins the texts found under the lines view in child order; a view with no TextView inside
	 * gives an empty string.
	 */
	private static String lines(View row) {
		List<String> names = new ArrayList<String>();
		collectTexts(row.findViewById(R.id.metroLinesView), names);
		return String.join(", ", names);
	}

	/**
	 * Walks the tree depth first; views that are neither text nor groups add nothing.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}

	/**
	 * Throws if the id is missing or is not a TextView, which fails the test at the point of the
	 * lookup.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Public so tests can disable location providers on it before calling open().
	 */
	public static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}
}
