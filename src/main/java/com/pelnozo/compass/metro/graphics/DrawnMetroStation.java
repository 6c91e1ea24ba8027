/*
 * Records where a station circle was drawn, in view coordinates, so a later touch can be matched
 * to it and mapped back to its UI index.
 */
package com.pelnozo.compass.metro.graphics;

public class DrawnMetroStation implements DrawnViewElement {
	private float x;
	private float y;
	private float radius;
	private Integer uiIndex;
	
	public DrawnMetroStation(float x, float y, float radius) {
		super();
		this.x = x;
		this.y = y;
		this.radius = radius;
	}

	public Integer getUiIndex() {
		return uiIndex;
	}

	public void setUiIndex(Integer uiIndex) {
		this.uiIndex = uiIndex;
	}

	public boolean contains(float x, float y) {
		float dX = this.x - x;
		float dY = this.y - y;

		// The edge counts as inside: center (0, 0), radius 10 and point (6, 8) give distance 10,
		// which is a hit.
		return (Math.sqrt(dX*dX + dY*dY) <= radius);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
