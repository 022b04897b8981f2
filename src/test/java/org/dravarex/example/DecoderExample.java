/*
 * Runs the decoder over ten sample references on ExampleMap and prints one line per result.
 * Line-based references go through decode(reference, map), which matches their points to map lines
 * and may throw MapMatcherException. Area and coordinate references come back built from their own
 * fields. The nested records implement the reference interfaces directly, and each record
 * component is named after the getter it supplies. describe turns every location kind into text
 * and shows lines by their ExampleLine names.
 */
package org.dravarex.example;

import static org.dravarex.example.ExampleMap.A;
import static org.dravarex.example.ExampleMap.C;
import static org.dravarex.example.ExampleMap.D;
import static org.dravarex.example.ExampleMap.E;
import static org.dravarex.example.ExampleMap.F;

import java.util.List;

import org.dravarex.decoder.Decoder;
import org.dravarex.decoder.DecoderFactory;
import org.dravarex.location.CircleLocation;
import org.dravarex.location.ClosedLineLocation;
import org.dravarex.location.GeoCoordinateLocation;
import org.dravarex.location.GridLocation;
import org.dravarex.location.LineLocation;
import org.dravarex.location.Location;
import org.dravarex.location.PointAlongLineLocation;
import org.dravarex.location.PointOfInterestWithAccessPointLocation;
import org.dravarex.location.PolygonLocation;
import org.dravarex.location.RectangleLocation;
import org.dravarex.locationreference.CircleLocationReference;
import org.dravarex.locationreference.ClosedLineLocationReference;
import org.dravarex.locationreference.GeoCoordinateLocationReference;
import org.dravarex.locationreference.GridLocationReference;
import org.dravarex.locationreference.LineLocationReference;
import org.dravarex.locationreference.LocationReference;
import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.locationreference.Orientation;
import org.dravarex.locationreference.PointAlongLineLocationReference;
import org.dravarex.locationreference.PointOfInterestWithAccessPointLocationReference;
import org.dravarex.locationreference.PolygonLocationReference;
import org.dravarex.locationreference.RectangleLocationReference;
import org.dravarex.locationreference.SideOfRoad;
import org.dravarex.map.FormOfWay;
import org.dravarex.map.FunctionalRoadClass;
import org.dravarex.map.GeoCoordinate;
import org.dravarex.map.Path;
import org.dravarex.map.PointAlongLine;
import org.dravarex.mapmatcher.MapMatcherException;

/**
 * Decodes one reference of each kind on the tiny map of {@link ExampleMap}, and one that cannot be matched; the
 * records stand for the caller's own references.
 */
