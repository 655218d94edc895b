package com.garmin.android.obn.client.garminonline.query;

import android.content.Context;
import android.location.Location;
import android.text.format.DateUtils;

import com.garmin.android.framework.util.location.Place2;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.location.SingleShotLocation;

import app.math.GeoUtils;

/**
 * A default implementation of {@link QueryParams}, for the obn queries and, with the same members,
 * for the framework ones.
 */
public class DefaultQueryParams implements QueryParams,
        com.garmin.android.framework.garminonline.query.QueryParams {

    // The time (in ms) the location resolution may take until a timeout occurs.
    private static final long LOCATION_TIMEOUT_MS = 6 * DateUtils.SECOND_IN_MILLIS;

    // The maximum age (in ms) a location may be for consideration for querying.
    private static final long LOCATION_MAX_AGE_MS = 10 * DateUtils.MINUTE_IN_MILLIS;

    private Context context;

    /**
     * hasPlace becomes true once latitude and longitude hold a value. fixedPlace is true only when
     * a constructor supplied the position.
     */
    private boolean hasPlace;
    private boolean fixedPlace;

    /**
     * Fixed-point coordinates, in the same form GeoUtils.degreesToFixed produces.
     */
    private int latitude;
    private int longitude;

    private boolean locationResolved;

    private int latitudeFixed;
    private int longitudeFixed;
	
    public DefaultQueryParams(Context context) {

        this.context = context.getApplicationContext();
    }
	
    /**
     * Creates a DefaultQueryParams. If no place is specified then the location will
     * be resolved when the default query parameters are first referenced.
     * 
     * @param context a context
     * @param place a place, or null
     */
    public DefaultQueryParams(Context context, Place place) {

        this(context);

        if (place != null) {

            latitude = place.getLatitude();

            longitude = place.getLongitude();

            hasPlace = true;
            fixedPlace = true;
        }
    }

    /**
     * Creates a DefaultQueryParams for a framework place, whose coordinates are in degrees.
     *
     * @param context a context
     * @param place a place, or null
     */
    public DefaultQueryParams(Context context, Place2 place) {

        this(context);

        if (place != null) {

            latitude = GeoUtils.degreesToFixed(place.getLatitude());

            longitude = GeoUtils.degreesToFixed(place.getLongitude());

            hasPlace = true;
            fixedPlace = true;
        }
    }

    /**
     * Creates a DefaultQueryParams.
     * 
     * @param context a context
     * @param latitude a fixed point latitude
     * @param longitude a fixed point longitude
     */
    public DefaultQueryParams(Context context, int latitude, int longitude) {

        this(context);

        this.latitude = latitude;

        this.longitude = longitude;

        hasPlace = true;
        fixedPlace = true;
    }

    /*
     * Basic methods
     */

    private void resolveLocation() {

        Location location = null;

        try {

            // Accepts a network fix obtained within 6 s and no older than 10 minutes. Any
            // exception is treated as no location.
            location = (Location) SingleShotLocation.getNetworkLocationWithin(context,
                    LOCATION_TIMEOUT_MS, LOCATION_MAX_AGE_MS).call();
        }
        catch (Exception e) {

            // could not resolve location
        }

        // fall back to a fixed default position if we couldn't find anything else
        if (location == null) {

            // Fallback fixed-point coordinates, used when no location could be obtained.
            latitudeFixed = 464734039;

            longitudeFixed = -1130234007;
        }
        else {

            latitudeFixed = GeoUtils.degreesToFixed(location.getLatitude());

            longitudeFixed = GeoUtils.degreesToFixed(location.getLongitude());
        }

        // Set even when the fallback was used. After one resolution both flags are true, so
        // resolveLocation runs at most once per instance.
        locationResolved = true;

        // if a place was not set at construct time then set a default
        if (!hasPlace) {

            latitude = latitudeFixed;

            longitude = longitudeFixed;

            hasPlace = true;
        }
    }

    /*
     * Query impl methods
     */

    @Override
    public int getConnectTimeout() {

        // Returns the longitude. When no place was given, the device location is resolved first.
        if (!hasPlace) {

            resolveLocation();
        }

        return longitude;
    }

    @Override
    public int getReadTimeout() {

        // Returns the latitude. When no place was given, the device location is resolved first.
        if (!hasPlace) {

            resolveLocation();
        }

        return latitude;
    }

    @Override
    public boolean isDefaultSecure() {

        // True only when a place or coordinates were passed to a constructor.
        return fixedPlace;
    }

    @Override
    public int getRetryCount() {

        // Returns the device or fallback latitude, independent of any place given at construction.
        if (!locationResolved) {

            resolveLocation();
        }

        return latitudeFixed;
    }

    @Override
    public int getCacheTime() {

        // Returns the device or fallback longitude, independent of any place given at
        // construction.
        if (!locationResolved) {

            resolveLocation();
        }

        return longitudeFixed;
    }
}
