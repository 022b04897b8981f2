/*
 * Read side of an encoded location consisting of one coordinate.
 */
package org.dravarex.locationreference;

import org.dravarex.map.GeoCoordinate;

/**
 * A single coordinate.
 */
public interface GeoCoordinateLocationReference extends LocationReference {
    GeoCoordinate getCoordinate();
}
