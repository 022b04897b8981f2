/*
 * Immutable holder of a decoded rectangle's two corners, made in this package through
 * LocationFactory; the corners are stored as given, with no check that they are ordered.
 */
package org.dravarex.location;

import org.dravarex.map.GeoCoordinate;

/**
 * A rectangle given by its lower left and upper right corners.
 */
public final class RectangleLocation implements Location {
    private final GeoCoordinate lowerLeft;
    private final GeoCoordinate upperRight;

    RectangleLocation(GeoCoordinate lowerLeft, GeoCoordinate upperRight) {
        this.lowerLeft = lowerLeft;
        this.upperRight = upperRight;
    }

    public GeoCoordinate getLowerLeft() {
        return lowerLeft;
    }

    public GeoCoordinate getUpperRight() {
        return upperRight;
    }
}
