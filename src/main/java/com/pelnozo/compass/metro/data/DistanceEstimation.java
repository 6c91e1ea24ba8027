/*
 * Three coarse distance buckets, ordered from nearest to farthest.
 */
package com.pelnozo.compass.metro.data;

public enum DistanceEstimation {
    CLOSE,
    MEDIUM,
    FAR
}
