/*
 * Stores the application context when the process starts, so static code can reach resources
 * through getContext.
 */
package com.pelnozo.compass.metro.services;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no context of its own, such as enum labels.
 */
public class SubwayCompassApp extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	/**
	 * Returns null if called before onCreate has run.
	 */
	public static Context getContext() {
		return context;
	}
}
