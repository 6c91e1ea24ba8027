/*
 * Robolectric tests of the London compass main screen, each opening a fresh activity through
 * CompassScreen. They cover the metro database seeded on start and the nearest-first station list
 * after a GPS fix, with names masked in the demo version. They also cover the compass easing
 * toward sensor headings, touch-to-row selection, the city list when no station is near, the
 * no-provider prompt, the inaccurate compass warning with its opt-out, and the selected row's map
 * and taxi buttons. Private helpers scan the MetroView hit test and query the database directly.
 */
package com.pelnozo.compass.london;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.data.ModelsKeeper;
import com.pelnozo.compass.metro.entities.Place;
import com.pelnozo.compass.metro.graphics.MetroView;
import com.pelnozo.compass.metro.navigation.PlaceGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * A point close enough to Westminster station that the first row shows it at 0.0 km.
	 */
	private static final double WESTMINSTER_LAT = 51.5010;
	private static final double WESTMINSTER_LON = -0.1250;

	@Test
	public void startSeedsLondonAndWaitsForLocation() {
		// get() returns the activity after setup has resumed it; with no fix yet, the status text
		// shows that the location is still being detected.
		LondonCompassActivity activity = CompassScreen.open().get();

		assertEquals(activity.getString(R.string.your_location_is_detecting), CompassScreen.message(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.spinnerMode).getVisibility());
		// 272 station names in the model match the 272 metro_station rows below, so the model and
		// the database come from the same seed.
		assertEquals(272, ModelsKeeper.getInstance().getMetroModel().getMetroStationNames().size());
		// Opens the app's metro.db read-only, so the seeded rows are checked apart from the app's
		// own access code.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("metro.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(1, count(db, "city"));
		assertEquals(11, count(db, "metro_line"));
		assertEquals(272, count(db, "metro_station"));
		// Each check joins through metro_line_station, so a missing link row would drop a line
		// from the interchange list.
		assertEquals("[Bakerloo line, Circle line, Hammersmith & City line, Jubilee line, Metropolitan line]", lines(db, "Baker Street"));
		assertEquals("[Circle line, District line]", lines(db, "High Street Kensington"));
		assertEquals("[Circle line, District line]", lines(db, "Tower Hill"));
		assertEquals("[Central line]", lines(db, "Bethnal Green"));
		assertEquals("[Central line, Jubilee line]", lines(db, "Stratford"));
		db.close();
	}

	@Test
	public void gpsFixListsNearbyStationsNearestFirstWithMaskedNames() {
		LondonCompassActivity activity = CompassScreen.open().get();
		CompassScreen.fix(WESTMINSTER_LAT, WESTMINSTER_LON);

		List<String> rows = CompassScreen.rows(activity);
		// The demo version keeps the first letter and puts one dot for each remaining letter:
		// Westminster has 11 letters, so W plus 10 dots.
		assertEquals("W.......... | 0.0 km | Circle line, District line, Jubilee line", rows.get(0));
		// Distances must never decrease down the list, which is the nearest-first order.
		double previous = 0;
		for (String row : rows) {
			String[] parts = row.split(" \\| ");
			// One letter followed by one or more dots, so every name in the list is masked.
			assertTrue(row, parts[0].matches("\\p{L}\\.+"));
			// Strips the unit: "1.2 km" gives 1.2.
			double distance = Double.parseDouble(parts[1].replace(" km", ""));
			// The search box reaches 3 km north, south, east and west, so its corners lie farther off.
			assertTrue(row, distance >= previous && distance <= 3 * Math.sqrt(2));
			previous = distance;
		}
		// Once rows exist, the status message is hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.metroListTextView).getVisibility());
		// Without a purchase the purchase bar stays visible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPurchase).getVisibility());

		// Asks the model directly for the same groups. At most two places per group, and a total
		// equal to the row count, means the list shows every place of every group and nothing
		// more.
		List<PlaceGroup> groups = ModelsKeeper.getInstance().getMetroModel().getMetroStationPlaceGroups(WESTMINSTER_LAT, WESTMINSTER_LON);
		int listed = 0;
		for (PlaceGroup group : groups) {
			assertTrue(group.getPlaces().size() <= 2);
			listed += group.getPlaces().size();
		}
		assertEquals(rows.size(), listed);
	}

	@Test
	public void sensorHeadingEasesTheCompassAndTouchSelectsTheListRow() {
		LondonCompassActivity activity = CompassScreen.open().get();
		CompassScreen.fix(WESTMINSTER_LAT, WESTMINSTER_LON);
		MetroView compass = activity.findViewById(R.id.metroView);

		// A heading of -10 degrees is shown as 350, so the view keeps its angle in the 0–360
		// range.
		CompassScreen.heading(-10, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
		// 40 ms of looper time is enough for the first reading to take effect; the view lands on
		// 350 without easing in from elsewhere.
		ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
		assertEquals(350f, compass.getAngle(), 0.01f);
		// The next reading is 30 degrees away across north: one tick turns the view 3 degrees.
		CompassScreen.heading(20, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
		// 33 ms lets a single tick run, so the angle becomes 350 + 3 = 353 rather than jumping to
		// 20.
		ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS);
		assertEquals(353f, compass.getAngle(), 0.01f);

		// One frame is drawn first, since the hit test works on where stations were drawn.
		Bitmap bitmap = Bitmap.createBitmap(compass.getWidth(), compass.getHeight(), Bitmap.Config.ARGB_8888);
		compass.draw(new Canvas(bitmap));
		float[] hit = findDrawnStation(compass);
		compass.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, hit[0], hit[1], 0));
		// getTouchedPlaceIndex gives the list position of the place drawn at a point, or null
		// where there is none.
		int touched = compass.getTouchedPlaceIndex(hit[0], hit[1]);
		ListView list = activity.findViewById(R.id.metroListView);
		// The map button shows only on the selected row, so its visibility marks which row was
		// selected by the touch.
		assertEquals(View.VISIBLE, list.getAdapter().getView(touched, null, list).findViewById(R.id.mapImageView).getVisibility());

		// Picks a different row; the test needs at least two stations near this point.
		int other = touched == 0 ? 1 : 0;
		// The area is measured before the selection changes, so it can be compared after the
		// redraw below.
		int unselectedArea = drawnArea(compass, other);
		list.performItemClick(null, other, other);
		assertEquals(View.VISIBLE, list.getAdapter().getView(other, null, list).findViewById(R.id.mapImageView).getVisibility());
		assertEquals(View.GONE, list.getAdapter().getView(touched, null, list).findViewById(R.id.mapImageView).getVisibility());
		// A selected station is drawn with a wider frame.
		compass.draw(new Canvas(bitmap));
		assertTrue(drawnArea(compass, other) > unselectedArea);
	}

	@Test
	public void noStationWithin3KmOffersCities() {
		LondonCompassActivity activity = CompassScreen.open().get();
		// A point far from any London station.
		CompassScreen.fix(48.8566, 2.3522);

		List<String> rows = CompassScreen.rows(activity);
		// With no station within 3 km, the list falls back to one city row: its name, its
		// distance, and its country in the lines column.
		assertEquals(1, rows.size());
		// A distance starting with 34 places the point a few hundred kilometres from London.
		assertTrue(rows.get(0), rows.get(0).startsWith("London | 34"));
		assertTrue(rows.get(0), rows.get(0).endsWith(" | Great Britain"));
	}

	@Test
	public void noProviderShowsNotAvailableAndOffersLocationSettings() {
		// Both providers are turned off before open(), so the activity finds none as it starts.
		shadowOf(CompassScreen.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(CompassScreen.locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		LondonCompassActivity activity = CompassScreen.open().get();

		assertEquals(activity.getString(R.string.your_location_is_not_available), CompassScreen.message(activity));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the settings screen start, which is recorded on the application
		// shadow.
		ShadowLooper.idleMainLooper();
		Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
	}

	@Test
	public void inaccurateCompassWarnsOncePerScreenUntilTurnedOff() {
		LondonCompassActivity activity = CompassScreen.open().get();
		// Unreliable magnetic accuracy is what triggers the warning.
		CompassScreen.heading(45, SensorManager.SENSOR_STATUS_UNRELIABLE);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(warning.isShowing());
		// Exactly one dialog has been shown so far.
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());

		((CheckBox) warning.findViewById(R.id.checkboxDontShow)).setChecked(true);
		// Confirming with the box checked stores false under showBadCompassAccuraccy, a key
		// spelled that way.
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("showBadCompassAccuraccy", true));

		// Clears the recorded dialogs, so a null latest dialog afterwards means no new warning was
		// shown.
		ShadowAlertDialog.reset();
		// The preference persists between activities in the same test, so the second screen reads
		// the opt-out.
		CompassScreen.open();
		CompassScreen.heading(45, SensorManager.SENSOR_STATUS_UNRELIABLE);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void selectedRowHasTheSelectedStyleAndMapButtonButNoTaxiInLondon() {
		LondonCompassActivity activity = CompassScreen.open().get();
		CompassScreen.fix(WESTMINSTER_LAT, WESTMINSTER_LON);
		ListView list = activity.findViewById(R.id.metroListView);
		// Selects row 1, leaving row 0 as the unselected row for comparison.
		list.performItemClick(null, 1, 1);

		View selected = list.getAdapter().getView(1, null, list);
		View common = list.getAdapter().getView(0, null, list);
		TextView selectedName = selected.findViewById(R.id.nameTextView);
		TextView commonName = common.findViewById(R.id.nameTextView);
		// The selected row has larger text and a different text colour.
		assertTrue(selectedName.getTextSize() > commonName.getTextSize());
		assertTrue(selectedName.getCurrentTextColor() != commonName.getCurrentTextColor());
		assertEquals(View.VISIBLE, selected.findViewById(R.id.mapImageView).getVisibility());
		assertEquals(View.GONE, selected.findViewById(R.id.taxiImageView).getVisibility());
		assertEquals(View.GONE, common.findViewById(R.id.mapImageView).getVisibility());
		// London places have no taxi by default, so the taxi button stays hidden even on the
		// selected row.
		assertFalse(((Place) list.getAdapter().getItem(1)).isTaxiAvailable());

		// Where a taxi serves both ends, the selected row also offers the taxi order.
		((Place) list.getAdapter().getItem(1)).setTaxiAvailable(true);
		// A row view built earlier does not update itself, so the row is rebuilt after the change.
		View taxiRow = list.getAdapter().getView(1, null, list);
		View taxi = taxiRow.findViewById(R.id.taxiImageView);
		assertEquals(View.VISIBLE, taxi.getVisibility());
		taxi.performClick();
		// The taxi button starts the taxi form at its address step.
		assertEquals("com.pelnozo.compass.metro.TaxiFromAddressActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// A row view reused for a selected place without taxi hides the earlier place's taxi button.
		list.performItemClick(null, 0, 0);
		assertEquals(View.GONE, list.getAdapter().getView(0, taxiRow, list).findViewById(R.id.taxiImageView).getVisibility());
	}

	/**
	 * Checks every second pixel in x and y for the first point the hit test maps to a place. A
	 * station under 2 px wide could be missed, and the helper throws if nothing is found.
	 */
	private static float[] findDrawnStation(MetroView compass) {
		for (int x = 0; x < compass.getWidth(); x += 2) {
			for (int y = 0; y < compass.getHeight(); y += 2) {
				if (compass.getTouchedPlaceIndex(x, y) != null) {
					return new float[] {x, y};
				}
			}
		}
		throw new AssertionError("no station drawn");
	}

	/**
	 * Counts the pixels that map to this place, giving the size of its drawn area; this costs one
	 * hit test per pixel.
	 */
	private static int drawnArea(MetroView compass, int index) {
		int area = 0;
		for (int x = 0; x < compass.getWidth(); x++) {
			for (int y = 0; y < compass.getHeight(); y++) {
				Integer hit = compass.getTouchedPlaceIndex(x, y);
				// The null check comes first, so the Integer is unboxed only when there is a hit.
				if (hit != null && hit == index) {
					area++;
				}
			}
		}
		return area;
	}

	/**
	 * Line names in name order, printed as a list, for example "[Central line, Jubilee line]"; an
	 * unknown station gives "[]".
	 */
	private static String lines(SQLiteDatabase db, String station) {
		Cursor cursor = db.rawQuery("select l.name from metro_line l join metro_line_station ls on ls.metro_line_id = l._id"
				+ " join metro_station s on s._id = ls.metro_station_id where s.name = ? order by l.name", new String[] {station});
		List<String> names = new ArrayList<String>();
		while (cursor.moveToNext()) {
			names.add(cursor.getString(0));
		}
		cursor.close();
		return names.toString();
	}

	private static int count(SQLiteDatabase db, String table) {
		// The table name is joined into the SQL text; only fixed names are passed here.
		Cursor cursor = db.rawQuery("select count(*) from " + table, null);
		// count(*) always returns exactly one row, so moveToFirst needs no check.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}
}
