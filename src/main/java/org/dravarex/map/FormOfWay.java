/*
 * DefaultMapMatcher adds one to a candidate's rating when the forms are equal.
 */
package org.dravarex.map;

/**
 * The physical form of a road.
 */
public enum FormOfWay {
    UNDEFINED, MOTORWAY, MULTIPLE_CARRIAGEWAY, SINGLE_CARRIAGEWAY, ROUNDABOUT, TRAFFIC_SQUARE, SLIPROAD, OTHER
}
