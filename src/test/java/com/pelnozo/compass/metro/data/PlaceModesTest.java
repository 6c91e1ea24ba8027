/*
 * Tests the SQLite place model and its navigator against a database that each test seeds through a
 * DataInitProcessor. The places are laid out at chosen distances and bearings around the point
 * where LondonUserLocationProviderMock puts the user. Cafe mode is reached through
 * MetroNavigatorImpl and a recording listener, while the wifi and radius tests call the model
 * directly. The last test checks how a MetroStationView scales an icon that is set after layout.
 */
package com.pelnozo.compass.metro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.entities.Place;
import com.pelnozo.compass.metro.entities.PlaceItem;
import com.pelnozo.compass.metro.graphics.MetroStationView;
import com.pelnozo.compass.metro.navigation.MetroNavigatorImpl;
import com.pelnozo.compass.metro.navigation.MetroNavigatorListener;
import com.pelnozo.compass.metro.navigation.NavigationMode;
import com.pelnozo.compass.metro.navigation.PlaceGroup;
import com.pelnozo.compass.metro.navigation.TaxiProvider;
import com.pelnozo.compass.metro.services.ImageCache;
import com.pelnozo.compass.london.LondonUserLocationProviderMock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlaceModesTest {

	/** Where LondonUserLocationProviderMock puts the user. */
	private static final double LAT = 51.5221;
	private static final double LON = 0.0698;
	/**
	 * Degrees per kilometre: a degree of latitude is about 111.2 km, and a degree of longitude is
	 * shorter by cos(latitude), here about 0.622. So 1 km east is about 0.01445 degrees of
	 * longitude.
	 */
	private static final double KM_LAT = 1 / 111.2;
	private static final double KM_LON = 1 / (111.2 * Math.cos(Math.toRadians(LAT)));

	private interface Seed {
		void places(SQLiteDatabase db);
	}

	@Test
	public void cafeModeListsRestaurantsWithAddressBusinessAndWifiRows() {
		// Restaurant i lies 0.1*i km away at i*90 degrees, so the four are 0.1 to 0.4 km off in
		// four directions. The last argument is true only for Restaurant 1, which is what gives it
		// the Free Wi-Fi row, and the shop must stay out of cafe mode.
		SQLiteMetroModel model = model(db -> {
			for (int i = 1; i <= 4; i++) {
				MetroDbOperationHelper.createPlace(db, "restaurant", "r" + i, "Restaurant " + i, i + " High Street", null,
						lat(0.1 * i, i * 90), lon(0.1 * i, i * 90), null, i == 1);
			}
			MetroDbOperationHelper.createPlace(db, "shop", "s", "Shop", "Shop Street", null, lat(0.1, 45), lon(0.1, 45));
		});
		final List<List<PlaceGroup>> updates = new ArrayList<List<PlaceGroup>>();
		MetroNavigatorImpl navigator = new MetroNavigatorImpl(new LondonUserLocationProviderMock(), new LondonUserLocationProviderMock(), model);
		// The listener asks for cafe mode and records each list of groups that the navigator
		// pushes.
		navigator.subscribeListener(new MetroNavigatorListener() {
			public NavigationMode getNavigationMode() {
				return NavigationMode.CAFE;
			}

			public void updatePlaces(List<PlaceGroup> groups, Boolean gps) {
				updates.add(groups);
			}

			public void updateUserDirection(Double direction, boolean goodAccuracy) {
			}
		});
		// The test reads updates.get(0) right after this, so it relies on start() delivering the
		// first location, and with it the first update, before returning.
		new LondonUserLocationProviderMock() {
			{
				subscribeObserver(navigator);
				start();
			}
		};

		List<Place> places = places(updates.get(0));
		assertEquals(4, places.size());
		Place first = find(places, "Restaurant 1");
		assertEquals("[1 High Street, Restaurant, Free Wi-Fi]", names(first.getItems()));
		assertEquals("[2 High Street, Restaurant]", names(find(places, "Restaurant 2").getItems()));
	}

	@Test
	public void wifiModeListsPlacesWithWifiOfAnyType() {
		SQLiteMetroModel model = model(db -> {
			// Only the fitness place, index 3, lacks wifi, so three places of mixed types are
			// expected, each 0.2 km away.
			String[] types = {"shop", "cinema", "club", "fitness"};
			for (int i = 0; i < types.length; i++) {
				MetroDbOperationHelper.createPlace(db, types[i], "w" + i, "Place " + i, i + " Wifi Road", null,
						lat(0.2, i * 90), lon(0.2, i * 90), null, i != 3);
			}
		});

		List<Place> places = places(model.getWiFiPointPlaceGroups(LAT, LON));
		assertEquals(3, places.size());
		for (Place place : places) {
			// Index 2 is the wifi row, which comes after the address and type rows, as in cafe
			// mode.
			assertEquals("Free Wi-Fi", place.getItems().get(2).getName());
		}
	}

	@Test
	public void searchRadiusWidensUntilThreePlacesAreFound() {
		SQLiteMetroModel model = model(db -> {
			// The three restaurants lie 3, 4 and 5 km away, so the search has to widen its radius
			// before it finds any.
			for (int i = 0; i < 3; i++) {
				MetroDbOperationHelper.createPlace(db, "restaurant", "far" + i, "Far " + i, "Far Road", null,
						lat(3 + i, i * 90), lon(3 + i, i * 90));
			}
		});

		assertEquals(3, places(model.getCustomPlaceGroups(LAT, LON, "restaurant")).size());
	}

	@Test
	public void searchRadiusNarrowsWhenMoreThanSixteenAreFound() {
		SQLiteMetroModel model = model(db -> {
			for (int i = 0; i < 20; i++) {
				// Ten places lie at 0.2 km and ten at 0.8 km. A radius that takes all twenty finds
				// more than sixteen, so the search must narrow to one that holds only the near
				// ten.
				double km = i < 10 ? 0.2 : 0.8;
				MetroDbOperationHelper.createPlace(db, "restaurant", "n" + i, "Near " + i, "Near Road", null,
						lat(km, i * 36), lon(km, i * 36));
			}
		});

		List<Place> places = places(model.getCustomPlaceGroups(LAT, LON, "restaurant"));
		assertTrue(String.valueOf(places.size()), places.size() >= 3 && places.size() <= 16);
		for (Place place : places) {
			// matches() needs the whole name to fit, so Near 10 to Near 19, the ones at 0.8 km,
			// fail the check.
			assertTrue(place.getName(), place.getName().matches("Near [0-9]") && place.getDistance() < 0.5);
		}
	}

	@Test
	public void searchRadiusStopsWhereWideningAndNarrowingWouldAlternate() throws Exception {
		SQLiteMetroModel model = model(db -> {
			// Two places lie at 0.5 km and seventeen at 1.5 km. A radius holding only the two
			// finds too few, and one taking all nineteen finds more than sixteen, so widening and
			// narrowing could swing back and forth; the test wants a non-empty answer in time
			// instead.
			for (int i = 0; i < 19; i++) {
				double km = i < 2 ? 0.5 : 1.5;
				MetroDbOperationHelper.createPlace(db, "restaurant", "t" + i, "Turn " + i, "Turn Road", null,
						lat(km, i * 20), lon(km, i * 20), null, true);
			}
		});

		assertFalse(places(within30Seconds(() -> model.getCustomPlaceGroups(LAT, LON, "restaurant"))).isEmpty());
		assertFalse(places(within30Seconds(() -> model.getWiFiPointPlaceGroups(LAT, LON))).isEmpty());
	}

	@Test
	public void iconSetAfterLayoutIsScaledToTheView() {
		// The view is laid out as a 100-pixel square before the icon is set, which is the order
		// this test covers.
		MetroStationView view = new MetroStationView(RuntimeEnvironment.getApplication());
		view.layout(0, 0, 100, 100);
		view.setIconResource(R.drawable.restaurant);
		final float[] scale = {0};
		// This Canvas subclass catches the x factor passed to scale(); every other call made by
		// onDraw goes to a Canvas that has no bitmap.
		view.onDraw(new Canvas() {
			@Override
			public void scale(float sx, float sy) {
				scale[0] = sx;
			}
		});

		Bitmap icon = ImageCache.getInstance().getBitmap(RuntimeEnvironment.getApplication(), R.drawable.restaurant);
		// Radius 40: the icon's larger side fits the inscribed square, 80 / √2.
		assertEquals(80 / Math.sqrt(2) / Math.max(icon.getWidth(), icon.getHeight()), scale[0], 0.001);
	}

	/** The latitude of a point km away from the user at the given angle, counterclockwise from east. */
	private static float lat(double km, double degrees) {
		// For example, lat(0.1, 90) adds 0.1 / 111.2, about 0.0009 degrees, which puts the point
		// 0.1 km north; the float cast keeps about half a metre of precision at this latitude.
		return (float) (LAT + km * Math.sin(Math.toRadians(degrees)) * KM_LAT);
	}

	/**
	 * lon(0.1, 0) moves 0.1 km east, about 0.00145 degrees; at 90 degrees, cos gives nearly zero
	 * and the longitude barely changes.
	 */
	private static float lon(double km, double degrees) {
		return (float) (LON + km * Math.cos(Math.toRadians(degrees)) * KM_LON);
	}

	/**
	 * The model's database is filled through init, which here only runs the test's seed.
	 */
	private static SQLiteMetroModel model(final Seed seed) {
		return new SQLiteMetroModel(new DataInitProcessor() {
			public void init(SQLiteDatabase database) {
				seed.places(database);
			}

			public int getDatabaseVersion() {
				return 1;
			}
		}, new TaxiProvider(), RuntimeEnvironment.getApplication());
	}

	/**
	 * Runs the search on a daemon thread, so that a search that never ends cannot keep the JVM
	 * alive. get throws TimeoutException after 30 seconds, and rethrows anything the search threw
	 * as an ExecutionException.
	 */
	private static List<PlaceGroup> within30Seconds(Callable<List<PlaceGroup>> search) throws Exception {
		FutureTask<List<PlaceGroup>> task = new FutureTask<List<PlaceGroup>>(search);
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
		return task.get(30, TimeUnit.SECONDS);
	}

	/**
	 * Keeps the groups' order, and a place that sits in two groups appears twice.
	 */
	private static List<Place> places(List<PlaceGroup> groups) {
		List<Place> places = new ArrayList<Place>();
		for (PlaceGroup group : groups) {
			places.addAll(group.getPlaces());
		}
		return places;
	}

	private static Place find(List<Place> places, String name) {
		for (Place place : places) {
			if (place.getName().equals(name)) {
				return place;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	/**
	 * Gives the names in List.toString form, such as [2 High Street, Restaurant].
	 */
	private static String names(List<PlaceItem> items) {
		List<String> names = new ArrayList<String>();
		for (PlaceItem item : items) {
			names.add(item.getName());
		}
		return names.toString();
	}
}
