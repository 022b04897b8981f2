/*
 * Finds one point on the road network from two location reference points. Both points are map
 * matched as a two-element list, the first resulting path is taken, and the relative positive
 * offset is turned into a distance along that path. For example, with a first path of length 300
 * and an offset of 0.1, the point lies 30 from that path's start.
 */
package org.dravarex.decoder;

import java.util.List;

import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.map.Line;
import org.dravarex.map.MapOperations;
import org.dravarex.map.MapReader;
import org.dravarex.map.Path;
import org.dravarex.map.PointAlongLine;
import org.dravarex.mapmatcher.MapMatcher;
import org.dravarex.mapmatcher.MapMatcherException;
import org.dravarex.mapmatcher.MapMatcherObserver;

class PointAlongLineDecoder {
    private final MapMatcher mapMatcher;
    private final MapOperations mapOperations;

    PointAlongLineDecoder(MapMatcher mapMatcher, MapOperations mapOperations) {
        this.mapMatcher = mapMatcher;
        this.mapOperations = mapOperations;
    }

    <L extends Line<L>> PointAlongLine<L> decode(
            LocationReferencePoint firstLocationReferencePoint, LocationReferencePoint lastLocationReferencePoint,
            double relativePositiveOffset, MapReader<L> mapReader, MapMatcherObserver<L> mapMatcherObserver)
            throws MapMatcherException {
        // List.of throws NullPointerException if either point is null.
        List<LocationReferencePoint> locationReferencePoints =
                List.of(firstLocationReferencePoint, lastLocationReferencePoint);
        List<Path<L>> paths = mapMatcher.match(locationReferencePoints, mapReader, mapMatcherObserver);
        // If the matcher returns an empty list, get(0) throws IndexOutOfBoundsException.
        Path<L> firstPath = paths.get(0);
        double offset = firstPath.getLength() * relativePositiveOffset;
        return mapOperations.calculatePointAlongPathFromStart(firstPath, offset);
    }
}
