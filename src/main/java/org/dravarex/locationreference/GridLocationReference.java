/*
 * Read side of an encoded grid: two rectangle corners plus the number of columns and rows.
 */
package org.dravarex.locationreference;

import org.dravarex.map.GeoCoordinate;

/**
 * A rectangle, given by its lower left and upper right corners, divided into columns and rows.
 */
public interface GridLocationReference extends LocationReference {
    GeoCoordinate getLowerLeft();

    GeoCoordinate getUpperRight();

    int getNumberOfColumns();

    int getNumberOfRows();
}
