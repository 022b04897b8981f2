package org.dravarex.map;

import java.util.List;

/**
 * Gives access to the caller's map.
 */
public interface MapReader<L extends Line<L>> {
    /**
     * Returns at least the lines within 'radius' metres of the 'coordinate'. It may return more: the map matcher
     * measures the distance for itself.
     */
    List<L> findLines(GeoCoordinate coordinate, double radius);
}
