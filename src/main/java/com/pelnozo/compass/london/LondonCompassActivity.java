/*
 * Plugs London-specific parts into the shared metro compass activity through its factory hooks: a
 * London data initializer, a GPS location provider bound to this activity, and the navigation
 * modes offered.
 */
package com.pelnozo.compass.london;

import com.pelnozo.compass.metro.MetroCompassActivity;
import com.pelnozo.compass.metro.data.DataInitProcessor;
import com.pelnozo.compass.metro.location.GpsUserLocationProvider;
import com.pelnozo.compass.metro.location.UserStateProvider;
import com.pelnozo.compass.metro.navigation.NavigationMode;

import java.util.ArrayList;
import java.util.List;

public class LondonCompassActivity extends MetroCompassActivity {
	
    @Override
	protected DataInitProcessor createDataInitProcessor() {
		return new LondonDataInitProcessor();
	}
	
	@Override
	protected UserStateProvider createUserStateProvider() {
		return new GpsUserLocationProvider(this);
	}
	
	@Override
	protected List<NavigationMode> getAvailableNavigationModes() {
		// Builds a new list on each call with SUBWAY as its only entry.
		List<NavigationMode> result = new ArrayList<NavigationMode>();
		result.add(NavigationMode.SUBWAY);
		return result;
	}
	
}
