package org.dravarex.decoder;

import java.util.List;

import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.map.Line;
import org.dravarex.map.MapOperations;
import org.dravarex.map.MapReader;
import org.dravarex.map.Path;
import org.dravarex.mapmatcher.MapMatcher;
import org.dravarex.mapmatcher.MapMatcherException;
import org.dravarex.mapmatcher.MapMatcherObserver;

/**
 * Matches the location reference and trims the path.<br/>
 */
class PathDecoder {
    private final MapMatcher mapMatcher;
    private final MapOperations mapOperations;

    PathDecoder(MapMatcher mapMatcher, MapOperations mapOperations) {
        this.mapMatcher = mapMatcher;
        this.mapOperations = mapOperations;
    }

    /**
     * Matches the given 'locationReferencePoints' and joins the paths to a single path.
     * @param locationReferencePoints to match
     * @param mapMatcherObserver to watch the map matching process
     * @return the matched and joined path
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> Path<L> decode(
            List<LocationReferencePoint> locationReferencePoints, MapReader<L> mapReader,
            MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException {
        // The matched paths are joined in the order the matcher returns them.
        List<Path<L>> paths =  mapMatcher.match(locationReferencePoints, mapReader, mapMatcherObserver);
        return mapOperations.joinPaths(paths);
    }

    /**
     * Matches the given 'locationReferencePoints' and joins the paths to a single path.
     * Afterwards the path will be trimmed by the given offsets.
     * @param locationReferencePoints to match
     * @param relativePositiveOffset for the start of the path
     * @param relativeNegativeOffset for the end of the path
     * @param mapMatcherObserver to watch the map matching process
     * @return the matched and trimmed path
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> Path<L> decode(List<LocationReferencePoint> locationReferencePoints,
            double relativePositiveOffset, double relativeNegativeOffset, MapReader<L> mapReader,
            MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException {
        List<Path<L>> paths =  mapMatcher.match(locationReferencePoints, mapReader, mapMatcherObserver);
        // This requires the matcher to return at least one path; an empty list makes get(0) throw
        // IndexOutOfBoundsException. With a single path, both offsets are measured against that
        // same path.
        Path<L> firstPath = paths.get(0);
        Path<L> lastPath = paths.get(paths.size() - 1);
        // Offsets are computed from the individual paths before joining, because the joined length
        // would give different values. Example: a first path of 200 with 0.25 trims 50 from the
        // start, and a last path of 80 with 0.5 trims 40 from the end.
        double positiveOffset = firstPath.getLength() * relativePositiveOffset;
        double negativeOffset = lastPath.getLength() * relativeNegativeOffset;
        Path<L> joinedPath = mapOperations.joinPaths(paths);
        return mapOperations.trimPath(joinedPath, positiveOffset, negativeOffset);
    }
}
