/*
 * Read side of an encoded polygon, its corners given as an ordered list.
 */
package org.dravarex.locationreference;

import java.util.List;

import org.dravarex.map.GeoCoordinate;

/**
 * A polygon given by its corners.
 */
public interface PolygonLocationReference extends LocationReference {
    List<GeoCoordinate> getCoordinates();
}
