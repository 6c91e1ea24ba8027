/*
 * Callbacks from a selected place row: show its map or get a taxi.
 */
package com.pelnozo.compass.metro;

import com.pelnozo.compass.metro.entities.Place;

public interface PlaceListListener {
	void showMap(Place place);
	void getTaxi(Place place);
}
