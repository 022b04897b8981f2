/*
 * Read side of an encoded line location: its ordered points, of the kind MapMatcher.match takes,
 * and two relative trim offsets.
 */
package org.dravarex.locationreference;

import java.util.List;

/**
 * A path through two or more points, trimmed by offsets relative to the first and last matched path (0 to 1).
 */
public interface LineLocationReference extends LocationReference {
    List<LocationReferencePoint> getLocationReferencePoints();

    double getRelativePositiveOffset();

    double getRelativeNegativeOffset();
}
