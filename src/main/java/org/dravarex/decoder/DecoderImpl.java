/*
 * Turns location references into locations according to their concrete type. The generic decode
 * methods test the reference against each reference type and forward to the matching overload.
 * Line and closed line references are map matched and joined into one path by PathDecoder. Point
 * along line and point of interest references are resolved to a single point by
 * PointAlongLineDecoder. Geo coordinate, circle, polygon, rectangle and grid references are
 * converted without the map. Each map-based overload without an observer forwards to its observer
 * overload, and every result is built by the shared LocationFactory.
 */
package org.dravarex.decoder;

import org.dravarex.location.CircleLocation;
import org.dravarex.location.ClosedLineLocation;
import org.dravarex.location.GeoCoordinateLocation;
import org.dravarex.location.GridLocation;
import org.dravarex.location.LineLocation;
import org.dravarex.location.Location;
import org.dravarex.location.LocationFactory;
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
import org.dravarex.locationreference.PointAlongLineLocationReference;
import org.dravarex.locationreference.PointOfInterestWithAccessPointLocationReference;
import org.dravarex.locationreference.PolygonLocationReference;
import org.dravarex.locationreference.RectangleLocationReference;
import org.dravarex.map.Line;
import org.dravarex.map.MapReader;
import org.dravarex.map.Path;
import org.dravarex.map.PointAlongLine;
import org.dravarex.mapmatcher.DoNothingMapMatcherObserver;
import org.dravarex.mapmatcher.MapMatcherException;
import org.dravarex.mapmatcher.MapMatcherObserver;

/**
 * Holds only final fields set once in the constructor, so no state is carried from one decode call
 * to the next and each call may use a different map reader and observer.
 */
class DecoderImpl implements Decoder {
    /**
     * Map matches point lists and joins the sub-paths for line and closed line references.
     */
    private final PathDecoder pathDecoder;
    /**
     * Resolves a single point for point along line and point of interest references.
     */
    private final PointAlongLineDecoder pointAlongLineDecoder;
    /**
     * Builds every returned location, including those that need no map matching.
     */
    private final LocationFactory locationFactory;

    /**
     * Package-private; DecoderFactory builds both helper decoders around the same MapMatcher and
     * MapOperations before passing them here.
     */
    DecoderImpl(PathDecoder pathDecoder, PointAlongLineDecoder pointAlongLineDecoder, LocationFactory locationFactory) {
        this.pathDecoder = pathDecoder;
        this.pointAlongLineDecoder = pointAlongLineDecoder;
        this.locationFactory = locationFactory;
    }

    @Override
    public <L extends Line<L>> Location decode(
            LocationReference locationReference, MapReader<L> mapReader) throws MapMatcherException {
        // The checks run in this fixed order and the first match returns. A reference that is an
        // instance of more than one of these types is therefore decoded as the earliest type
        // listed.
        if (locationReference instanceof LineLocationReference) {
            return decode((LineLocationReference) locationReference, mapReader);
        }
        // The geo coordinate, circle, polygon, rectangle and grid branches ignore the map reader,
        // because their decoding only copies geometry from the reference.
        if (locationReference instanceof GeoCoordinateLocationReference) {
            return decode((GeoCoordinateLocationReference) locationReference);
        }
        if (locationReference instanceof PointAlongLineLocationReference) {
            return decode((PointAlongLineLocationReference) locationReference, mapReader);
        }
        if (locationReference instanceof PointOfInterestWithAccessPointLocationReference) {
            return decode((PointOfInterestWithAccessPointLocationReference) locationReference, mapReader);
        }
        if (locationReference instanceof CircleLocationReference) {
            return decode((CircleLocationReference) locationReference);
        }
        if (locationReference instanceof PolygonLocationReference) {
            return decode((PolygonLocationReference) locationReference);
        }
        if (locationReference instanceof RectangleLocationReference) {
            return decode((RectangleLocationReference) locationReference);
        }
        if (locationReference instanceof GridLocationReference) {
            return decode((GridLocationReference) locationReference);
        }
        if (locationReference instanceof ClosedLineLocationReference) {
            return decode((ClosedLineLocationReference) locationReference, mapReader);
        }
        // Reached for a reference of any other type, and also for null, because instanceof is
        // false for null.
        throw new IllegalArgumentException("Unknown location reference type");
    }

