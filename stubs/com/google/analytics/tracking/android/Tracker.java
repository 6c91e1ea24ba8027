/*
 * Stand-in for the analytics library's Tracker: it logs each event and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	public void trackEvent(String category, String action, String label, Long value) {
		Log.d(EasyTracker.TAG, "event: " + category + " / " + action + " / " + label + " / " + value);
	}
}
