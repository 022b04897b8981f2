/*
 * Runs the default decoder against ExampleMap and DecoderExample's references, checking the
 * matched lines, the offsets and the objects returned for each reference kind. Each test gets its
 * own map and decoder through instance fields, because JUnit builds a new test instance per method
 * by default. Later tests cover failure messages, observer callbacks, a custom distance tolerance
 * and the road-class rule. lineToE builds the two-point references of a chosen length that those
 * tests need.
 */
package org.dravarex.example;

import static org.dravarex.example.ExampleMap.A;
import static org.dravarex.example.ExampleMap.C;
import static org.dravarex.example.ExampleMap.D;
import static org.dravarex.example.ExampleMap.E;
import static org.dravarex.example.ExampleMap.F;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.dravarex.decoder.Decoder;
import org.dravarex.decoder.DecoderFactory;
import org.dravarex.example.DecoderExample.LineReference;
import org.dravarex.example.DecoderExample.Point;
import org.dravarex.location.CircleLocation;
import org.dravarex.location.ClosedLineLocation;
import org.dravarex.location.GridLocation;
import org.dravarex.location.PointAlongLineLocation;
import org.dravarex.location.PointOfInterestWithAccessPointLocation;
import org.dravarex.location.RectangleLocation;
import org.dravarex.locationreference.LineLocationReference;
import org.dravarex.locationreference.LocationReference;
import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.locationreference.Orientation;
import org.dravarex.locationreference.SideOfRoad;
import org.dravarex.map.FunctionalRoadClass;
import org.dravarex.map.Path;
import org.dravarex.mapmatcher.MapMatcher;
import org.dravarex.mapmatcher.MapMatcherException;
import org.dravarex.mapmatcher.MapMatcherObserver;
import org.dravarex.mapmatcher.impl.DefaultMapMatcherConfig;
import org.dravarex.mapmatcher.impl.DefaultMapMatcherFactory;
import org.junit.jupiter.api.Test;

/**
 * One test for each job of the decoder, then the matching rules they rest on, on the example's map.
 */
class DecoderTest {
    private final ExampleMap map = new ExampleMap();
    private final Decoder decoder = new DecoderFactory().create();

    @Test
    void decodesLineReferenceToTrimmedPath() throws MapMatcherException {
        Path<ExampleLine> path = decoder.decode(DecoderExample.LINE, map).getPath();
        // The two legs meet at C and share CF once, and quarter offsets of 38 m and 47 m are too
        // short to drop AB or FE whole.
        assertEquals(List.of(map.ab, map.bc, map.cf, map.fe), path.getLines());
        // A quarter of the first matched path (AB, BC: 152.9 m) and of the last one (CF, FE: 187.7 m).
        assertEquals(38.23, path.getPositiveOffset(), 0.01);
        assertEquals(46.91, path.getNegativeOffset(), 0.01);
    }

    @Test
    void decodesClosedLineReferenceToUntrimmedPath() throws MapMatcherException {
        Path<ExampleLine> path = decoder.decode(DecoderExample.CLOSED_LINE, map).getPath();
        // The route returns to A through DA; because each offset should be zero, a non-negative
        // pair must sum to zero.
        assertEquals(List.of(map.ab, map.bf, map.fe, map.ed, map.da), path.getLines());
        assertEquals(0, path.getPositiveOffset() + path.getNegativeOffset(), 1e-6);
    }

    @Test
    void decodesPointAlongLine() throws MapMatcherException {
        PointAlongLineLocation<ExampleLine> location = decoder.decode(DecoderExample.POINT_ALONG_LINE, map);
        // Half of the path from the middle of AB to C: a quarter into BC.
        assertEquals(map.bc, location.getPointAlongLine().getLine());
        assertEquals(0.25 * map.bc.getLength(), location.getPointAlongLine().getOffset(), 1e-6);
        // B's longitude 15.641 plus a quarter of BC's 0.001-degree span.
        assertEquals(15.64125, location.getPointAlongLine().getCoordinate().getLongitude(), 1e-6);
        assertEquals(Orientation.WITH_LINE_DIRECTION, location.getOrientation());
        assertEquals(SideOfRoad.RIGHT, location.getSideOfRoad());
    }

    @Test
    void decodesPointOfInterestWithAccessPoint() throws MapMatcherException {
        PointOfInterestWithAccessPointLocation<ExampleLine> location =
                decoder.decode(DecoderExample.POINT_OF_INTEREST, map);
        // From the same start heading west: half way from the middle of BA to A.
        assertEquals(map.ba, location.getPointAlongLine().getLine());
        // Half of BA, about 38.3 m, lies behind the start; the offset adds 19.1 m, which places
        // the point at 57.4 m, three quarters along BA.
        assertEquals(0.75 * map.ba.getLength(), location.getPointAlongLine().getOffset(), 1e-6);
        // assertSame shows the decoder hands back the reference's own coordinate object, not a
        // copy.
        assertSame(DecoderExample.POINT_OF_INTEREST.getCoordinate(), location.getCoordinate());
        assertEquals(Orientation.AGAINST_LINE_DIRECTION, location.getOrientation());
        assertEquals(SideOfRoad.RIGHT, location.getSideOfRoad());
    }

