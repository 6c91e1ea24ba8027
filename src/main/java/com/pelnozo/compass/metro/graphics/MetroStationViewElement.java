/*
 * Draws one station inside a group at the current canvas origin. A station is either a circle
 * split into colored sectors with an outline and an optional letter, or a scaled icon bitmap.
 * Everything except the UI index is fixed at construction. A selected station pulses its alpha
 * with the clock on every draw.
 */
package com.pelnozo.compass.metro.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pelnozo.compass.metro.services.ImageCache;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MetroStationViewElement {
	/**
	 * Diameter of the filled disk, without the outline frame.
	 */
	private float size;
	private Integer uiIndex;
	private static float sqrt2 = (float)Math.sqrt(2);
	private boolean selected;
	
	private List<Paint> circlePaints;
	private Paint circleStrokePaint;
	private Paint textPaint;
	/**
	 * Only set on the circle branch. Icon stations keep 0, so their getSize equals size.
	 */
	private int whiteFrameWidth;
	private String letter;
	private float textX;
	private float textY;
	private Integer iconResource;
	private Bitmap iconBitmap;
	private Paint bitmapPaint;
	private float scaleK;
	
	//metro station is connected with compass, so compass should rotate - this element should not rotate
	public MetroStationViewElement(float size, Set<Integer> colors, Integer iconResource, Integer textColor, String letter, int textSize, boolean selected, Context context) {
		super();
		
		circlePaints = new LinkedList<Paint>();
		this.selected = selected;
		this.letter = letter;
		this.iconResource = iconResource;
		this.size = size;
		
		// Paints are built only for the branch in use: circle paints for shape stations,
		// bitmapPaint for icon stations.
		if (iconResource == null) {
			circleStrokePaint = new Paint();
			circleStrokePaint.setColor(Color.BLACK);
			circleStrokePaint.setAntiAlias(true);
			circleStrokePaint.setStyle(Style.STROKE);
	
			for (Integer color : colors) {
				Paint paint = new Paint();
				paint.setColor(color);
				paint.setAntiAlias(true);
				paint.setStyle(Style.FILL);
				this.circlePaints.add(paint);			
			}
			
			// An unselected outline keeps Paint's default stroke width 0, a one-pixel hairline.
			if (selected) {
				circleStrokePaint.setStrokeWidth(3);
				whiteFrameWidth = 4;
			} else {
				whiteFrameWidth = 2;				
			}
			if (letter != null) {
				textPaint = new Paint();
				if (textColor != null) {
					textPaint.setColor(textColor);
				} else {
					// A letter without a text color is drawn white.
					textPaint.setColor(Color.WHITE);
				}
				textPaint.setAntiAlias(true);
				textPaint.setStyle(Style.STROKE);
				textPaint.setTextSize(textSize);
	
				Rect bounds = new Rect();
				textPaint.getTextBounds(letter, 0, letter.length(), bounds);
				textX = -bounds.width()/2.0f;
				textY = bounds.height()/2.0f;
			}
		} else {
			bitmapPaint = new Paint();
			bitmapPaint.setColor(Color.BLACK);
			bitmapPaint.setAntiAlias(true);
			bitmapPaint.setStyle(Style.STROKE);
			this.iconBitmap = ImageCache.getInstance().getBitmap(context, iconResource);
			// Fits the bitmap's larger side into the square inscribed in a circle of diameter
			// size. Size 64 and a 128 px bitmap give about 0.354, a side of about 45.3.
			scaleK = size/sqrt2/Math.max(iconBitmap.getWidth(), iconBitmap.getHeight());			
		}
	}

	public float getSize() {
		// Full diameter including the frame on both sides. Size 64 gives 68, or 72 when selected.
		// The group uses it for spacing and hit radius.
		return (this.size + 2*this.whiteFrameWidth);
	}

	public Integer getUiIndex() {
		return uiIndex;
	}

	public void setUiIndex(Integer uiIndex) {
		this.uiIndex = uiIndex;
	}

	private int getTimeAlpha() {
		// Takes the milliseconds within the current second, so the pulse runs one sine cycle per
		// second. It only changes when the element is redrawn.
		float time = Calendar.getInstance().getTime().getTime() % 1000L;
		double alpha = (Math.sin(time/1000.0f*Math.PI*2) + 1)/2.0;
		// At 250 ms sin is 1, giving alpha 255. At 750 ms it gives 0, and at 0 ms it gives 127.
		return (int)(alpha*255);
	}
	
	public void draw(Canvas canvas) {
		// The caller must already have moved the origin to the station center.
		if (iconResource == null) {
			drawCircle(canvas);
		} else {
			drawIcon(canvas);
		}		
	}
	
	private void drawIcon(Canvas canvas) {
		canvas.save();
		canvas.scale(scaleK, scaleK);
		if (selected) {
			// Alpha is set on every draw because the same paint serves each frame.
			bitmapPaint.setAlpha(getTimeAlpha());
		} else {		
			bitmapPaint.setAlpha(255);
		}
		canvas.drawBitmap(iconBitmap, -iconBitmap.getWidth()/2.0f, -iconBitmap.getHeight()/2.0f, bitmapPaint);
		canvas.restore();			
	}
	
	private void drawCircle(Canvas canvas) {
		// An empty color set makes this Infinity and draws no sectors, only the outline.
		float sectorAngle = 360.0f/circlePaints.size();
		float currentAngle = 0;

		float insideRadius = size/2.0f;
		// Unlike MetroStationView, the outline lies outside the fill. Size 64, unselected, gives a
		// fill of 32 and an outline at 34, which matches the hit radius getSize/2.
		float outsideRadius = size/2.0f + whiteFrameWidth;
		
		for (Paint paint : this.circlePaints) {
			if (selected) {
				paint.setAlpha(getTimeAlpha());
			} else {
				paint.setAlpha(255);
			}
			canvas.drawArc(new RectF(-insideRadius, -insideRadius, insideRadius, insideRadius), currentAngle, sectorAngle, true, paint);
			currentAngle += sectorAngle;
		}
		
		canvas.drawCircle(0, 0, outsideRadius, circleStrokePaint);

		if (letter != null) {
			canvas.drawText(letter, this.textX, this.textY, textPaint);
		}
	}
}
