/*
 * Builds the relative path-and-query string for a parking-spot request from latitude and longitude
 * strings.
 */
package com.garmin.android.apps.phonelink.access.ciq;

public class ParkingSpotQuery {

    private String latitude;
    private String longitude;

    private static final String PATH = "/parking-spot?";
    private static final String LATITUDE_KEY = "latitude";
    private static final String LONGITUDE_KEY = "longitude";

    public ParkingSpotQuery(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Example: ("1.5", "2.5") gives "/parking-spot?latitude=1.5&longitude=2.5". Values are not
     * URL-encoded, and null becomes "null".
     */
    public String toUrlQuery() {
        StringBuffer queryString = new StringBuffer();
        queryString.append(PATH);
        queryString.append(LATITUDE_KEY + "=" + latitude + "&");
        queryString.append(LONGITUDE_KEY + "=" + longitude);
        return queryString.toString();
    }

    @Override
    public String toString() {
        return ParkingSpotQuery.class.getSimpleName()
                + " [Latitude=" + latitude
                + ", Longitude=" + longitude
                + "]";
    }
}
