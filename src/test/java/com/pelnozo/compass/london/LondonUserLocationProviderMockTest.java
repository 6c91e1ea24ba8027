/*
 * Checks that LondonUserLocationProviderMock, once started, calls a subscribed observer exactly
 * twice: first with a fixed non-GPS position, then with a direction marked accurate.
 */
package com.pelnozo.compass.london;

import static org.junit.Assert.assertEquals;

import com.pelnozo.compass.metro.location.UserStateObserver;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LondonUserLocationProviderMockTest {

	@Test
	public void subscribedObserverGetsTheFixedPositionThenHeading() {
		final List<String> received = new ArrayList<String>();
		LondonUserLocationProviderMock provider = new LondonUserLocationProviderMock();
		provider.subscribeObserver(new UserStateObserver() {
			public void notifyUserLocation(double latitude, double longitude, boolean isGPS) {
				received.add("location " + latitude + "," + longitude + " gps=" + isGPS);
			}

			public void notifyUserDirection(double angle, boolean accurate) {
				received.add("direction " + angle + " accurate=" + accurate);
			}
		});
		// The assertions follow start directly, so both notifications must happen synchronously
		// inside it.
		provider.start();

		assertEquals("location 51.5221,0.0698 gps=false", received.get(0));
		assertEquals("direction -30.0 accurate=true", received.get(1));
		// The size check makes sure no further location or direction calls arrive during start.
		assertEquals(2, received.size());
	}
}
