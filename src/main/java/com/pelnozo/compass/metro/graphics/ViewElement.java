/*
 * Base for compass elements placed by polar position. draw turns the element's angle, offset by
 * the shared compass angle, and its distance into a canvas translation. It then lets the subclass
 * draw at that origin and restores the canvas afterwards.
 */
package com.pelnozo.compass.metro.graphics;

import android.graphics.Canvas;

import java.util.List;

public abstract class ViewElement {

    protected float angle;
    protected CompassContext compassContext;
    private float distance;

    public ViewElement(float angle, float distance, CompassContext compassContext) {
        this.angle = angle;
        this.distance = distance;
        this.compassContext = compassContext;
    }

    public List<DrawnViewElement> draw(Canvas canvas) {
        canvas.save();
        float translationX = getX(distance);
        float translationY = getY(distance);
        canvas.translate(translationX, translationY);
        List<DrawnViewElement> result = drawInternal(canvas, translationX, translationY);
        canvas.restore();
        return result;
    }

    protected abstract List<DrawnViewElement> drawInternal(Canvas canvas, float translationX, float translationY);

    /**
     * Angles are degrees counterclockwise from the positive x axis, and y is negated because
     * canvas y grows downward. For example, angle 0 with compass angle 90 and distance 100 gives
     * x≈0 and y=-100, which is straight up.
     */
    protected float getX(double distance) {
        return (float) (Math.cos((this.angle + this.compassContext.getAngle()) * Math.PI / 180.0) * distance);
    }

    protected float getY(double distance) {
        return -((float) (Math.sin((this.angle + this.compassContext.getAngle()) * Math.PI / 180.0) * distance));
    }
}
