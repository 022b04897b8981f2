/*
 * Read side of an encoded point of interest: the same getters as a point along a line for its
 * access point, plus the coordinate of the point of interest itself.
 */
package org.dravarex.locationreference;

import org.dravarex.map.GeoCoordinate;

/**
 * A point of interest and its access point, which is given like a point along a line.
 */
public interface PointOfInterestWithAccessPointLocationReference extends LocationReference {
    LocationReferencePoint getFirstLocationReferencePoint();

    LocationReferencePoint getLastLocationReferencePoint();

    double getRelativePositiveOffset();

    Orientation getOrientation();

    SideOfRoad getSideOfRoad();

    GeoCoordinate getCoordinate();
}
