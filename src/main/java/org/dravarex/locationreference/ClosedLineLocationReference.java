/*
 * Read side of an encoded closed line, given as an ordered list of location reference points.
 */
package org.dravarex.locationreference;

import java.util.List;

/**
 * A closed path through location reference points, the last point lying where the first one does.
 */
public interface ClosedLineLocationReference extends LocationReference {
    List<LocationReferencePoint> getLocationReferencePoints();
}
