/*
 * Holds the coordinate next to the offset without recomputing it;
 * MapOperations.calculatePointAlongPathFromStart fills it from calculateCoordinateAlongLine on the
 * same line and offset, so the two agree there.
 */
package org.dravarex.map;

/**
 * A point on a line, its offset in metres from the line's start.
 */
public final class PointAlongLine<L extends Line<L>> {
    private final L line;
    private final double offset;
    private final GeoCoordinate coordinate;

    public PointAlongLine(L line, double offset, GeoCoordinate coordinate) {
        this.line = line;
        this.offset = offset;
        this.coordinate = coordinate;
    }

    public L getLine() {
        return line;
    }

    public double getOffset() {
        return offset;
    }

    public GeoCoordinate getCoordinate() {
        return coordinate;
    }
}
