/*
 * Immutable holder of a decoded point on one of the caller's lines, together with its orientation
 * and side of road, made in this package through LocationFactory.
 */
package org.dravarex.location;

import org.dravarex.locationreference.Orientation;
import org.dravarex.locationreference.SideOfRoad;
import org.dravarex.map.Line;
import org.dravarex.map.PointAlongLine;

/**
 * A point on a line of the caller's map.
 */
public final class PointAlongLineLocation<L extends Line<L>> implements Location {
    /**
     * Holds the line, the offset in metres from its start and the coordinate there, all kept as
     * one object.
     */
    private final PointAlongLine<L> pointAlongLine;
    private final Orientation orientation;
    private final SideOfRoad sideOfRoad;

    PointAlongLineLocation(PointAlongLine<L> pointAlongLine, Orientation orientation, SideOfRoad sideOfRoad) {
        this.pointAlongLine = pointAlongLine;
        this.orientation = orientation;
        this.sideOfRoad = sideOfRoad;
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
}
