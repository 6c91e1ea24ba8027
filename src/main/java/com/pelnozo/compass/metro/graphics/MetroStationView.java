/*
 * A standalone View that draws one station: a circle split into colored sectors, a diamond filled
 * with the first color, or a bitmap icon scaled to fit. Setters store colors, letter, shape, icon
 * and selection. onSizeChanged derives the radius and center from the view size, and onDraw
 * chooses the icon whenever a resource is set, otherwise the shape and optional letter.
 */
package com.pelnozo.compass.metro.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.services.ImageCache;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MetroStationView extends View {
	public enum Shape {
		CIRCLE,
		DIAMOND
	}

	private static float sqrt2 = (float)Math.sqrt(2);
	private float radius;
	/**
	 * One fill paint per color, in the set's iteration order. This order fixes the order of the
	 * sectors.
	 */
	private List<Paint> paints;
	private Paint strokePaint;
	private Paint textPaint;
	private String letter;
	private float centerX;
	private float centerY;
	private float textX;
	private float textY;
	private Shape shape = Shape.CIRCLE;
	private Integer iconResource;
	private Bitmap iconBitmap;
	private Paint bitmapPaint;
	private int textSize;
	private float scaleK;
	private boolean selected;
	
	/**
	 * All three constructors repeat the same setup, so a change must be made in each. The text
	 * size is applied to the text paint only by setTextColor or setLetter.
	 */
	public MetroStationView(Context context) {
		super(context);
		this.paints = new LinkedList<Paint>();
		this.selected = false;
		textSize = getResources().getDimensionPixelSize(R.dimen.lineFontSize);		
		this.scaleK = 1;

		strokePaint = new Paint();
		strokePaint.setColor(Color.BLACK);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Style.STROKE);

		textPaint = new Paint();
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Style.STROKE);
	}

	public MetroStationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paints = new LinkedList<Paint>();
		this.selected = false;
		textSize = getResources().getDimensionPixelSize(R.dimen.lineFontSize);		
		this.scaleK = 1;

		strokePaint = new Paint();
		strokePaint.setColor(Color.BLACK);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Style.STROKE);

		textPaint = new Paint();
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Style.STROKE);
	}

	public MetroStationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.paints = new LinkedList<Paint>();
		this.selected = false;
		textSize = getResources().getDimensionPixelSize(R.dimen.lineFontSize);		
		this.scaleK = 1;

		strokePaint = new Paint();
		strokePaint.setColor(Color.BLACK);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Style.STROKE);

		textPaint = new Paint();
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Style.STROKE);
	}

	/**
	 * Replaces all sectors. An empty set leaves no paints, so a circle draws only its outline and
	 * a diamond fails on paints.get(0).
	 */
	public void setColors(Set<Integer> colors) {
		this.paints.clear();
		for (Integer color : colors) {
			Paint paint = new Paint();
			paint.setColor(color);
			paint.setAntiAlias(true);
			paint.setStyle(Style.FILL);
			this.paints.add(paint);			
		}
	}
	
	/**
	 * Builds a new text paint, black when color is null, with the same text size. Text offsets
	 * measured by setLetter therefore stay valid.
	 */
	public void setTextColor(Integer color) {
		textPaint = new Paint();
		if (color == null) {
			textPaint.setColor(Color.BLACK);
		} else {
			textPaint.setColor(color);
		}
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Style.STROKE);
		textPaint.setTextSize(textSize);
	}
	
	/**
	 * Before the first onSizeChanged the radius is 0, so scaleK is 0 until onSizeChanged
	 * recomputes it. Null clears the bitmap, and onDraw falls back to the shape.
	 */
	public void setIconResource(Integer resource) {
		this.iconResource = resource;
		if (this.iconResource != null) {
			this.iconBitmap = ImageCache.getInstance().getBitmap(getContext(), resource);
			scaleK = radius*2/sqrt2/Math.max(iconBitmap.getWidth(), iconBitmap.getHeight());
		} else {
			this.iconBitmap = null;
		}
	}
	
	public void setLetter(String letter) {
		this.letter = letter;
		if (letter != null) {
			Rect bounds = new Rect();
			textPaint.setTextSize(textSize);
			textPaint.getTextBounds(letter, 0, letter.length(), bounds);
			// Offsets center the glyph box on the origin, with y as the baseline. A 10 by 12 bound
			// gives (-5, 6).
			textX = -bounds.width()/2.0f;
			textY = bounds.height()/2.0f;
		}
	}

	public void setShape(Shape shape) {
		this.shape = shape;
	}

	@Override
	public void setSelected(boolean selected) {
		// Calling super keeps the View's own selected state in step.
		super.setSelected(selected);
		this.selected = selected;
		if (selected) {
			this.strokePaint.setStrokeWidth(3);
		} else {
			this.strokePaint.setStrokeWidth(1);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The radius is 80% of half the shorter side, so a 100 by 120 view gives 40.
		this.radius = (float)(Math.min(this.getHeight(), this.getWidth())/2.0*0.8);
		this.centerX = (float)(this.getWidth()/2.0);
		this.centerY = (float)(this.getHeight()/2.0);
		
		// Icon scale is recomputed here and when the icon changes. It maps the bitmap's larger side
		// to 2r/√2, the side of the inscribed square: r 40 gives about 56.6.
		if (iconBitmap != null) {
			scaleK = radius*2/sqrt2/Math.max(iconBitmap.getWidth(), iconBitmap.getHeight());
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (iconResource == null) {
			drawShape(canvas);
		} else {
			drawIcon(canvas);
		}
		
		super.onDraw(canvas);
	}
	
	private void drawShape(Canvas canvas) {
		// With 3 colors each sector spans 120°, starting at 0°, which drawArc places at 3 o'clock,
		// and running clockwise.
		float sectorAngle = 360.0f/paints.size();
		float currentAngle = 0;
		int frameWidth = selected?4:2;

		// This translate has no save and restore, so super.onDraw runs with the origin moved to
		// the center.
		canvas.translate(this.centerX, this.centerY);
		// The outline sits at the full radius and the fill is inset by the frame width. A radius
		// of 40, not selected, gives a fill of 38 and an outline at 40.
		float inRadius = radius - frameWidth;
		float outRadius = inRadius + frameWidth;
		if (Shape.CIRCLE.equals(shape)) {
			for (Paint paint : this.paints) {
				canvas.drawArc(new RectF(-inRadius, -inRadius, inRadius, inRadius), currentAngle, sectorAngle, true, paint);
				currentAngle += sectorAngle;
			}
			canvas.drawCircle(0, 0, outRadius, strokePaint);
		} else if (Shape.DIAMOND.equals(shape)) {
			Path diamond = new Path(); 
			diamond.moveTo(-inRadius, 0);
			diamond.lineTo(0, inRadius);
			diamond.lineTo(inRadius, 0);
			diamond.lineTo(0, -inRadius);
			diamond.lineTo(-inRadius, 0);
			diamond.close();
			
			// The diamond uses only the first color, whatever the number of colors set.
			canvas.drawPath(diamond, paints.get(0));
			
			diamond = new Path(); 
			diamond.moveTo(-outRadius, 0);
			diamond.lineTo(0, outRadius);
			diamond.lineTo(outRadius, 0);
			diamond.lineTo(0, -outRadius);
			diamond.lineTo(-outRadius, 0);
			diamond.close();
			
			canvas.drawPath(diamond, strokePaint);			
		}
		
		if (letter != null) {
			// Drawn after the fill so the letter stays on top.
			canvas.drawText(letter, this.textX, this.textY, textPaint);
		}		
	}
	
	private void drawIcon(Canvas canvas) {
		canvas.save();
		canvas.translate(this.centerX, this.centerY);
		canvas.scale(scaleK, scaleK);
		// bitmapPaint is never assigned in this class, so the bitmap is drawn with a null paint,
		// which Canvas accepts.
		canvas.drawBitmap(iconBitmap, -iconBitmap.getWidth()/2.0f, -iconBitmap.getHeight()/2.0f, bitmapPaint);
		canvas.restore();			
	}
}
