/*
 * Holder of a decoded polygon's corners; the list itself is stored and returned, not copied, so
 * changes to it show through.
 */
package org.dravarex.location;

import java.util.List;

import org.dravarex.map.GeoCoordinate;

/**
 * A polygon given by its corners.
 */
public final class PolygonLocation implements Location {
    private final List<GeoCoordinate> coordinates;

    PolygonLocation(List<GeoCoordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public List<GeoCoordinate> getCoordinates() {
        return coordinates;
    }
}
