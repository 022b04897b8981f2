/*
 * Both callbacks have empty bodies, so passing this observer to MapMatcher.match discards the
 * candidates and the paths; a subclass can override just the callback it needs.
 */
package org.dravarex.mapmatcher;

import java.util.List;

import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.map.Line;
import org.dravarex.map.Path;

/**
 * The observer for a decoding that nobody watches.
 */
public class DoNothingMapMatcherObserver<L extends Line<L>> implements MapMatcherObserver<L> {
    @Override
    public void onCandidateLinesFound(LocationReferencePoint locationReferencePoint, List<L> candidateLines) {
    }

    @Override
    public void onPathFound(LocationReferencePoint from, LocationReferencePoint to, Path<L> path) {
    }
}
