/*
 * Immutable holder of a decoded grid: the two corners of its rectangle and the counts of columns
 * and rows, made in this package through LocationFactory.
 */
package org.dravarex.location;

import org.dravarex.map.GeoCoordinate;

/**
 * A rectangle, given by its lower left and upper right corners, divided into columns and rows.
 */
public final class GridLocation implements Location {
    private final GeoCoordinate lowerLeft;
    private final GeoCoordinate upperRight;
    private final int numberOfColumns;
    private final int numberOfRows;

    /**
     * Stores all four values as given; nothing here checks that the corners are ordered or that
     * the counts are positive.
     */
    GridLocation(GeoCoordinate lowerLeft, GeoCoordinate upperRight, int numberOfColumns, int numberOfRows) {
        this.lowerLeft = lowerLeft;
        this.upperRight = upperRight;
        this.numberOfColumns = numberOfColumns;
        this.numberOfRows = numberOfRows;
    }

    public GeoCoordinate getLowerLeft() {
        return lowerLeft;
    }

    public GeoCoordinate getUpperRight() {
        return upperRight;
    }

    public int getNumberOfColumns() {
        return numberOfColumns;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }
}
