/*
 * Models a straight, directed road line from two points, with a length equal to the distance
 * between its ends. ExampleMap fills each line's outgoing list after construction to link the
 * graph. The name serves as the line's text in printouts and assertion messages.
 */
package org.dravarex.example;

import java.util.ArrayList;
import java.util.List;

import org.dravarex.map.FormOfWay;
import org.dravarex.map.FunctionalRoadClass;
import org.dravarex.map.GeoCoordinate;
import org.dravarex.map.Line;

/**
 * A straight, directed single carriageway of the example's map.
 */
public class ExampleLine implements Line<ExampleLine> {
    private final String name;
    private final FunctionalRoadClass functionalRoadClass;
    private final List<GeoCoordinate> shape;
    /**
     * getOutgoingLines returns this list itself, so ExampleMap's constructor can append to it; it
     * starts empty.
     */
    private final List<ExampleLine> outgoingLines = new ArrayList<>();

    ExampleLine(String name, FunctionalRoadClass functionalRoadClass, GeoCoordinate start, GeoCoordinate end) {
        this.name = name;
        this.functionalRoadClass = functionalRoadClass;
        this.shape = List.of(start, end);
    }

    @Override
    public double getLength() {
        // Recomputed on every call from the two shape points.
        return shape.get(0).distanceTo(shape.get(1));
    }

    @Override
    public FunctionalRoadClass getFunctionalRoadClass() {
        return functionalRoadClass;
    }

    @Override
    public FormOfWay getFormOfWay() {
        return FormOfWay.SINGLE_CARRIAGEWAY;
    }

    @Override
    public List<GeoCoordinate> getShape() {
        return shape;
    }

    @Override
    public List<ExampleLine> getOutgoingLines() {
        return outgoingLines;
    }

    @Override
    public String toString() {
        return name;
    }
}