    @Override
    public <L extends Line<L>> Location decode(
            LocationReference locationReference, MapReader<L> mapReader,
            MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException {
        // Mirrors the dispatch above in the same order. Only the map-matched types receive the
        // caller's observer; the geometry-only branches never notify it.
        if (locationReference instanceof LineLocationReference) {
            return decode((LineLocationReference) locationReference, mapReader, mapMatcherObserver);
        }
        if (locationReference instanceof GeoCoordinateLocationReference) {
            return decode((GeoCoordinateLocationReference) locationReference);
        }
        if (locationReference instanceof PointAlongLineLocationReference) {
            return decode((PointAlongLineLocationReference) locationReference, mapReader, mapMatcherObserver);
        }
        if (locationReference instanceof PointOfInterestWithAccessPointLocationReference) {
            return decode((PointOfInterestWithAccessPointLocationReference) locationReference, mapReader,
                    mapMatcherObserver);
        }
        if (locationReference instanceof CircleLocationReference) {
            return decode((CircleLocationReference) locationReference);
        }
        if (locationReference instanceof PolygonLocationReference) {
            return decode((PolygonLocationReference) locationReference);
        }
        if (locationReference instanceof RectangleLocationReference) {
            return decode((RectangleLocationReference) locationReference);
        }
        if (locationReference instanceof GridLocationReference) {
            return decode((GridLocationReference) locationReference);
        }
        if (locationReference instanceof ClosedLineLocationReference) {
            return decode((ClosedLineLocationReference) locationReference, mapReader, mapMatcherObserver);
        }
        throw new IllegalArgumentException("Unknown location reference type");
    }

    @Override
    public <L extends Line<L>> LineLocation<L> decode(
            LineLocationReference lineLocationReference, MapReader<L> mapReader)
            throws MapMatcherException {
        // A new no-op observer is created on every call.
        return decode(lineLocationReference, mapReader, new DoNothingMapMatcherObserver<>());
    }

    @Override
    public <L extends Line<L>> LineLocation<L> decode(
            LineLocationReference lineLocationReference, MapReader<L> mapReader,
            MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException {
        // The relative offsets are scaled by the lengths of the first and last matched sub-paths,
        // not the whole path. For example, with a first sub-path of 200 and a relative positive
        // offset of 0.25, 50 is trimmed from the start of the joined path.
        Path<L> path = pathDecoder.decode(lineLocationReference.getLocationReferencePoints(),
                lineLocationReference.getRelativePositiveOffset(), lineLocationReference.getRelativeNegativeOffset(),
                mapReader, mapMatcherObserver);
        return locationFactory.createLineLocation(path);
    }

    @Override
    public GeoCoordinateLocation decode(GeoCoordinateLocationReference geoCoordinateLocationReference) {
        // Only the coordinate is read from the reference; no map access takes place.
        return locationFactory.createGeoCoordinateLocation(geoCoordinateLocationReference.getCoordinate());
    }

    @Override
    public <L extends Line<L>> PointAlongLineLocation<L> decode(
            PointAlongLineLocationReference pointAlongLineLocationReference, MapReader<L> mapReader)
            throws MapMatcherException {
        // Same delegation as the line overload: a fresh no-op observer for each call, so matching
        // runs unobserved.
        return decode(pointAlongLineLocationReference, mapReader,
                new DoNothingMapMatcherObserver<>());
    }

    @Override
    public <L extends Line<L>> PointAlongLineLocation<L> decode(
            PointAlongLineLocationReference pointAlongLineLocationReference, MapReader<L> mapReader,
            MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException {
        // Only the first and last location reference points are handed on. The relative positive
        // offset becomes a fraction of the first matched path.
        PointAlongLine<L> pointAlongLine =
                pointAlongLineDecoder.decode(pointAlongLineLocationReference.getFirstLocationReferencePoint(),
                        pointAlongLineLocationReference.getLastLocationReferencePoint(),
                        pointAlongLineLocationReference.getRelativePositiveOffset(), mapReader, mapMatcherObserver);
        // Orientation and side of road are copied from the reference unchanged; matching only
        // determines the point itself.
        return locationFactory.createPointAlongLineLocation(pointAlongLine,
                pointAlongLineLocationReference.getOrientation(),
                pointAlongLineLocationReference.getSideOfRoad());
    }

    @Override
    public <L extends Line<L>> PointOfInterestWithAccessPointLocation<L> decode(
            PointOfInterestWithAccessPointLocationReference pointOfInterestWithAccessPointLocationReference,
            MapReader<L> mapReader) throws MapMatcherException {
        return decode(pointOfInterestWithAccessPointLocationReference, mapReader,
                new DoNothingMapMatcherObserver<>());
    }

    @Override
    public <L extends Line<L>> PointOfInterestWithAccessPointLocation<L> decode(
            PointOfInterestWithAccessPointLocationReference pointOfInterestWithAccessPointLocationReference,
            MapReader<L> mapReader, MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException {
        // The access point is found exactly as for a point along line, using the same two
        // reference points and the same offset.
        PointAlongLine<L> pointAlongLine = pointAlongLineDecoder.decode(
                pointOfInterestWithAccessPointLocationReference.getFirstLocationReferencePoint(),
                pointOfInterestWithAccessPointLocationReference.getLastLocationReferencePoint(),
                pointOfInterestWithAccessPointLocationReference.getRelativePositiveOffset(), mapReader,
                mapMatcherObserver);
        // The point of interest coordinate is passed through as given and is not matched against
        // the map; only the access point comes from matching.
        return locationFactory.createPointOfInterestWithAccessPointLocation(pointAlongLine,
                pointOfInterestWithAccessPointLocationReference.getOrientation(),
                pointOfInterestWithAccessPointLocationReference.getSideOfRoad(),
                pointOfInterestWithAccessPointLocationReference.getCoordinate());
    }

    @Override
    public CircleLocation decode(CircleLocationReference circleLocationReference) {
        // Center and radius are forwarded as read, with no map access.
        return locationFactory.createCircleLocation(
                circleLocationReference.getCenter(), circleLocationReference.getRadius());
    }

    @Override
    public PolygonLocation decode(PolygonLocationReference polygonLocationReference) {
        // The coordinate list is handed over as obtained from the reference; this class does not
        // inspect its size or whether it is closed.
        return locationFactory.createPolygonLocation(polygonLocationReference.getCoordinates());
    }

    @Override
    public RectangleLocation decode(RectangleLocationReference rectangleLocationReference) {
        // The corners are passed positionally, lower left before upper right, matching the order
        // of the reference's getters.
        return locationFactory.createRectangleLocation(
                rectangleLocationReference.getLowerLeft(), rectangleLocationReference.getUpperRight());
    }

    @Override
    public GridLocation decode(GridLocationReference gridLocationReference) {
        // Columns precede rows in the argument list, mirroring the getter order of the reference.
        return locationFactory.createGridLocation(
                gridLocationReference.getLowerLeft(), gridLocationReference.getUpperRight(),
                gridLocationReference.getNumberOfColumns(), gridLocationReference.getNumberOfRows());
    }

    @Override
    public <L extends Line<L>> ClosedLineLocation<L> decode(
            ClosedLineLocationReference closedLineLocationReference, MapReader<L> mapReader)
            throws MapMatcherException {
        // Forwards with a fresh no-op observer, so decoding a closed line without an observer runs
        // the same matching as the observer overload.
        return decode(closedLineLocationReference, mapReader, new DoNothingMapMatcherObserver<>());
    }

    @Override
    public <L extends Line<L>> ClosedLineLocation<L> decode(
            ClosedLineLocationReference closedLineLocationReference, MapReader<L> mapReader,
            MapMatcherObserver<L> mapMatcherObserver) throws MapMatcherException {
        // Uses the PathDecoder overload without offsets. The joined path of a closed line is
        // therefore returned untrimmed and covers every matched sub-path in full.
        Path<L> path = pathDecoder.decode(closedLineLocationReference.getLocationReferencePoints(), mapReader,
                mapMatcherObserver);
        return locationFactory.createClosedLineLocation(path);
    }
}
