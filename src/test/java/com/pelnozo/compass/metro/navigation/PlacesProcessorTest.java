/*
 * Plain JUnit tests, with no Robolectric runner, of how PlacesProcessor groups metro stations by
 * their direction from a fixed point and trims each group. They also cover when TaxiProvider finds
 * a company for the two ends of a ride.
 */
package com.pelnozo.compass.metro.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pelnozo.compass.metro.data.MetroStation;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class PlacesProcessorTest {

	private static final double LAT = 51.5;
	private static final double LON = -0.12;
	/** Degrees of latitude in one kilometre. */
	private static final double KM = 1 / 111.19;

	@Test
	public void aGroupKeepsTheTwoNearestPlacesInOneDirection() {
		PlacesProcessor processor = new PlacesProcessor(LAT, LON, new TaxiProvider());
		// North 0.3 and north 0.5 are shifted 0.0005 degrees of longitude, about 35 m, east and
		// west, yet still share the north group with north 0.8. The group keeps only the two
		// nearest, listed farther first, and its angle is 90.
		processor.addMetroStations(Arrays.asList(
				station(1, "north 0.8", LAT + 0.8 * KM, LON),
				station(2, "north 0.3", LAT + 0.3 * KM, LON + 0.0005),
				station(3, "north 0.5", LAT + 0.5 * KM, LON - 0.0005),
				station(4, "south 0.4", LAT - 0.4 * KM, LON)));

		List<PlaceGroup> groups = processor.getPlaceGroups();
		assertEquals(2, groups.size());
		assertEquals("north 0.5", groups.get(0).getPlaces().get(0).getName());
		assertEquals("north 0.3", groups.get(0).getPlaces().get(1).getName());
		assertEquals(2, groups.get(0).getPlaces().size());
		assertEquals("south 0.4", groups.get(1).getPlaces().get(0).getName());
		assertEquals(90.0, groups.get(0).getAngle(), 0.001);
	}

	@Test
	public void onATieTheNewcomerIsTrimmed() {
		PlacesProcessor processor = new PlacesProcessor(LAT, LON, new TaxiProvider());
		// The first station and same as first lie on the same spot, and the one added later is
		// dropped. The remaining two are again listed farther first.
		processor.addMetroStations(Arrays.asList(
				station(1, "first", LAT + 0.5 * KM, LON),
				station(2, "second", LAT + 0.2 * KM, LON),
				station(3, "same as first", LAT + 0.5 * KM, LON)));

		List<PlaceGroup> groups = processor.getPlaceGroups();
		assertEquals("first", groups.get(0).getPlaces().get(0).getName());
		assertEquals("second", groups.get(0).getPlaces().get(1).getName());
	}

	@Test
	public void taxiServesOnlyWhenBothEndsAreInItsArea() {
		// Both ends of the first call lie around 55.75, 37.6, and a company is expected; a London
		// point at either end gives null.
		TaxiProvider taxi = new TaxiProvider();
		assertNotNull(taxi.getNearestTaxiCompany(55.75, 37.62, 55.80, 37.50));
		assertNull(taxi.getNearestTaxiCompany(55.75, 37.62, LAT, LON));
		assertNull(taxi.getNearestTaxiCompany(LAT, LON, LAT + KM, LON));
	}

	private static MetroStation station(int id, String name, double latitude, double longitude) {
		return new MetroStation(id, name, latitude, longitude);
	}
}
