/*
 * Stand-in for the analytics library's EasyTracker: no analytics service can be reached here. It
 * logs each call with android.util.Log and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.util.Log;

public class EasyTracker {

	static final String TAG = "EasyTracker";

	private static EasyTracker instance;
	private static Tracker tracker;

	public static EasyTracker getInstance() {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public static Tracker getTracker() {
		if (tracker == null) {
			tracker = new Tracker();
		}
		return tracker;
	}

	public void activityStart(Activity activity) {
		Log.d(TAG, "activity start: " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.d(TAG, "activity stop: " + activity.getClass().getSimpleName());
	}
}
