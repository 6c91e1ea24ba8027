/*
 * Draws a small filled black triangle with white text over it at the element's origin. It returns
 * no touch targets.
 */
package com.pelnozo.compass.metro.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class LabelViewElement extends ViewElement {
	private String text;
	private Paint textPaint;
	private Paint trianglePaint;
	/**
	 * The triangle is a fixed 40 by 15 and does not follow the text length.
	 */
	private float width = 40;
	private float height = 15;
	
	public LabelViewElement(float angle, float distance, String text, CompassContext context) {
		super(angle, distance, context);

		this.text = text;
		
		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setStrokeWidth(0);
		textPaint.setStyle(Style.STROKE);
		textPaint.setTextSize(14);
		textPaint.setAntiAlias(true);
		
		trianglePaint = new Paint();
		trianglePaint.setColor(Color.BLACK);
		trianglePaint.setStyle(Style.FILL);
		trianglePaint.setAntiAlias(true);		
	}

	@Override
	protected List<DrawnViewElement> drawInternal(Canvas canvas, float absoluteX, float absoluteY) {
		Path path = new Path(); 
		// The top edge runs from (-20, -5) to (20, -5) and the apex sits at (0, 15), so the shape
		// is 20 tall, not 15.
		path.moveTo(-width/2, -5);
		path.lineTo(width/2, -5);
		path.lineTo(0, height);
		path.lineTo(-width/2, -5);
		path.close();		
		
		canvas.drawPath(path, trianglePaint);
		// The text starts 5 left of the center and uses a fixed size of 14, so longer text runs
		// past the triangle's right edge.
		canvas.drawText(text, -5, 5, textPaint);
		
		return new LinkedList<DrawnViewElement>();
	}	
}
