/*
 * Static geometry helpers over latitude and longitude in degrees: a planar bearing, a great-circle
 * distance and a signed turn between two headings.
 */
package com.pelnozo.compass.metro.helpers;

public class LocationProcessHelper {

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad / Math.PI * 180.0);
    }

    /**
     * Treats the longitude difference as x and the latitude difference as y, and returns degrees
     * counterclockwise from east in [0, 360). For x=-1, y=1, atan gives -45 and adding 180 yields
     * 135; for x=1, y=-1, adding 360 yields 315.
     */
    public static double getAngle(double firstLat, double firstLon, double lat, double lon) {
        double x = lon - firstLon;
        double y = lat - firstLat;
        return ((x == 0.0d && y == 0.0d) ? 0.0d :
                (x == 0.0d && y < 0.0d) ? 270.0d :
                        (x == 0.0d && y > 0.0d) ? 90.0d :
                                (x < 0.0d) ? Math.toDegrees(Math.atan(y / x) + Math.PI) :
                                        (x > 0.0d && y < 0.0d) ? Math.toDegrees(Math.atan(y / x) + 2.0f * Math.PI) :
                                                Math.toDegrees(Math.atan2(y, x)));
    }

    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // Clamping to 1 keeps rounding from pushing acos out of its domain. The arc in degrees
        // times 60 gives nautical miles, which become statute miles and then kilometres.
        dist = Math.acos(Math.min(dist, 1.0));
        dist = rad2deg(dist);
        dist = (dist * 60.0 * 1.1515 * 1.609344);
        return dist;
    }

    /**
     * Returns the shortest signed turn from angle1 to angle2, or 0 when the gap is under 2
     * degrees. For 350 to 10, the raw gap of 340 exceeds 180, so the result is +20.
     */
    public static double getDeltaAngle(double angle1, double angle2) {
        double sign;
        double larger, smaller;
        if(angle2 > angle1) {
            sign = 1.;
            smaller = angle1;
            larger = angle2;
        }
        else if(angle2 < angle1) {
            sign = -1.;
            smaller = angle2;
            larger = angle1;
        }
        else {
            return 0.;
        }
        double delta = larger - smaller;
        if(Math.abs(delta) < 2.) {
            return 0.;
        }
        else {
            if(Math.abs(delta) <= 180.) {
                return sign * delta;
            }
            else {
                return -sign * (360. - delta);
            }
        }
    }
}
