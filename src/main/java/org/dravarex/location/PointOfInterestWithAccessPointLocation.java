/*
 * Immutable holder of a decoded point of interest: its access point on one of the caller's lines,
 * with orientation and side of road, plus a separate coordinate, made through LocationFactory.
 */
package org.dravarex.location;

import org.dravarex.locationreference.Orientation;
import org.dravarex.locationreference.SideOfRoad;
import org.dravarex.map.GeoCoordinate;
import org.dravarex.map.Line;
import org.dravarex.map.PointAlongLine;

/**
 * A point of interest and its access point on a line of the caller's map.
 */
public final class PointOfInterestWithAccessPointLocation<L extends Line<L>> implements Location {
    /**
     * The access point: a line, the offset from the line's start and the coordinate at that
     * offset.
     */
    private final PointAlongLine<L> pointAlongLine;
    private final Orientation orientation;
    private final SideOfRoad sideOfRoad;
    /**
     * Stored apart from pointAlongLine's own coordinate; nothing here ties the two together or
     * measures how far apart they are.
     */
    private final GeoCoordinate coordinate;

    PointOfInterestWithAccessPointLocation(PointAlongLine<L> pointAlongLine, Orientation orientation,
            SideOfRoad sideOfRoad, GeoCoordinate coordinate) {
        this.pointAlongLine = pointAlongLine;
        this.orientation = orientation;
        this.sideOfRoad = sideOfRoad;
        this.coordinate = coordinate;
    }

    public PointAlongLine<L> getPointAlongLine() {
        return pointAlongLine;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public SideOfRoad getSideOfRoad() {
        return sideOfRoad;
    }

    public GeoCoordinate getCoordinate() {
        return coordinate;
    }
}
