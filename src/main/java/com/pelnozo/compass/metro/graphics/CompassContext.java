/*
 * Supplies the rotation angle and view center that drawing elements read while drawing.
 */
package com.pelnozo.compass.metro.graphics;

public interface CompassContext {
	float getAngle();
	float getCenterX();
	float getCenterY();
}
