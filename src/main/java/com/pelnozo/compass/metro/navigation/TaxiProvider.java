/*
 * Reports a company only when the start point and the destination both lie within taxikRadius of
 * one fixed point, measured by LocationProcessHelper.getDistance.
 */
package com.pelnozo.compass.metro.navigation;

import com.pelnozo.compass.metro.helpers.LocationProcessHelper;

public class TaxiProvider {

    private double taxikLatitude = 55.75391;

    private double taxikLongitude = 37.62021;

    private double taxikRadius = 50;

    public String getNearestTaxiCompany(double latitude, double longitude, double destLat, double destLon){
        double userDistance = LocationProcessHelper.getDistance(latitude, longitude, taxikLatitude, taxikLongitude);
        // A distance exactly equal to the radius still passes, because only a larger one returns
        // null.
        if (userDistance > taxikRadius){
            return null;
        }

        double destinationDistance = LocationProcessHelper.getDistance(destLat, destLon, taxikLatitude, taxikLongitude);
        if (destinationDistance > taxikRadius){
            return null;
        }
        return "taxik";
    }

}