    @Test
    void decodesReferencesWithoutMapFromTheirFields() {
        // No map is passed, because these kinds are built straight from the reference, and
        // assertSame shows the coordinates are the objects given.
        assertSame(E, decoder.decode(DecoderExample.GEO_COORDINATE).getCoordinate());
        CircleLocation circle = decoder.decode(DecoderExample.CIRCLE);
        assertSame(E, circle.getCenter());
        assertEquals(250, circle.getRadius());
        assertEquals(List.of(A, C, F, D), decoder.decode(DecoderExample.POLYGON).getCoordinates());
        RectangleLocation rectangle = decoder.decode(DecoderExample.RECTANGLE);
        assertSame(D, rectangle.getLowerLeft());
        assertSame(C, rectangle.getUpperRight());
        GridLocation grid = decoder.decode(DecoderExample.GRID);
        assertSame(D, grid.getLowerLeft());
        assertSame(C, grid.getUpperRight());
        assertEquals(2, grid.getNumberOfColumns());
        assertEquals(1, grid.getNumberOfRows());
    }

    @Test
    void dispatchesByReferenceType() throws MapMatcherException {
        // The cast selects the overload taking any LocationReference, which dispatches on the
        // runtime type and still returns the right location kind.
        assertInstanceOf(ClosedLineLocation.class, decoder.decode((LocationReference) DecoderExample.CLOSED_LINE, map));
        // A null observer is accepted by the three-argument form.
        assertInstanceOf(GridLocation.class, decoder.decode((LocationReference) DecoderExample.GRID, map, null));
        LocationReference unknown = new LocationReference() { };
        assertThrows(IllegalArgumentException.class, () -> decoder.decode(unknown, map));
        // An unknown reference kind fails with IllegalArgumentException, both without an observer
        // and with a null one.
        assertThrows(IllegalArgumentException.class, () -> decoder.decode(unknown, map, null));
    }

    @Test
    void tellsObserverOfCandidatesAndPaths() throws MapMatcherException {
        List<Object> found = new ArrayList<>();
        decoder.decode(DecoderExample.LINE, map, new MapMatcherObserver<ExampleLine>() {
            @Override
            public void onCandidateLinesFound(LocationReferencePoint point, List<ExampleLine> candidateLines) {
                // Only the first candidate of each point is recorded, which is enough to see which
                // line the matcher tried first.
                found.add(candidateLines.get(0));
            }

            @Override
            public void onPathFound(LocationReferencePoint from, LocationReferencePoint to, Path<ExampleLine> path) {
                found.add(path.getLines());
            }
        });
        // All three candidate callbacks (AB for A, CF for C, FE for E) come before both path
        // callbacks. Each leg's path ends on the next point's candidate, so CF appears in both
        // legs.
        assertEquals(List.of(map.ab, map.cf, map.fe, List.of(map.ab, map.bc, map.cf), List.of(map.cf, map.fe)), found);
    }

    @Test
    void failsWithoutCandidateLineOrPathOfRightLength() {
        // Points are numbered from 0 in the failure messages.
        assertEquals("No candidate line found for location reference point 0", assertThrows(
                MapMatcherException.class, () -> decoder.decode(DecoderExample.FAR_FROM_ROADS, map)).getMessage());
        // The A, B, C, F, E route is about 341 m, so no path is found when the reference claims
        // 600 m.
        assertEquals("No path found between location reference points 0 and 1", assertThrows(
                MapMatcherException.class, () -> decoder.decode(lineToE(600), map))
                .getMessage());
    }

    @Test
    void usesCustomisedMatcher() {
        DefaultMapMatcherConfig config = new DefaultMapMatcherConfig();
        config.setDistanceTolerance(10);
        // The route to E, about 341 m, is 300 m give or take 100 m but not give or take 10 m.
        LineLocationReference reference = lineToE(300);
        // The decoder factory builds its own matcher from the config.
        assertThrows(MapMatcherException.class, () -> new DecoderFactory().create(config).decode(reference, map));
        MapMatcher mapMatcher = new DefaultMapMatcherFactory().create(config);
        // Here the matcher is built first and handed in, and it must fail the same way.
        assertThrows(MapMatcherException.class, () -> new DecoderFactory().create(mapMatcher).decode(reference, map));
    }

    @Test
    void lowestFunctionalRoadClassKeepsPathOffLesserRoad() throws MapMatcherException {
        // BF, of class 5, is shorter: the closed line, allowing class 5, takes it.
        assertEquals(List.of(map.ab, map.bc, map.cf, map.fe),
                decoder.decode(lineToE(300), map).getPath().getLines());
    }

    /**
     * Two points: A heading east with the given distance and lowest class 1, then E. Zero offsets
     * leave the matched path untrimmed.
     */
    private static LineLocationReference lineToE(double distance) {
        return new LineReference(List.of(new Point(A, 90, FunctionalRoadClass.FRC_1, distance),
                new Point(E, 90, FunctionalRoadClass.FRC_7, 0)), 0, 0);
    }
}
