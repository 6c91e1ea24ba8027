/*
 * Places that share roughly one bearing, plus that bearing; getPlaces returns the stored list
 * itself, so callers that edit it change the group.
 */
package com.pelnozo.compass.metro.navigation;

import com.pelnozo.compass.metro.entities.Place;

import java.util.List;

public class PlaceGroup {

    private List<Place> places;

    private double angle;

    public List<Place> getPlaces(){
        return places;
    }

    public double getAngle() {
        return angle;
    }

    public PlaceGroup(List<Place> places, double angle) {
        this.places = places;
        this.angle = angle;
    }
}
