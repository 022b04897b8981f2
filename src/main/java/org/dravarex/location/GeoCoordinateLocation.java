/*
 * Immutable holder of one decoded coordinate, built through LocationFactory and returned by
 * getCoordinate as it was given.
 */
package org.dravarex.location;

import org.dravarex.map.GeoCoordinate;

/**
 * A single coordinate.
 */
public final class GeoCoordinateLocation implements Location {
    private final GeoCoordinate coordinate;

    GeoCoordinateLocation(GeoCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    public GeoCoordinate getCoordinate() {
        return coordinate;
    }
}
