/*
 * Read side of an encoded circle: the center and the radius in metres.
 */
package org.dravarex.locationreference;

import org.dravarex.map.GeoCoordinate;

/**
 * A circle around a center, its radius in metres.
 */
public interface CircleLocationReference extends LocationReference {
    GeoCoordinate getCenter();

    double getRadius();
}
