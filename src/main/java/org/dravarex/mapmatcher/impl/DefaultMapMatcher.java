/*
 * Matches encoded points onto the caller's map in two passes: match rates the lines near every
 * point through findCandidates, then links each consecutive pair through findPath, a
 * length-bounded Dijkstra search. Each pair after the first starts from the end candidate its
 * predecessor accepted, so consecutive paths meet on one line. config supplies the radius, bearing
 * limit, tolerance and candidate count. A point without candidates, or a pair without a fitting
 * path, ends matching with MapMatcherException.
 */
package org.dravarex.mapmatcher.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.map.GeoCoordinate;
import org.dravarex.map.Line;
import org.dravarex.map.MapOperations;
import org.dravarex.map.MapReader;
import org.dravarex.map.Path;
import org.dravarex.mapmatcher.MapMatcher;
import org.dravarex.mapmatcher.MapMatcherException;
import org.dravarex.mapmatcher.MapMatcherObserver;

/**
 * Finds the candidate lines of every location reference point first, then the shortest path between the candidates
 * of each pair of consecutive points whose length fits the distance to the next point.
 */
class DefaultMapMatcher implements MapMatcher {
    // Metres along the line over which the location reference points measure their bearing.
    private static final double BEARING_DISTANCE = 20;

    private final DefaultMapMatcherConfig config;
    private final MapOperations mapOperations;

    DefaultMapMatcher(DefaultMapMatcherConfig config, MapOperations mapOperations) {
        this.config = config;
        this.mapOperations = mapOperations;
    }

