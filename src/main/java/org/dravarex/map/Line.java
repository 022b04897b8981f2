/*
 * Self-typed so that outgoing lines keep the caller's type; DefaultMapMatcher compares lines with
 * equals and holds them in a HashSet, so it relies on hashCode.
 */
package org.dravarex.map;

import java.util.List;

/**
 * One directed road segment of the caller's map: its length in metres, its shape from start to end (two or more
 * coordinates) and the lines one can drive onto from its end.
 */
public interface Line<L extends Line<L>> {
    double getLength();

    FunctionalRoadClass getFunctionalRoadClass();

    FormOfWay getFormOfWay();

    List<GeoCoordinate> getShape();

    List<L> getOutgoingLines();
}
