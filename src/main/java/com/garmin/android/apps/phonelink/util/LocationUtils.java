/*
 * Location helpers around Google Maps LatLng and android Location. Degrees convert to and from the
 * integer semicircle form through a pair of reciprocal scale factors, and formatLatitude and
 * formatLongitude build on that conversion. getLastKnownLocation asks LocationManager for a last
 * fix from each provider in turn. isInChina and isLatLngInChina test a point against the China
 * region polygon. applyOffset shifts a LatLng by computeOffset, which evaluates two
 * polynomial-and-sine series and scales them into degrees.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocationUtils {
    /**
     * The two scale factors are reciprocals of each other; the conversion methods use the same
     * values as literals.
     */
    private static final double degreeToIntScale = 1.1930464711111112E07;
    private static final double intToDegreeScale = 8.381903171539307E-08;

    private static LatLngBounds boundsOf(ArrayList<LatLng> locations) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        Iterator<LatLng> iterator = locations.iterator();
        while(iterator.hasNext()) {
            builder.include(iterator.next());
        }

        // With an empty list, build() fails because no point was included.
        return builder.build();
    }

    public static String formatLatitude(Location location) {
        // A null location gives "". Example: 1.0° gives "11930464", with the fraction truncated.
        return location != null ? String.valueOf(LocationUtils.toIntCoordinate(location.getLatitude())) : "";
    }

    public static String formatLongitude(Location location) {
        return location != null ? String.valueOf(LocationUtils.toIntCoordinate(location.getLongitude())) : "";
    }

    // Degrees to semicircles (2^31 units per 180 degrees)
    public static int toIntCoordinate(double degrees) {
        // The cast truncates toward zero and saturates. For example, 180° exceeds the int range
        // and becomes Integer.MAX_VALUE, and -1.0 gives -11930464.
        return ((int)(1.1930464711111112E07 * degrees));
    }

    public static Location getLastKnownLocation(Context context) {
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        // 0 is Criteria.NO_REQUIREMENT, so no accuracy or power constraint narrows the provider
        // list.
        criteria.setAccuracy(0);
        criteria.setHorizontalAccuracy(0);
        criteria.setPowerRequirement(0);
        criteria.setVerticalAccuracy(0);
        LocationManager locationManager = ((LocationManager)context.getSystemService("location"));
        Location location = null;
        // false includes disabled providers. Without location permission, LocationManager throws
        // SecurityException.
        List<String> providers = locationManager.getProviders(criteria, false);
        if(providers != null && (!providers.isEmpty())) {
            Iterator<String> iterator = providers.iterator();
            do {
                if(!iterator.hasNext()) {
                    return location;
                }

                // Returns the first non-null fix in provider order; if every provider returns
                // null, or there are no providers, the method returns null.
                location = locationManager.getLastKnownLocation(iterator.next());
            }
            while(location == null);
        }

        return location;
    }

    public static boolean isInChina(Location location) {
        // A null location counts as being in China.
        return location != null ? LocationUtils.isLatLngInChina(new LatLng(location.getLatitude(), location.getLongitude())) : true;
    }

    public static boolean isLatLngInChina(LatLng coords) {
        return Polygon.forRegion(Polygon.PolygonRegion.CHINA).containsCoordinates(coords.latitude, coords.longitude);
    }

    public static boolean isValidLocation(Location location) {
        // Rejects null, latitude beyond ±90, longitude beyond ±180 and the exact point (0, 0).
        // Example: (0, 10) is valid, while (91, 0) is not.
        return location != null && Math.abs(location.getLatitude()) <= 90.0 && Math.abs(location.getLongitude()) <= 180.0 && (location.getLatitude() != 0.0 || location.getLongitude() != 0.0);
    }

    // Semicircles to degrees
    public static double intToDegrees(int value) {
        // Round trip loses the truncated fraction: 11930464 maps back to about 0.99999994°.
        return 8.381903171539307E-08 * (((double)value));
    }

    // Latitude/longitude shift of the datum used for coordinates in China
    private static double[] computeOffset(double lat, double lng) {
        // Both series take x = lng - 105 and y = lat - 35, in that order, even for the latitude
        // term.
        double dLat = LocationUtils.transformLatitude(lng - 105, lat - 35);
        double dLng = LocationUtils.transformLongitude(lng - 105, lat - 35);
        double radLat = lat / 180 * 3.141592653589793;
        double sinLat = Math.sin(radLat);
        // This latitude-dependent factor and cos(radLat) scale the raw series values into degrees
        // of latitude and longitude.
        double magic = 1 - 0.006693421622965943 * sinLat * sinLat;
        double sqrtMagic = Math.sqrt(magic);
        double latOffset = dLat * 180 / (6335552.717000426 / (magic * sqrtMagic) * 3.141592653589793);
        dLng = dLng * 180 / (6378245 / sqrtMagic * Math.cos(radLat) * 3.141592653589793);
        return new double[]{latOffset, dLng};
    }

    /**
     * Polynomial in x and y plus sine terms; used only by computeOffset.
     */
    private static double transformLatitude(double x, double y) {
        double doubleX = x * 2;
        return -100 + doubleX + y * 3 + y * 0.2 * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + 2 * (Math.sin(x * 6 * 3.141592653589793) * 20 + Math.sin(doubleX * 3.141592653589793) * 20) / 3 + 2 * (Math.sin(y * 3.141592653589793) * 20 + Math.sin(y / 3 * 3.141592653589793) * 40) / 3 + 2 * (Math.sin(y / 12 * 3.141592653589793) * 160 + Math.sin(y * 3.141592653589793 / 30) * 320) / 3;
    }

    /**
     * Counterpart series for longitude, built mainly on sine terms in x.
     */
    private static double transformLongitude(double x, double y) {
        double tenthX = 0.1 * x;
        return 300 + x + y * 2 + tenthX * x + tenthX * y + 0.1 * Math.sqrt(Math.abs(x)) + 2 * (Math.sin(x * 6 * 3.141592653589793) * 20 + Math.sin(x * 2 * 3.141592653589793) * 20) / 3 + 2 * (Math.sin(x * 3.141592653589793) * 20 + Math.sin(x / 3 * 3.141592653589793) * 40) / 3 + 2 * (Math.sin(x / 12 * 3.141592653589793) * 150 + Math.sin(x / 30 * 3.141592653589793) * 300) / 3;
    }

    public static LatLng applyOffset(LatLng coord) {
        double[] offset = LocationUtils.computeOffset(coord.latitude, coord.longitude);
        // The offset is applied without checking the region; isLatLngInChina is separate.
        return new LatLng(coord.latitude + offset[0], coord.longitude + offset[1]);
    }
}
