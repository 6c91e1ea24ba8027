/*
 * Binds each place of the shared list to a row showing its name, its distance in km and a
 * PlaceWrapperView of its items. The row whose id equals selectedPlaceId uses the selected style
 * and shows map and taxi buttons that call the PlaceListListener. showAll chooses between the full
 * and the hidden name. A recycled row has its style, text, listeners and visibility set again on
 * each bind.
 */
package com.pelnozo.compass.metro;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnozo.compass.metro.entities.Place;
import com.pelnozo.compass.metro.graphics.PlaceWrapperView;

import java.util.List;

public class PlaceArrayAdapter extends ArrayAdapter<Place> {
	private final Activity context;
	private final List<Place> list;
	/**
	 * Null means no row is selected.
	 */
	private Integer selectedPlaceId = null;
	private PlaceListListener placeListListener;
	private boolean showAll = false;
	private int placeRadius;
	
	public PlaceArrayAdapter(Activity context, List<Place> list) {
		super(context, R.layout.metrostationrow, list);
		this.context = context;
		this.list = list;
		// 32 dp is converted to pixels once; on a screen with density 2.0 that gives 64.
		placeRadius = (int) dpToPixels(32);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final Place currentPlace = list.get(position);
		boolean isSelected = false;
		if (selectedPlaceId != null) {
			// Compared by int value, so a match never depends on Integer identity.
			isSelected = currentPlace.getId() == selectedPlaceId.intValue();
		}
		
		int style = isSelected ? R.style.selectedMetroStation : R.style.commonMetroStation;
		
		// A recycled row is reused; a new one is inflated only when none is given.
		if (view == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			view = inflater.inflate(R.layout.metrostationrow, null);
		}
		
		TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
		TextView distanceTextView = (TextView) view.findViewById(R.id.distanceTextView);
		PlaceWrapperView placeView = (PlaceWrapperView) view.findViewById(R.id.metroLinesView);
		placeView.setSelected(isSelected);
			
		distanceTextView.setTextAppearance(context, style);
		nameTextView.setTextAppearance(context, style);
		placeView.setPlaceItems(currentPlace.getItems(), isSelected, placeRadius);	
		nameTextView.setText(showAll ? currentPlace.getName() : currentPlace.getHiddenName());
		distanceTextView.setText(currentPlace.getDistanceString() + " " + context.getResources().getString(R.string.km));

		ImageView mapImageView = (ImageView) view.findViewById(R.id.mapImageView);
		ImageView taxiImageView = (ImageView) view.findViewById(R.id.taxiImageView);
	    	    
		// Listeners are created on each bind so they capture this row's place, replacing any left
		// from another place in a recycled row.
		if (isSelected) {
			View.OnClickListener mapImageViewListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					placeListListener.showMap(currentPlace);
				}
			};
			mapImageView.setOnClickListener(mapImageViewListener);
			mapImageView.setVisibility(View.VISIBLE);

			// Places without taxi hide the taxi button and return before it is wired.
			if (!currentPlace.isTaxiAvailable()) {
				taxiImageView.setVisibility(View.GONE);
				return view;
			}
			
	    	View.OnClickListener taxiImageViewListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					placeListListener.getTaxi(currentPlace);
				}
			};
	    	taxiImageView.setOnClickListener(taxiImageViewListener); 
	    	taxiImageView.setVisibility(View.VISIBLE);
		}
		else {
			// Unselected rows hide both buttons.
			mapImageView.setVisibility(View.GONE);
			taxiImageView.setVisibility(View.GONE);
		}
		return view;
	}
	
	public void setSelectedPlaceId(Integer selectedPlaceId) {
		this.selectedPlaceId = selectedPlaceId;
	}
	
	public void setPlaceListListener(PlaceListListener placeListListener) {
		this.placeListListener = placeListListener;
	}
	
	public boolean isShowAll() {
		return showAll;
	}

	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
	}
	
	/**
	 * Converts dp to pixels using the screen's display metrics.
	 */
	private float dpToPixels(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
