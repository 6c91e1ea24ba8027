/*
 * Runs the compass screen from the command line rather than testing it: the system properties
 * decide which sensor readings reach the activity, and the output is whatever the activity shows
 * once queued main-thread work has run. The readings go in first, then the looper is idled, and
 * only then are the views read. Native graphics mode is what lets the decor view be drawn into a
 * bitmap with real pixels.
 */
package com.pelnozo.compass.london;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start: mvn -q test -Pstart [-Dlocation=LAT,LON] [-Dheading=DEGREES]. Opens the
 * main screen, delivers the fix and the heading, runs the main looper about a second, prints what
 * the screen shows and saves a picture of the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

	@Test
	public void run() throws Exception {
		LondonCompassActivity activity = CompassScreen.open().get();
		String location = System.getProperty("location", "");
		String heading = System.getProperty("heading", "");
		// An empty property, the default when -Dheading is not given, sends no heading at all; a
		// value that is not a number stops the run with NumberFormatException.
		if (!heading.isEmpty()) {
			CompassScreen.heading(Double.parseDouble(heading), SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
		}
		// The location must be two numbers split by a comma, such as 51.5010,-0.1250, and spaces
		// around each part are trimmed; without a second part, latLon[1] throws
		// ArrayIndexOutOfBoundsException.
		if (!location.isEmpty()) {
			String[] latLon = location.split(",");
			CompassScreen.fix(Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim()));
		}
		// Runs what is posted to the main looper over one second of clock time, so that work set
		// off by the fix and the heading can update the views before they are read.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		View messageView = activity.findViewById(com.pelnozo.compass.metro.R.id.metroListTextView);
		if (messageView.getVisibility() == View.VISIBLE) {
			System.out.println(CompassScreen.message(activity));
		}
		for (String row : CompassScreen.rows(activity)) {
			System.out.println(row);
		}

		View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; createBitmap throws
		// IllegalArgumentException if either side is zero.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, and its target folder must already exist,
		// or FileOutputStream throws.
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture saved to " + file.getPath());
	}
}
