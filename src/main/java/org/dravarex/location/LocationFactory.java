/*
 * Builds every kind of decoded location through the package-private constructors of the location
 * classes, which makes it the way code outside this package obtains them. Each method passes its
 * arguments straight on, with no checks and no copies. The generic methods bind L to the caller's
 * own line type, so the returned locations hand back the caller's lines.
 */
package org.dravarex.location;

import java.util.List;

import org.dravarex.locationreference.Orientation;
import org.dravarex.locationreference.SideOfRoad;
import org.dravarex.map.GeoCoordinate;
import org.dravarex.map.Line;
import org.dravarex.map.Path;
import org.dravarex.map.PointAlongLine;

/**
 * Creates the locations that the decoder returns.
 */
public class LocationFactory {
    public <L extends Line<L>> LineLocation<L> createLineLocation(Path<L> path) {
        return new LineLocation<>(path);
    }

    public <L extends Line<L>> ClosedLineLocation<L> createClosedLineLocation(Path<L> path) {
        return new ClosedLineLocation<>(path);
    }

    /**
     * Orientation and sideOfRoad are stored next to the point and change neither its line, its
     * offset nor its coordinate.
     */
    public <L extends Line<L>> PointAlongLineLocation<L> createPointAlongLineLocation(
            PointAlongLine<L> pointAlongLine, Orientation orientation, SideOfRoad sideOfRoad) {
        return new PointAlongLineLocation<>(pointAlongLine, orientation, sideOfRoad);
    }

    public <L extends Line<L>> PointOfInterestWithAccessPointLocation<L> createPointOfInterestWithAccessPointLocation(
            PointAlongLine<L> pointAlongLine, Orientation orientation, SideOfRoad sideOfRoad,
            GeoCoordinate coordinate) {
        return new PointOfInterestWithAccessPointLocation<>(pointAlongLine, orientation, sideOfRoad, coordinate);
    }

    public GeoCoordinateLocation createGeoCoordinateLocation(GeoCoordinate coordinate) {
        return new GeoCoordinateLocation(coordinate);
    }

    public CircleLocation createCircleLocation(GeoCoordinate center, double radius) {
        return new CircleLocation(center, radius);
    }

    /**
     * The list is stored as it is, so later changes to the caller's list show through
     * PolygonLocation.getCoordinates.
     */
    public PolygonLocation createPolygonLocation(List<GeoCoordinate> coordinates) {
        return new PolygonLocation(coordinates);
    }

    public RectangleLocation createRectangleLocation(GeoCoordinate lowerLeft, GeoCoordinate upperRight) {
        return new RectangleLocation(lowerLeft, upperRight);
    }

    /**
     * The counts go in as columns, then rows; swapping them at a call site still compiles but
     * builds a transposed grid.
     */
    public GridLocation createGridLocation(GeoCoordinate lowerLeft, GeoCoordinate upperRight, int numberOfColumns,
            int numberOfRows) {
        return new GridLocation(lowerLeft, upperRight, numberOfColumns, numberOfRows);
    }
}
