/*
 * Creates one shared cache on first use and keeps decoded resource bitmaps by resource id, so
 * repeated requests get the same Bitmap instance.
 */
package com.pelnozo.compass.metro.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Decodes each drawable resource once and hands out the same Bitmap afterwards.
 */
public class ImageCache {

	private static ImageCache instance;

	private Map<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();

	public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	/**
	 * Entries are never removed. A decode that returns null is stored as null, and a null lookup
	 * counts as a miss, so the next call decodes again.
	 */
	public Bitmap getBitmap(Context context, int resource) {
		Bitmap bitmap = bitmaps.get(resource);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
			bitmaps.put(resource, bitmap);
		}
		return bitmap;
	}
}