    /**
     * Fewer than two points give an empty list, yet a lone point still needs a candidate, or
     * findCandidates throws.
     */
    @Override
    public <L extends Line<L>> List<Path<L>> match(List<LocationReferencePoint> locationReferencePoints,
            MapReader<L> mapReader, MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException {
        List<List<Candidate<L>>> candidates = new ArrayList<>();
        for (int i = 0; i < locationReferencePoints.size(); i++) {
            candidates.add(findCandidates(locationReferencePoints, i, mapReader, mapMatcherObserver));
        }
        List<Path<L>> paths = new ArrayList<>();
        // The first pair may start on any candidate of point 0; later pairs start only on the
        // previous end candidate, with no return to other choices.
        List<Candidate<L>> startCandidates = candidates.isEmpty() ? List.of() : candidates.get(0);
        for (int i = 0; i + 1 < locationReferencePoints.size(); i++) {
            LocationReferencePoint from = locationReferencePoints.get(i);
            Path<L> path = null;
            // Candidates are tried best first, so the first fitting pair wins. Example: with 500 m
            // and a tolerance of 50, a path of 540 m passes, while 440 or 560 m fail.
            search:
            for (Candidate<L> start : startCandidates) {
                for (Candidate<L> end : candidates.get(i + 1)) {
                    Path<L> found = findPath(start, end, from);
                    // Both sides are needed here, because findPath bounds only the distance to the
                    // end line's start and never rejects a short path.
                    if (found != null && Math.abs(found.getLength() - from.getDistanceToNextPoint())
                            <= config.getDistanceTolerance()) {
                        path = found;
                        // The next path starts on the line this one ends on, so that the paths meet.
                        startCandidates = List.of(end);
                        break search;
                    }
                }
            }
            if (path == null) {
                throw new MapMatcherException(
                        "No path found between location reference points " + i + " and " + (i + 1));
            }
            mapMatcherObserver.onPathFound(from, locationReferencePoints.get(i + 1), path);
            paths.add(path);
        }
        return paths;
    }

    /**
     * Returns the best rated lines near the point at 'index', the best first.
     */
    private <L extends Line<L>> List<Candidate<L>> findCandidates(List<LocationReferencePoint> locationReferencePoints,
            int index, MapReader<L> mapReader, MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException {
        LocationReferencePoint point = locationReferencePoints.get(index);
        boolean last = index == locationReferencePoints.size() - 1;
        List<Candidate<L>> candidates = new ArrayList<>();
        for (L line : mapReader.findLines(point.getCoordinate(), config.getSearchRadius())) {
            double offset = mapOperations.calculateOffsetAlongLine(line, point.getCoordinate());
            GeoCoordinate coordinate = mapOperations.calculateCoordinateAlongLine(line, offset);
            double distance = coordinate.distanceTo(point.getCoordinate());
            // The last point's bearing looks back along the line.
            boolean noLineLeft = last ? offset <= 0 : offset >= line.getLength();
            if (distance > config.getSearchRadius() || noLineLeft) {
                continue;
            }
            // The bearing end is clamped to the line: a last point 10 m in looks back to offset 0,
            // the line's start.
            double bearingOffset = last ? Math.max(offset - BEARING_DISTANCE, 0)
                    : Math.min(offset + BEARING_DISTANCE, line.getLength());
            double bearing = coordinate.bearingTo(mapOperations.calculateCoordinateAlongLine(line, bearingOffset));
            // Folds the difference into 0 to 180: an encoded 10 and a measured 350 give 340, then
            // min(340, 20) = 20.
            double bearingDifference = Math.abs(bearing - point.getBearing()) % 360;
            bearingDifference = Math.min(bearingDifference, 360 - bearingDifference);
            if (bearingDifference > config.getMaxBearingDifference()) {
                continue;
            }
            int functionalRoadClassDifference =
                    Math.abs(line.getFunctionalRoadClass().ordinal() - point.getFunctionalRoadClass().ordinal());
            // Each term lies in 0 to 1 once the filters are passed, so ratings span 0 to 4.
            // Example with radius 50 and limit 30: 10 m, 15°, two classes apart and another form
            // give 0.8 + 0.5 + 0.714 + 0 = 2.014.
            double rating = (1 - distance / config.getSearchRadius())
                    + (1 - bearingDifference / config.getMaxBearingDifference())
                    + (1 - functionalRoadClassDifference / 7.0)
                    + (line.getFormOfWay() == point.getFormOfWay() ? 1 : 0);
            candidates.add(new Candidate<>(line, offset, rating));
        }
        if (candidates.isEmpty()) {
            throw new MapMatcherException("No candidate line found for location reference point " + index);
        }
        // List.sort is stable, which keeps equal ratings in the map reader's order.
        candidates.sort(Comparator.comparingDouble((Candidate<L> candidate) -> candidate.rating()).reversed());
        List<Candidate<L>> best = candidates.subList(0, Math.min(candidates.size(), config.getMaxNumberOfCandidates()));
        mapMatcherObserver.onCandidateLinesFound(point, best.stream().map(Candidate::line).toList());
        return best;
    }

    /**
     * Returns the shortest path from the 'start' to the 'end' candidate (Dijkstra), or null if none is short enough.
     */
    private <L extends Line<L>> Path<L> findPath(Candidate<L> start, Candidate<L> end, LocationReferencePoint from) {
        // The same line with the end at or after the start needs no search. Example: on a line of
        // 100 m, start 20 and end 70 give offsets 20 and 30, a length of 50.
        if (start.line().equals(end.line()) && end.offset() >= start.offset()) {
            return new Path<>(List.of(start.line()), start.offset(), start.line().getLength() - end.offset());
        }
        // Example: 500 m and a tolerance of 50 give 550, which bounds the distance to the start of
        // each queued line.
        double maxLength = from.getDistanceToNextPoint() + config.getDistanceTolerance();
        PriorityQueue<Step<L>> queue = new PriorityQueue<>(Comparator.comparingDouble(Step::length));
        // The start line is not marked as reached, so that a route leaving it and coming back to it is found.
        Set<L> reached = new HashSet<>();
        // A negative start offset makes length plus the line's length the distance left to its
        // end: offset 30 on a 100 m line gives 70.
        Step<L> step = new Step<>(start.line(), -start.offset(), null);
        while (step != null) {
            double length = step.length() + step.line().getLength();
            for (L next : step.line().getOutgoingLines()) {
                // Start and end lines always pass; other lines must be at least as important as
                // the encoded lowest class, so with FRC_3 an FRC_2 line passes and an FRC_4 line
                // does not.
                boolean allowed = next.equals(start.line()) || next.equals(end.line())
                        || next.getFunctionalRoadClass().compareTo(from.getLowestFunctionalRoadClassToNextPoint()) <= 0;
                if (allowed && length <= maxLength && !reached.contains(next)) {
                    queue.add(new Step<>(next, length, step));
                }
            }
            // A line queued twice before its first poll leaves a longer copy behind; reached.add
            // rejects that copy, so it is skipped.
            do {
                step = queue.poll();
            } while (step != null && !reached.add(step.line()));
            // The end line is recognised when it is polled, so the route is the shortest one to
            // its start; the end line's own share lies outside maxLength.
            if (step != null && step.line().equals(end.line())) {
                List<L> lines = new ArrayList<>();
                for (Step<L> previous = step; previous != null; previous = previous.previous()) {
                    lines.add(0, previous.line());
                }
                return new Path<>(lines, start.offset(), end.line().getLength() - end.offset());
            }
        }
        return null;
    }

    /**
     * offset is metres from the line's start to the projected point; rating is the 0 to 4 sort
     * key.
     */
    private record Candidate<L>(L line, double offset, double rating) {
    }

    // A line reached by the search, with the length driven from the start candidate to the line's start.
    private record Step<L>(L line, double length, Step<L> previous) {
    }
}
