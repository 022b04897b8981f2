/*
 * Read side of an encoded rectangle, given by two opposite corners.
 */
package org.dravarex.locationreference;

import org.dravarex.map.GeoCoordinate;

/**
 * A rectangle given by its lower left and upper right corners.
 */
public interface RectangleLocationReference extends LocationReference {
    GeoCoordinate getLowerLeft();

    GeoCoordinate getUpperRight();
}
