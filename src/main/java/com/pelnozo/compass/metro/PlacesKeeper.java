/*
 * Holds the place list behind the list adapter. update refills the same ArrayList the adapter was
 * built on, numbers each place's ui index and refreshes the rows. The selection and showAll
 * setters forward to the adapter and refresh too. init must run before getAdapter or any setter,
 * because the adapter starts null.
 */
package com.pelnozo.compass.metro;

import android.app.Activity;
import android.widget.ListAdapter;

import com.pelnozo.compass.metro.entities.Place;

import java.util.ArrayList;
import java.util.List;

public class PlacesKeeper {
	private ArrayList<Place> places = new ArrayList<Place>();
	private Activity context;
	private PlaceArrayAdapter adapter;
	private PlaceListListener placeListListener;
	
	public PlacesKeeper(Activity context, PlaceListListener placeListListener) {
		this.context = context;
		this.placeListListener = placeListListener;
	}
	
	public ListAdapter getAdapter() {
		return adapter;
	}
	
	public void init() {
		adapter =  new PlaceArrayAdapter(context, places);
		adapter.setPlaceListListener(placeListListener);
	}
	
	public void update(List<Place> newPlaces) {
		// Cleared and refilled, not replaced, because the adapter keeps a reference to this list.
		places.clear();
		places.addAll(newPlaces);
		int i=0;
		for (Place newPlace : newPlaces) {
			// Each ui index equals the place's list position; the third place gets 2.
			newPlace.setUiIndex(i);
			i++;
		}
		adapter.notifyDataSetChanged();
	}
	
	public void setSelectedPlaceId(Integer selectedPlaceId) {
		adapter.setSelectedPlaceId(selectedPlaceId);
		adapter.notifyDataSetChanged();
	}

	public void setShowAll(boolean showAll) {
		adapter.setShowAll(showAll);
		adapter.notifyDataSetChanged();
	}
}
