/*
 * Holds four mutable matcher settings with defaults, which DefaultMapMatcherFactory.create and
 * DecoderFactory.create take; the setters do no range checks, so zero or negative values are
 * stored as given.
 */
package org.dravarex.mapmatcher.impl;

/**
 * The settings of the default map matcher: distances in metres, the bearing difference in degrees.
 */
public class DefaultMapMatcherConfig {
    private double searchRadius = 100;
    private double maxBearingDifference = 30;
    private int maxNumberOfCandidates = 5;
    /**
     * With this default, DecoderTest's lineToE(300) decodes to the roughly 341 m route A, B, C, F,
     * E; setting it to 10 makes the same reference fail.
     */
    private double distanceTolerance = 100;

    public double getSearchRadius() {
        return searchRadius;
    }

    public void setSearchRadius(double searchRadius) {
        this.searchRadius = searchRadius;
    }

    public double getMaxBearingDifference() {
        return maxBearingDifference;
    }

    public void setMaxBearingDifference(double maxBearingDifference) {
        this.maxBearingDifference = maxBearingDifference;
    }

    public int getMaxNumberOfCandidates() {
        return maxNumberOfCandidates;
    }

    public void setMaxNumberOfCandidates(int maxNumberOfCandidates) {
        this.maxNumberOfCandidates = maxNumberOfCandidates;
    }

    public double getDistanceTolerance() {
        return distanceTolerance;
    }

    public void setDistanceTolerance(double distanceTolerance) {
        this.distanceTolerance = distanceTolerance;
    }
}
