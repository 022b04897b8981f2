/*
 * Four values that LocationFactory stores unchanged in point-along-line and point-of-interest
 * locations.
 */
package org.dravarex.locationreference;

/**
 * The side of the road a point along a line lies on.
 */
public enum SideOfRoad {
    ON_ROAD_OR_UNKNOWN, RIGHT, LEFT, BOTH
}
