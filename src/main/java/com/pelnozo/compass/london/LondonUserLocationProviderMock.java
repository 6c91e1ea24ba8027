/*
 * Stands in for a real location source, reporting one fixed position and heading. An observer must
 * be subscribed before start, which pushes the location and then the direction to it.
 */
package com.pelnozo.compass.london;

import com.pelnozo.compass.metro.location.UserStateObserver;
import com.pelnozo.compass.metro.location.UserStateProvider;

public class LondonUserLocationProviderMock implements UserStateProvider {
	
	private double latitude = 51.5221;
	private double longitude = 0.0698;
	private UserStateObserver userLocationObserver;

	public void subscribeObserver(UserStateObserver userLocationObserver) {
		this.userLocationObserver = userLocationObserver;
	}

	public void start() {
		userLocationObserver.notifyUserLocation(latitude, longitude, false);
		userLocationObserver.notifyUserDirection(-30, true);
	}

	public void stop() {
	}

	public boolean isGpsProviderAvailable() {
		return true;
	}

	public boolean isNetworkProviderAvailable() {
		return true;
	}

	@Override
	public Double getLatitude() {
		return null;
	}

	@Override
	public Double getLongitude() {
		return null;
	}

}