public class DecoderExample {
    /**
     * 153 m roughly matches A, B, C and 188 m matches C, F, E, the two legs the matcher joins. The
     * last point's distance is 0 because no point follows it. The 0.25 offsets are fractions of
     * the first and last leg, not metres.
     */
    static final LineLocationReference LINE = new LineReference(List.of(
            new Point(A, 90, FunctionalRoadClass.FRC_1, 153), new Point(C, 180, FunctionalRoadClass.FRC_3, 188),
            new Point(E, 90, FunctionalRoadClass.FRC_7, 0)), 0.25, 0.25);
    // The last point lies where the first does, its bearing looking back along DA.
    static final ClosedLineLocationReference CLOSED_LINE = () -> List.of(
            new Point(A, 90, FunctionalRoadClass.FRC_5, 212), new Point(F, 270, FunctionalRoadClass.FRC_3, 264),
            new Point(A, 180, FunctionalRoadClass.FRC_7, 0));
    // Both start between A and B: the bearing picks AB, heading east, or BA.
    static final PointAlongLineLocationReference POINT_ALONG_LINE = new PointAlongLineReference(
            new Point(new GeoCoordinate(15.6405, 46.560), 90, FunctionalRoadClass.FRC_1, 115),
            new Point(C, 270, FunctionalRoadClass.FRC_7, 0), 0.5, Orientation.WITH_LINE_DIRECTION, SideOfRoad.RIGHT);
    /**
     * Starts at the middle of AB like POINT_ALONG_LINE, but with bearing 270, so it runs 38 m,
     * about half of BA, to A. The 0.5 offset lands 19 m further on, three quarters along BA. The
     * point of interest itself lies slightly north of the start, and the orientation and side are
     * passed through unchanged.
     */
    static final PointOfInterestWithAccessPointLocationReference POINT_OF_INTEREST =
            new PointOfInterestReference(new Point(new GeoCoordinate(15.6405, 46.560), 270, FunctionalRoadClass.FRC_1,
                    38), new Point(A, 90, FunctionalRoadClass.FRC_7, 0), 0.5, Orientation.AGAINST_LINE_DIRECTION,
                    SideOfRoad.RIGHT, new GeoCoordinate(15.6405, 46.5602));
    /**
     * A lambda works because the interface has a single method to supply; the same holds for
     * CLOSED_LINE and POLYGON.
     */
    static final GeoCoordinateLocationReference GEO_COORDINATE = () -> E;
    /**
     * Radius in metres, the unit describe prints with it.
     */
    static final CircleLocationReference CIRCLE = new CircleReference(E, 250);
    static final PolygonLocationReference POLYGON = () -> List.of(A, C, F, D);
    /**
     * D and C are the south-west and north-east nodes of the map, so the rectangle covers all six
     * nodes.
     */
    static final RectangleLocationReference RECTANGLE = new RectangleReference(D, C);
    /**
     * Two columns by one row over the same corners give two cells, split at the longitude of B and
     * E.
     */
    static final GridLocationReference GRID = new GridReference(D, C, 2, 1);
    // More than a kilometre from every road of the map.
    static final PointAlongLineLocationReference FAR_FROM_ROADS = new PointAlongLineReference(
            new Point(new GeoCoordinate(15.650, 46.570), 90, FunctionalRoadClass.FRC_1, 153),
            new Point(C, 270, FunctionalRoadClass.FRC_7, 0), 0.5, Orientation.BOTH, SideOfRoad.BOTH);

    /**
     * A location reference point on a single carriageway of functional road class 1.
     */
    record Point(GeoCoordinate getCoordinate, double getBearing,
            FunctionalRoadClass getLowestFunctionalRoadClassToNextPoint, double getDistanceToNextPoint)
            implements LocationReferencePoint {
        /**
         * Every point reports class 1, whatever its lowest class to the next point, which varies
         * from point to point.
         */
        @Override
        public FunctionalRoadClass getFunctionalRoadClass() {
            return FunctionalRoadClass.FRC_1;
        }

        @Override
        public FormOfWay getFormOfWay() {
            return FormOfWay.SINGLE_CARRIAGEWAY;
        }
    }

    /**
     * The offsets are fractions of the first and last matched leg; DecoderTest turns 0.25 into
     * about 38.2 m and 46.9 m.
     */
    record LineReference(List<LocationReferencePoint> getLocationReferencePoints,
            double getRelativePositiveOffset, double getRelativeNegativeOffset) implements LineLocationReference {
    }

    /**
     * The positive offset is a fraction of the single leg between the two points, so 0.5 lands
     * half way along it.
     */
    record PointAlongLineReference(LocationReferencePoint getFirstLocationReferencePoint,
            LocationReferencePoint getLastLocationReferencePoint, double getRelativePositiveOffset,
            Orientation getOrientation, SideOfRoad getSideOfRoad) implements PointAlongLineLocationReference {
    }

    /**
     * Adds the point of interest's own coordinate, which the decoder returns as the very same
     * object.
     */
    record PointOfInterestReference(LocationReferencePoint getFirstLocationReferencePoint,
            LocationReferencePoint getLastLocationReferencePoint, double getRelativePositiveOffset,
            Orientation getOrientation, SideOfRoad getSideOfRoad, GeoCoordinate getCoordinate)
            implements PointOfInterestWithAccessPointLocationReference {
    }

    record CircleReference(GeoCoordinate getCenter, double getRadius) implements CircleLocationReference {
    }

