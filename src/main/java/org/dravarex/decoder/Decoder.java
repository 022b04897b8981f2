package org.dravarex.decoder;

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
import org.dravarex.locationreference.PointAlongLineLocationReference;
import org.dravarex.locationreference.PointOfInterestWithAccessPointLocationReference;
import org.dravarex.locationreference.PolygonLocationReference;
import org.dravarex.locationreference.RectangleLocationReference;
import org.dravarex.map.Line;
import org.dravarex.map.MapReader;
import org.dravarex.mapmatcher.MapMatcherException;
import org.dravarex.mapmatcher.MapMatcherObserver;

/**
 * Decodes the different kinds of location references and provides the decoded location depending on the implementation.<br/>
 * The factory for the decoder can be found in the package.<br/>
 * {@link org.dravarex.decoder.DecoderFactory}
 */
public interface Decoder {
    /**
     * Decodes the given 'locationReference' and returns the location it represents.
     * @param locationReference the location reference to be to decoded
     * @param mapReader to access the map
     * @return the decoded location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> Location decode(LocationReference locationReference, MapReader<L> mapReader)
            throws MapMatcherException;

    /**
     * Decodes the given 'locationReference' and returns the location it represents.
     * @param locationReference the location reference to be to decoded
     * @param mapReader to access the map
     * @param mapMatcherObserver to watch the map matching process
     * @return the decoded location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> Location decode(
            LocationReference locationReference, MapReader<L> mapReader, MapMatcherObserver<L> mapMatcherObserver)
            throws MapMatcherException;

    /**
     * Decodes the given 'lineLocationReference' and returns the location it represents.
     * @param lineLocationReference the line location reference to be to decoded
     * @param mapReader to access the map
     * @return the decoded line location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> LineLocation<L> decode(LineLocationReference lineLocationReference, MapReader<L> mapReader)
            throws MapMatcherException;

    /**
     * Decodes the given 'lineLocationReference' and returns the location it represents.
     * @param lineLocationReference the line location reference to be to decoded
     * @param mapReader to access the map
     * @param mapMatcherObserver to watch the map matching process
     * @return the decoded line location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> LineLocation<L> decode(LineLocationReference lineLocationReference, MapReader<L> mapReader,
            MapMatcherObserver<L> mapMatcherObserver)
            throws MapMatcherException;

    /**
     * Decodes the given 'geoCoordinateLocationReference' and returns the location it represents.
     * @param geoCoordinateLocationReference the geo coordinate location reference to be to decoded
     * @return the decoded geo coordinate location
     */
    GeoCoordinateLocation decode(GeoCoordinateLocationReference geoCoordinateLocationReference);

    /**
     * Decodes the given 'pointAlongLineLocationReference' and returns the location it represents.
     * @param pointAlongLineLocationReference the point along line location reference to be to decoded
     * @param mapReader to access the map
     * @return the decoded point along line location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> PointAlongLineLocation<L> decode(
            PointAlongLineLocationReference pointAlongLineLocationReference, MapReader<L> mapReader)
            throws MapMatcherException;

    /**
     * Decodes the given 'pointAlongLineLocationReference' and returns the location it represents.
     * @param pointAlongLineLocationReference the point along line location reference to be to decoded
     * @param mapReader to access the map
     * @param mapMatcherObserver to watch the map matching process
     * @return the decoded point along line location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> PointAlongLineLocation<L> decode(
            PointAlongLineLocationReference pointAlongLineLocationReference, MapReader<L> mapReader,
            MapMatcherObserver<L> mapMatcherObserver)
            throws MapMatcherException;

    /**
     * Decodes the given 'pointOfInterestWithAccessPointLocationReference' and returns the location it represents.
     * @param pointOfInterestWithAccessPointLocationReference the point of interest with access point location reference to be to decoded
     * @param mapReader to access the map
     * @return the decoded point of interest with access point location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> PointOfInterestWithAccessPointLocation<L> decode(
            PointOfInterestWithAccessPointLocationReference pointOfInterestWithAccessPointLocationReference,
            MapReader<L> mapReader)
            throws MapMatcherException;

    /**
     * Decodes the given 'pointOfInterestWithAccessPointLocationReference' and returns the location it represents.
     * @param pointOfInterestWithAccessPointLocationReference the point of interest with access point location reference to be to decoded
     * @param mapReader to access the map
     * @param mapMatcherObserver to watch the map matching process
     * @return the decoded point of interest with access point location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> PointOfInterestWithAccessPointLocation<L> decode(
            PointOfInterestWithAccessPointLocationReference pointOfInterestWithAccessPointLocationReference,
            MapReader<L> mapReader, MapMatcherObserver<L> mapMatcherObserver)
            throws MapMatcherException;

    /**
     * Decodes the given 'circleLocationReference' and returns the location it represents.
     * @param circleLocationReference the circle location reference to be to decoded
     * @return the decoded circle location
     */
    CircleLocation decode(CircleLocationReference circleLocationReference);

    /**
     * Decodes the given 'polygonLocationReference' and returns the location it represents.
     * @param polygonLocationReference the polygon location reference to be to decoded
     * @return the decoded polygon location
     */
    PolygonLocation decode(PolygonLocationReference polygonLocationReference);

    /**
     * Decodes the given 'rectangleLocationReference' and returns the location it represents.
     * @param rectangleLocationReference the rectangle location reference to be to decoded
     * @return the decoded rectangle location
     */
    RectangleLocation decode(RectangleLocationReference rectangleLocationReference);

    /**
     * Decodes the given 'gridLocationReference' and returns the location it represents.
     * @param gridLocationReference the grid location reference to be to decoded
     * @return the decoded grid location
     */
    GridLocation decode(GridLocationReference gridLocationReference);

    /**
     * Decodes the given 'closedLineLocationReference' and returns the location it represents.
     * @param closedLineLocationReference the closed line location reference to be to decoded
     * @param mapReader to access the map
     * @return the decoded closed line location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> ClosedLineLocation<L> decode(ClosedLineLocationReference closedLineLocationReference,
            MapReader<L> mapReader)
            throws MapMatcherException;

    /**
     * Decodes the given 'closedLineLocationReference' and returns the location it represents.
     * @param closedLineLocationReference the closed line location reference to be to decoded
     * @param mapReader to access the map
     * @param mapMatcherObserver to watch the map matching process
     * @return the decoded closed line location
     * @throws MapMatcherException an exception which might emerge of DravaRex Java
     */
    <L extends Line<L>> ClosedLineLocation<L> decode(ClosedLineLocationReference closedLineLocationReference,
            MapReader<L> mapReader, MapMatcherObserver<L> mapMatcherObserver)
            throws MapMatcherException;
}
