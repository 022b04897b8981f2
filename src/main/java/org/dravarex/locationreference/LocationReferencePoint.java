/*
 * Read side of one encoded point. DefaultMapMatcher rates candidate lines by its coordinate,
 * bearing, road class and form of way, and it bounds the path to the next point by the last two
 * getters.
 */
package org.dravarex.locationreference;

import org.dravarex.map.FormOfWay;
import org.dravarex.map.FunctionalRoadClass;
import org.dravarex.map.GeoCoordinate;

/**
 * A point of a location reference and the line there. The bearing (degrees) is measured over 20 m along the line,
 * for the last point 20 m back; the distance to the next point (metres) is unused on the last.
 */
public interface LocationReferencePoint {
    GeoCoordinate getCoordinate();

    double getBearing();

    FunctionalRoadClass getFunctionalRoadClass();

    FormOfWay getFormOfWay();

    FunctionalRoadClass getLowestFunctionalRoadClassToNextPoint();

    double getDistanceToNextPoint();
}
