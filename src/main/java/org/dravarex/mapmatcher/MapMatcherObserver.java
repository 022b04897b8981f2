/*
 * DefaultMapMatcher reports the candidates of every point first, in point order, and after that
 * one path per consecutive pair.
 */
package org.dravarex.mapmatcher;

import java.util.List;

import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.map.Line;
import org.dravarex.map.Path;

/**
 * Is told what the map matcher finds.
 */
public interface MapMatcherObserver<L extends Line<L>> {
    /**
     * Called with the candidate lines of a location reference point, the best first.
     */
    void onCandidateLinesFound(LocationReferencePoint locationReferencePoint, List<L> candidateLines);

    /**
     * Called once per pair, in order, with the path accepted between 'from' and 'to'.
     */
    void onPathFound(LocationReferencePoint from, LocationReferencePoint to, Path<L> path);
}
