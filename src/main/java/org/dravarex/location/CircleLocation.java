/*
 * Immutable holder of a decoded circle's center and radius; the package-private constructor means
 * instances are made in this package, such as by LocationFactory.
 */
package org.dravarex.location;

import org.dravarex.map.GeoCoordinate;

/**
 * A circle around a center, its radius in metres.
 */
public final class CircleLocation implements Location {
    private final GeoCoordinate center;
    private final double radius;

    CircleLocation(GeoCoordinate center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    public GeoCoordinate getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
