/*
 * Passes a successful result back through a chain of taxi form screens: each step that gets
 * RESULT_OK from a step it started hands RESULT_OK to its own caller and finishes.
 */
package com.pelnozo.compass.metro;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of the taxi form steps. When a later step completes the order, this step closes with
 * RESULT_OK as well, so the whole form goes back to the main screen.
 */
public class TaxiFormActivity extends Activity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so RESULT_OK from any started activity closes this
		// step; a cancel leaves it open.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}
}
