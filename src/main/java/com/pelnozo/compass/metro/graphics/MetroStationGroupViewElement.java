/*
 * Draws a row of station elements for one group and records each station's hit circle. It walks
 * the canvas outward by per-station offsets from the base class, and keeps an absolute position in
 * step so the hit areas match the drawn circles.
 */
package com.pelnozo.compass.metro.graphics;

import android.graphics.Canvas;

import java.util.LinkedList;
import java.util.List;

public class MetroStationGroupViewElement extends ViewElement {
	private List<MetroStationViewElement> metroStationViews = new LinkedList<MetroStationViewElement>();

	public MetroStationGroupViewElement(float angle, float distance, List<MetroStationViewElement> metroStationViews, CompassContext compassContext) {
		super(angle, distance, compassContext);
		this.metroStationViews = metroStationViews;
	}

	@Override
	protected List<DrawnViewElement> drawInternal(Canvas canvas, float absoluteX, float absoluteY) {
		List<DrawnViewElement> result = new LinkedList<DrawnViewElement>();
		canvas.save();
		// Adds the view center because the canvas origin is the view center while touches arrive
		// in view coordinates.
		absoluteX += compassContext.getCenterX();
		absoluteY += compassContext.getCenterY();
		for (MetroStationViewElement metroStationView : metroStationViews) {
			float translateX = getX(metroStationView.getSize()/2.0f); 
			float translateY = getY(metroStationView.getSize()/2.0f); 
			// The canvas moves by one offset before a station and one more after it. The gap
			// between neighbours is the sum of their two offsets, so touching circles of mixed
			// sizes still line up.
			canvas.translate(-translateX, -translateY);
			metroStationView.draw(canvas);
			canvas.translate(-translateX, -translateY);
			absoluteX -= translateX;
			absoluteY -= translateY;
			// The hit radius is half of getSize, which includes the outline frame.
			DrawnMetroStation drawnStation = new DrawnMetroStation(absoluteX, absoluteY, metroStationView.getSize()/2.0f);
			drawnStation.setUiIndex(metroStationView.getUiIndex());
			result.add(drawnStation);
			absoluteX -= translateX;
			absoluteY -= translateY;
		}
		// One restore undoes every translation made in the loop.
		canvas.restore();
		return result;
	}
}
