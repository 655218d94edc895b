// Stand-in for play-services-maps' LatLng, which no registry here serves: a latitude/longitude pair in degrees.
package com.google.android.gms.maps.model;

/**
 * Lacks the real LatLng's equals and hashCode, so equal points compare by identity.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        double lon = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        this.longitude = longitude == 180.0 ? 180.0 : lon;
    }
}
