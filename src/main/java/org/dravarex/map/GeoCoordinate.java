/*
 * Immutable point whose constructor takes longitude before latitude. It measures great circle
 * distance and initial bearing on a sphere, and the map operations and the matcher build on both.
 */
package org.dravarex.map;

/**
 * A point on the earth, in degrees of longitude and latitude.
 */
public final class GeoCoordinate {
    /**
     * Mean earth radius in metres; one degree of latitude comes to 6,371,000 × π / 180 ≈ 111,195
     * m.
     */
    private static final double EARTH_RADIUS = 6_371_000;

    private final double longitude;
    private final double latitude;

    public GeoCoordinate(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Returns the great circle distance to 'other' in metres (haversine formula).
     */
    public double distanceTo(GeoCoordinate other) {
        double sinHalfLatitude = Math.sin(Math.toRadians(other.latitude - latitude) / 2);
        double sinHalfLongitude = Math.sin(Math.toRadians(other.longitude - longitude) / 2);
        double a = sinHalfLatitude * sinHalfLatitude + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(other.latitude)) * sinHalfLongitude * sinHalfLongitude;
        // 2·R·asin(√a) turns the haversine value a, which lies between 0 and 1, into an arc
        // length; a = 1 gives half the circumference.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }

    /**
     * Returns the initial bearing towards 'other' in degrees clockwise from north, 0 to 360.
     */
    public double bearingTo(GeoCoordinate other) {
        double fromLatitude = Math.toRadians(latitude);
        double toLatitude = Math.toRadians(other.latitude);
        double longitudeDifference = Math.toRadians(other.longitude - longitude);
        double y = Math.sin(longitudeDifference) * Math.cos(toLatitude);
        double x = Math.cos(fromLatitude) * Math.sin(toLatitude)
                - Math.sin(fromLatitude) * Math.cos(toLatitude) * Math.cos(longitudeDifference);
        // atan2 gives -180 to 180; adding 360 and taking the remainder maps due west, -90, to 270,
        // and two equal points give 0.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
