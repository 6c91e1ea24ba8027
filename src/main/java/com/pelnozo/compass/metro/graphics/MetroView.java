/*
 * Main compass view: it draws a rotating compass background and, around it, groups of station
 * markers placed by angle at the view's half-size radius. Callers push data through
 * updatePlaceGroups, updateRotation and selectPlace. Each call rebuilds or stores state and
 * invalidates the view. Every onDraw records where stations landed, so getTouchedPlaceIndex can
 * map a touch back to a place's UI index. The view also serves as the CompassContext its elements
 * read.
 */
package com.pelnozo.compass.metro.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.entities.Place;
import com.pelnozo.compass.metro.navigation.PlaceGroup;

import java.util.LinkedList;
import java.util.List;

public class MetroView extends ImageView implements CompassContext {
	public Float touchX;
	public Float touchY;

	/**
	 * Stays null until updateRotation supplies a value. While it is null only a loading text is
	 * drawn.
	 */
	private Float direction;
	private List<PlaceGroup> placeGroups;
	private Integer selectedPlace = null;
	
	private float radius;
	private float centerX;
	private float centerY;
	/**
	 * Rebuilt on every draw, so touch lookups always use the last frame drawn.
	 */
	private List<DrawnViewElement> drawnElements = new LinkedList<DrawnViewElement>();
	/**
	 * Passed to station elements as their diameter, not their radius.
	 */
	private float placeRadius = dpToPixels(32);	
	
	private List<ViewElement> placeElements = new LinkedList<ViewElement>();
	private List<ViewElement> compassElements = new LinkedList<ViewElement>();
	
	public MetroView(Context context) {
		super(context);
	}	
	
	public MetroView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MetroView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private float dpToPixels(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
	
	/**
	 * Uses the radius from onSizeChanged. Groups built before layout get distance 0, and the next
	 * size change rebuilds them.
	 */
	private void buildViewElements() {
		placeElements.clear();
		if (placeGroups != null) {
			for (PlaceGroup placeGroup : placeGroups) {
				List<MetroStationViewElement> metroStationViewElements = new LinkedList<MetroStationViewElement>(); 
				
				for (Place place : placeGroup.getPlaces()) {
					boolean selected = false;
					if (selectedPlace != null) {
						if (place.getId() == selectedPlace) {
							selected  = true;
						} else {
							selected = false;
						}
					}
					
					Integer textColor = null;
					String letter = null;
					// A letter and text color are shown only when the place has exactly one item.
					if (place.getItems().size() == 1) {
						letter = place.getItems().get(0).getLetter();
						textColor = place.getItems().get(0).getTextColor();
					}
					
					MetroStationViewElement metroStationViewElement = new MetroStationViewElement(
							placeRadius, place.getColors(), place.getIconResource(), textColor, letter, 
							getResources().getDimensionPixelSize(R.dimen.lineFontSize),
							selected, getContext());
					
					metroStationViewElement.setUiIndex(place.getUiIndex());
					
					metroStationViewElements.add(metroStationViewElement);
				}
				
				MetroStationGroupViewElement metroElement = new MetroStationGroupViewElement(
										             (float)placeGroup.getAngle(), radius, metroStationViewElements, this);
				
				placeElements.add(metroElement);
			}
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Half the shorter side, so the view's largest centered circle fits.
		radius = (float)(Math.min(this.getHeight(), this.getWidth())/2.0);
		centerX = (float)(this.getWidth()/2.0);
		centerY = (float)(this.getHeight()/2.0);
		
		compassElements.clear();
		
		CompassViewElement backgroundElement = new CompassViewElement(radius, this, getContext());
		compassElements.add(backgroundElement);
		
		// Runs after the radius is set, so station groups use the new distance.
		buildViewElements();
	}

	@Override
	public void onDraw(Canvas canvas) {
		drawnElements.clear();
		canvas.save();
		// Moves the origin to the view center. Elements draw around that point, and the station
		// group adds it back for hit positions.
		canvas.translate(this.centerX, this.centerY);
		// Elements are drawn only once direction is set, because getAngle unboxes it.
		if (direction != null) {
			for (ViewElement element : compassElements) {
				element.draw(canvas);
			}
			// Place elements come after the compass, so stations are drawn on top of it. Only
			// their hit areas are kept.
			for (ViewElement element : placeElements) {
				drawnElements.addAll(element.draw(canvas));
			}
		} else {
			Paint textPaint = new Paint();
			textPaint.setColor(Color.BLACK);
			textPaint.setStrokeWidth(0);
			textPaint.setStyle(Style.STROKE);
			textPaint.setTextSize(14);
			textPaint.setAntiAlias(true);
			// The loading text is centered horizontally on the view center, with its baseline on
			// that center.
			String loadingText = getResources().getString(R.string.loading);
			float loadingWidth = textPaint.measureText(loadingText);
			
			canvas.drawText(loadingText, -loadingWidth/2, 0, textPaint);
		}
		canvas.restore();
		
		super.onDraw(canvas);
	}

	public void updatePlaceGroups(List<PlaceGroup> placeGroups) {
		this.placeGroups = placeGroups;
		this.buildViewElements();
		
		this.invalidate();
	}

	public void updateRotation(Float angle) {
		this.direction = angle;
		this.invalidate();
	}	
	
	public void selectPlace(Integer selectedPlace) {
		// Rebuilds every element because selection is fixed when a station element is constructed.
		this.selectedPlace = selectedPlace;
		buildViewElements();
		this.invalidate();
	}
	
	public float getAngle() {
		// Unboxes direction, so it throws a NullPointerException if read before updateRotation
		// sets a value.
		return this.direction;
	}

	/**
	 * The first match in draw order wins. The result is null when nothing matches or nothing has
	 * been drawn yet.
	 */
	public Integer getTouchedPlaceIndex(float touchX, float touchY) {
		for (DrawnViewElement element : drawnElements) {
			if (element.contains(touchX, touchY)) {
				return element.getUiIndex();
			}
		}
		
		return null;
	}

	@Override
	public float getCenterX() {
		return this.centerX;
	}

	@Override
	public float getCenterY() {
		return this.centerY;
	}
}
