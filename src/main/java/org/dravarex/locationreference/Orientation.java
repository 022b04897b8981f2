/*
 * Four values that LocationFactory stores unchanged in point-along-line locations.
 */
package org.dravarex.locationreference;

/**
 * The direction of a point along a line relative to the line.
 */
public enum Orientation {
    NO_ORIENTATION_OR_UNKNOWN, WITH_LINE_DIRECTION, AGAINST_LINE_DIRECTION, BOTH
}