    record RectangleReference(GeoCoordinate getLowerLeft, GeoCoordinate getUpperRight)
            implements RectangleLocationReference {
    }

    record GridReference(GeoCoordinate getLowerLeft, GeoCoordinate getUpperRight, int getNumberOfColumns,
            int getNumberOfRows) implements GridLocationReference {
    }

    /**
     * Catching inside the loop lets the remaining references run after a failure; FAR_FROM_ROADS
     * prints "Not matched: No candidate line found for location reference point 0".
     */
    public static void main(String[] args) {
        ExampleMap map = new ExampleMap();
        // Default matching; DecoderTest shows create(config) and create(mapMatcher) for customised
        // matching.
        Decoder decoder = new DecoderFactory().create();
        for (LocationReference reference : List.of(LINE, CLOSED_LINE, POINT_ALONG_LINE, POINT_OF_INTEREST,
                GEO_COORDINATE, CIRCLE, POLYGON, RECTANGLE, GRID, FAR_FROM_ROADS)) {
            try {
                // The loop variable is typed LocationReference, so this calls the general
                // overload, which picks the decoding by the reference's runtime type.
                System.out.println(describe(decoder.decode(reference, map)));
            } catch (MapMatcherException e) {
                System.out.println("Not matched: " + e.getMessage());
            }
        }
    }

    /**
     * Tests each kind in turn with pattern matching. Anything that reaches the end is cast to
     * GridLocation, and among the references in main only the grid does.
     */
    private static String describe(Location location) {
        if (location instanceof LineLocation<?> line) {
            return "Line: " + describe(line.getPath());
        }
        if (location instanceof ClosedLineLocation<?> closedLine) {
            return "Closed line: " + describe(closedLine.getPath());
        }
        if (location instanceof PointAlongLineLocation<?> point) {
            return "Point along line: " + describe(point.getPointAlongLine());
        }
        if (location instanceof PointOfInterestWithAccessPointLocation<?> point) {
            return "Point of interest " + describe(point.getCoordinate()) + ", access: "
                    + describe(point.getPointAlongLine());
        }
        if (location instanceof GeoCoordinateLocation geoCoordinate) {
            return "Geo coordinate: " + describe(geoCoordinate.getCoordinate());
        }
        if (location instanceof CircleLocation circle) {
            return "Circle: " + describe(circle.getCenter()) + ", radius " + circle.getRadius() + " m";
        }
        if (location instanceof PolygonLocation polygon) {
            // Each corner goes through describe(GeoCoordinate), so the list prints as, e.g.,
            // [(15.64000, 46.56000), ...].
            return "Polygon: " + polygon.getCoordinates().stream().map(DecoderExample::describe).toList();
        }
        if (location instanceof RectangleLocation rectangle) {
            return "Rectangle: " + describe(rectangle.getLowerLeft()) + " to " + describe(rectangle.getUpperRight());
        }
        GridLocation grid = (GridLocation) location;
        return "Grid: " + describe(grid.getLowerLeft()) + " to " + describe(grid.getUpperRight()) + ", "
                + grid.getNumberOfColumns() + " x " + grid.getNumberOfRows();
    }

    /**
     * List.toString uses the ExampleLine names, giving e.g. "[AB, BC, CF, FE], offsets 38.2 m and
     * 46.9 m".
     */
    private static String describe(Path<?> path) {
        return path.getLines() + String.format(", offsets %.1f m and %.1f m", path.getPositiveOffset(),
                path.getNegativeOffset());
    }

    private static String describe(PointAlongLine<?> point) {
        // For POINT_ALONG_LINE this gives about "BC at 19.1 m, (15.64125, 46.56000)".
        return String.format("%s at %.1f m, ", point.getLine(), point.getOffset()) + describe(point.getCoordinate());
    }

    private static String describe(GeoCoordinate coordinate) {
        // Longitude comes first, the order GeoCoordinate's constructor takes.
        return String.format("(%.5f, %.5f)", coordinate.getLongitude(), coordinate.getLatitude());
    }
}
