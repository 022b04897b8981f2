/*
 * Geometry on the caller's lines by shape and length: joining and trimming paths, locating a
 * distance along a path, and projecting a coordinate onto a line and back. The projection and the
 * interpolation feed DefaultMapMatcher's candidate search, and calculatePointAlongPathFromStart
 * finishes through calculateCoordinateAlongLine. No state is kept between calls.
 */
package org.dravarex.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations on the caller's lines and paths. Distances along a shape are scaled by the line's length over the
 * shape's own length, so that offsets agree with the map's lengths.
 */
public class MapOperations {
    /**
     * Joins the 'paths' in order. Where a path starts on the line the previous one ended on, that line stands once.
     * The joined path keeps the first path's positive and the last path's negative offset.
     */
    public <L extends Line<L>> Path<L> joinPaths(List<Path<L>> paths) {
        List<L> lines = new ArrayList<>();
        for (Path<L> path : paths) {
            List<L> pathLines = path.getLines();
            // Example: [a, b] followed by [b, c] gives [a, b, c]. A path with no lines makes
            // get(0) throw.
            boolean shared = !lines.isEmpty() && lines.get(lines.size() - 1).equals(pathLines.get(0));
            lines.addAll(pathLines.subList(shared ? 1 : 0, pathLines.size()));
        }
        // An empty 'paths' list throws IndexOutOfBoundsException here, and the offsets of the
        // middle paths are not kept.
        return new Path<>(lines, paths.get(0).getPositiveOffset(), paths.get(paths.size() - 1).getNegativeOffset());
    }

    /**
     * Adds the offsets to the 'path'. A first (last) line whose length the new offset reaches is dropped and its
     * length taken off the offset, while more than one line is left.
     */
    public <L extends Line<L>> Path<L> trimPath(Path<L> path, double positiveOffset, double negativeOffset) {
        List<L> lines = new ArrayList<>(path.getLines());
        double positive = path.getPositiveOffset() + positiveOffset;
        double negative = path.getNegativeOffset() + negativeOffset;
        // Example: lines of 100 and 50 m, an old positive offset of 10 plus 95 gives 105, so the
        // first line goes and 5 remains; exactly 100 drops it as well and leaves 0.
        while (lines.size() > 1 && positive >= lines.get(0).getLength()) {
            positive -= lines.remove(0).getLength();
        }
        // One line always stays of a non-empty path, so the two offsets may together exceed that
        // line's length.
        while (lines.size() > 1 && negative >= lines.get(lines.size() - 1).getLength()) {
            negative -= lines.remove(lines.size() - 1).getLength();
        }
        return new Path<>(lines, positive, negative);
    }

    /**
     * Returns the point 'offset' metres after the start of the 'path', its positive offset counted, on the line it
     * falls on. A point on the node between two lines belongs to the earlier line.
     */
    public <L extends Line<L>> PointAlongLine<L> calculatePointAlongPathFromStart(Path<L> path, double offset) {
        List<L> lines = path.getLines();
        double lineOffset = path.getPositiveOffset() + offset;
        int index = 0;
        // The negative offset plays no part. Example: lines of 100 and 50 m, positive offset 20
        // and offset 90 give 110, which exceeds 100, so the point lies 10 m into the second line;
        // an offset of 80 stays at 100 on the first.
        while (index < lines.size() - 1 && lineOffset > lines.get(index).getLength()) {
            lineOffset -= lines.get(index++).getLength();
        }
        L line = lines.get(index);
        return new PointAlongLine<>(line, lineOffset, calculateCoordinateAlongLine(line, lineOffset));
    }

    /**
     * Returns the offset of the line's point closest to the 'coordinate', projected on each segment of the shape.
     */
    public <L extends Line<L>> double calculateOffsetAlongLine(L line, GeoCoordinate coordinate) {
        List<GeoCoordinate> shape = line.getShape();
        // A flat approximation around the coordinate: a degree of longitude shrinks with the cosine of the latitude.
        double longitudeScale = Math.cos(Math.toRadians(coordinate.getLatitude()));
        double closestDistance = Double.MAX_VALUE;
        double closestShapeOffset = 0;
        double shapeOffset = 0;
        for (int i = 1; i < shape.size(); i++) {
            GeoCoordinate from = shape.get(i - 1);
            GeoCoordinate to = shape.get(i);
            // Positions are taken relative to 'coordinate', which sits at the origin; at latitude
            // 60 the scale is 0.5.
            double fromX = (from.getLongitude() - coordinate.getLongitude()) * longitudeScale;
            double fromY = from.getLatitude() - coordinate.getLatitude();
            double segmentX = (to.getLongitude() - from.getLongitude()) * longitudeScale;
            double segmentY = to.getLatitude() - from.getLatitude();
            // Segment fraction at the foot of the perpendicular from the origin; a zero-length
            // segment gives 0/0, which is NaN and never beats closestDistance.
            double fraction = -(fromX * segmentX + fromY * segmentY) / (segmentX * segmentX + segmentY * segmentY);
            // Clamping keeps the nearest point on the segment: a foot before 'from' gives 0, and
            // one past 'to' gives 1.
            fraction = Math.max(0, Math.min(1, fraction));
            double distance = Math.hypot(fromX + fraction * segmentX, fromY + fraction * segmentY);
            // Distances in degrees only decide which segment is closest, while offsets add up in
            // metres from the haversine distance.
            double segmentLength = from.distanceTo(to);
            if (distance < closestDistance) {
                closestDistance = distance;
                closestShapeOffset = shapeOffset + fraction * segmentLength;
            }
            shapeOffset += segmentLength;
        }
        // The ratio is exactly 1 at the line's end, so that the offset there equals the line's length.
        return closestShapeOffset / shapeOffset * line.getLength();
    }

    /**
     * Returns the coordinate 'offset' metres after the line's start, linear between the points of its shape.
     */
    public <L extends Line<L>> GeoCoordinate calculateCoordinateAlongLine(L line, double offset) {
        List<GeoCoordinate> shape = line.getShape();
        double shapeLength = 0;
        for (int i = 1; i < shape.size(); i++) {
            shapeLength += shape.get(i - 1).distanceTo(shape.get(i));
        }
        // Converts map metres to shape metres: with a line length of 110 and a shape of 100 m, an
        // offset of 55 becomes 50.
        double remaining = offset * shapeLength / line.getLength();
        for (int i = 1; i < shape.size(); i++) {
            GeoCoordinate from = shape.get(i - 1);
            GeoCoordinate to = shape.get(i);
            double segmentLength = from.distanceTo(to);
            if (remaining <= segmentLength) {
                double fraction = remaining / segmentLength;
                return new GeoCoordinate(from.getLongitude() + fraction * (to.getLongitude() - from.getLongitude()),
                        from.getLatitude() + fraction * (to.getLatitude() - from.getLatitude()));
            }
            remaining -= segmentLength;
        }
        // Reached when the offset lies beyond the shape's end, and returns the shape's last point.
        return shape.get(shape.size() - 1);
    }
}
