/*
 * Read side of an encoded point along a line: the two points bounding the path, the relative
 * offset on it, orientation and side of road.
 */
package org.dravarex.locationreference;

/**
 * A point on the path between two location reference points, at an offset relative to the path's length (0 to 1).
 */
public interface PointAlongLineLocationReference extends LocationReference {
    LocationReferencePoint getFirstLocationReferencePoint();

    LocationReferencePoint getLastLocationReferencePoint();

    double getRelativePositiveOffset();

    Orientation getOrientation();

    SideOfRoad getSideOfRoad();
}
