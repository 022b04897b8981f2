package org.dravarex.mapmatcher;

import java.util.List;

import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.map.Line;
import org.dravarex.map.MapReader;
import org.dravarex.map.Path;

/**
 * Matches location reference points on the caller's map.
 */
public interface MapMatcher {
    /**
     * Returns one path for each pair of consecutive 'locationReferencePoints', none for fewer than two points.
     */
    <L extends Line<L>> List<Path<L>> match(List<LocationReferencePoint> locationReferencePoints,
            MapReader<L> mapReader, MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException;
}
