/*
 * Serves a fixed eight-line road graph to the decoder through MapReader. The coordinates are
 * shared constants, the lines are built from them, and the constructor links each line to the
 * lines that start at its end node. findLines is the only query and returns every line that may
 * lie within a radius of a coordinate.
 */
package org.dravarex.example;

import java.util.List;

import org.dravarex.map.FunctionalRoadClass;
import org.dravarex.map.GeoCoordinate;
import org.dravarex.map.MapReader;

/**
 * A tiny in-memory stand-in for the caller's road map: nodes A - B - C in a row, D - E - F south of them.<br/>
 * AB runs both ways; BC, CF (class 1) and FE, ED, DA (class 3) one way; the diagonal BF is shorter but of class 5.
 */
public class ExampleMap implements MapReader<ExampleLine> {
    /**
     * Nodes sit 0.001 degrees apart, about 76.5 m east to west and 111.2 m north to south at this
     * latitude; these are the figures behind the distances in DecoderExample.
     */
    static final GeoCoordinate A = new GeoCoordinate(15.640, 46.560);
    static final GeoCoordinate B = new GeoCoordinate(15.641, 46.560);
    static final GeoCoordinate C = new GeoCoordinate(15.642, 46.560);
    static final GeoCoordinate D = new GeoCoordinate(15.640, 46.559);
    static final GeoCoordinate E = new GeoCoordinate(15.641, 46.559);
    static final GeoCoordinate F = new GeoCoordinate(15.642, 46.559);

    public final ExampleLine ab = new ExampleLine("AB", FunctionalRoadClass.FRC_1, A, B);
    public final ExampleLine ba = new ExampleLine("BA", FunctionalRoadClass.FRC_1, B, A);
    public final ExampleLine bc = new ExampleLine("BC", FunctionalRoadClass.FRC_1, B, C);
    public final ExampleLine cf = new ExampleLine("CF", FunctionalRoadClass.FRC_1, C, F);
    public final ExampleLine bf = new ExampleLine("BF", FunctionalRoadClass.FRC_5, B, F);
    public final ExampleLine fe = new ExampleLine("FE", FunctionalRoadClass.FRC_3, F, E);
    public final ExampleLine ed = new ExampleLine("ED", FunctionalRoadClass.FRC_3, E, D);
    public final ExampleLine da = new ExampleLine("DA", FunctionalRoadClass.FRC_3, D, A);
    /**
     * This order sets the order of every outgoing list and of the findLines results.
     */
    private final List<ExampleLine> lines = List.of(ab, ba, bc, cf, bf, fe, ed, da);

    public ExampleMap() {
        // The lines share their nodes: a line leads on to every line that starts where it ends.
        for (ExampleLine line : lines) {
            for (ExampleLine next : lines) {
                // Identity comparison links lines only because they reuse the static nodes. For
                // example, AB, which ends at B, leads to BA, BC and BF, and BA leads back to AB.
                if (next.getShape().get(0) == line.getShape().get(1)) {
                    line.getOutgoingLines().add(next);
                }
            }
        }
    }

    @Override
    public List<ExampleLine> findLines(GeoCoordinate coordinate, double radius) {
        // A line within the radius starts within the radius plus its own length.
        return lines.stream().filter(line -> line.getShape().get(0).distanceTo(coordinate) <= radius + line.getLength())
                .toList();
    }
}
