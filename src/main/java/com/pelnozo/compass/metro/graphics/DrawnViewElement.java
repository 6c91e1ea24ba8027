/*
 * Hit-test result of a drawn element: position, containment test and UI index.
 */
package com.pelnozo.compass.metro.graphics;

public interface DrawnViewElement {
	float getX();
	float getY();
	boolean contains(float x, float y);
	Integer getUiIndex();
}
