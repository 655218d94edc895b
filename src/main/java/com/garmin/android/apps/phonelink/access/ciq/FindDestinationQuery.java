/*
 * Builds the relative path-and-query string for a find-destination request from latitude and
 * longitude strings.
 */
package com.garmin.android.apps.phonelink.access.ciq;

public class FindDestinationQuery {

    private String latitude;
    private String longitude;

    private static final String PATH = "/find-destination?";
    private static final String LATITUDE_KEY = "latitude";
    private static final String LONGITUDE_KEY = "longitude";

    public FindDestinationQuery (String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Example: ("1.5", "2.5") gives "/find-destination?latitude=1.5&longitude=2.5". Values are
     * appended as given with no URL encoding, and null becomes "null".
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
        return FindDestinationQuery.class.getSimpleName()
                + " [Latitude=" + latitude
                + ", Longitude=" + longitude
                + "]";
    }
}
