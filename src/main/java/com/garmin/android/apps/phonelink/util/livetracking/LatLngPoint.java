/*
 * Stores a latitude and longitude as ints and compares two points by exact equality.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

public class LatLngPoint {
    private int latitude;
    private int longitude;

    public LatLngPoint(int latitude, int longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Needs both ints to match exactly and returns false for null, so no tolerance applies.
     */
    public boolean isSameLocation(LatLngPoint location) {
        if (location == null) return false;
        return this.latitude == location.latitude && this.longitude == location.longitude;
    }

    public int getLatitude() {
        return this.latitude;
    }

    public int getLongitude() {
        return this.longitude;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("lat: ");
        sb.append(getLatitude());
        sb.append(" lng: ");
        sb.append(getLongitude());
        return sb.toString();
    }
}
