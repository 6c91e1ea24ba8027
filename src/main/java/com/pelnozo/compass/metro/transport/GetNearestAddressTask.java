/*
 * Looks up addresses for a point on a background thread through GoogleGeocodeServerFacade, in the
 * device language. It then writes the first address into the given EditText on the UI thread.
 */
package com.pelnozo.compass.metro.transport;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.EditText;

import java.util.List;

/**
 * Looks up the address nearest to (latitude, longitude) and puts the first one into the field.
 * On an error or with no address the field stays as it is.
 */
public class GetNearestAddressTask extends AsyncTask<Double, Void, List<String>> {

	private EditText editText;
	private String language;

	public GetNearestAddressTask(EditText editText) {
		this.editText = editText;
		// The language is read here, on the UI thread, so the background step does not touch the
		// view.
		this.language = editText.getResources().getConfiguration().locale.getLanguage();
	}

	@Override
	protected List<String> doInBackground(Double... coordinates) {
		try {
			// Expects execute(latitude, longitude). Fewer arguments throw inside the try, which
			// turns them into a logged null.
			return GoogleGeocodeServerFacade.getInstance().getAddresses(coordinates[0], coordinates[1], language);
		} catch (Exception e) {
			Log.w(GetNearestAddressTask.class.getName(), "Address lookup failed", e);
			// Null tells onPostExecute to leave the field unchanged.
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<String> addresses) {
		if (addresses != null && !addresses.isEmpty()) {
			editText.setText(addresses.get(0));
		}
	}
}
