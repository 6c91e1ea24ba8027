/*
 * Draws the compass background bitmap, scaled to a given radius and rotated by the shared context
 * angle. The bitmap is loaded once, through the image cache, in the constructor. Drawing adds no
 * touch targets.
 */
package com.pelnozo.compass.metro.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.services.ImageCache;

import java.util.LinkedList;
import java.util.List;

public class CompassViewElement extends ViewElement {
	private Bitmap compassBitmap;
	private float scaleK;
	private Paint circlePaint;

	public CompassViewElement(float radius, CompassContext compassContext, Context context) {
		// Passes zero for the two leading base arguments, which other subclasses use for angle and
		// distance.
		super(0, 0, compassContext);
		
		circlePaint = new Paint();
		circlePaint.setColor(Color.BLACK);
		circlePaint.setStyle(Style.STROKE);
		circlePaint.setAntiAlias(true);
		
		compassBitmap = ImageCache.getInstance().getBitmap(context, R.drawable.compass); 
		// Maps the bitmap's larger side to the radius, not the diameter: radius 300 and a 600 px
		// bitmap give 0.5.
		scaleK = radius/Math.max(compassBitmap.getWidth(), compassBitmap.getHeight());
	}
	
	protected List<DrawnViewElement> drawInternal(Canvas canvas, float absoluteX, float absoluteY) {
		// Save and restore keep the scale and rotation from reaching later elements that draw on
		// the same canvas.
		canvas.save();
		canvas.scale(scaleK, scaleK);
		canvas.rotate(-compassContext.getAngle(), 0, 0);
		// Drawing at minus half the width and height centers the bitmap on the origin, so the
		// rotation pivots on its middle.
		canvas.drawBitmap(compassBitmap, -compassBitmap.getWidth()/2.0f, -compassBitmap.getHeight()/2.0f, circlePaint);
		canvas.restore();
		
		// Returns an empty list, so the compass never answers a touch lookup.
		return new LinkedList<DrawnViewElement>();
	}
}
