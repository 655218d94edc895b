/*
 * Keeps a cached last location, fed by one-shot network fixes, and starts or stops continuous
 * fused location updates through the app's shared GoogleApiClient. getLastKnownLocation asks for a
 * new fix and returns the cache at once, so the fix it asked for appears only on a later call.
 * getLastKnownLocation returns null, and startLocationUpdates does nothing, unless the app has
 * started activities. Updates are started or stopped only while the client is connected.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;
import android.location.Location;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.obn.client.location.SingleShotLocation;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

public class LocationHelper {

    private static final String TAG = "v";

    private static final long  LOCATION_INTERVAL_MS = 10000L;
    private static final long  FASTEST_INTERVAL_MS = 5000L;

    /**
     * Written only with non-null values through setLastLocation, from the fetch callback or from
     * outside callers. It stays null until the first fix arrives.
     */
    private static Location lastLocation = null;
    /**
     * Built lazily once and reused for every update request.
     */
    private static LocationRequest locationRequest = null;

    private static void requestLastLocation(Context context) {
        CallbackFuture callback = SingleShotLocation.getNetworkLocationWithin(context, 2000L, 15000L);
        // The listener receives the future itself, and onLocationFetched reads the result from it.
        callback.addListener(result -> onLocationFetched(result));
        callback.start();
    }

    public static Location getLastKnownLocation(Context context) throws SecurityException {
            requestLastLocation(context);
        // Only return location if application has started activities.
        PhoneLinkApp application = (PhoneLinkApp) context.getApplicationContext();
        // A fix at exactly 0.0, 0.0 counts as no location and is never returned.
        if (application.hasStartedActivities() && lastLocation != null && (lastLocation.getLatitude() != 0.0 || lastLocation.getLongitude() != 0.0)) {
            return lastLocation;
        } else return null;
    }

    private static LocationRequest createLocationRequest() {
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.setInterval(LOCATION_INTERVAL_MS);
            locationRequest.setFastestInterval(FASTEST_INTERVAL_MS);
            // Asks for high-accuracy updates every 10 s, accepting them as often as every 5 s.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
        return locationRequest;
    }

    /**
     * A failure while reading the future, or a null result, leaves the cached location unchanged.
     */
    private static void onLocationFetched(CallbackFuture callback) {

        Location location = null;
        try {
            location = (Location) callback.get();
            if (location != null) {
                new StringBuilder().append("asyncTaskComplete(): loc + ").append(location.getLatitude()).append(", ").append(location.getLongitude());
                setLastLocation(location);
            }
        } catch (Exception e) {
        }

    }

    public static void setLastLocation(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }

    public static void startLocationUpdates(Context context, com.google.android.gms.location.LocationListener locationListener) throws SecurityException {
        // Only start if application has started activities.
        PhoneLinkApp application = (PhoneLinkApp) context.getApplicationContext();
        if (application.hasStartedActivities()) {
            startLocationUpdatesInternal(locationListener);
        }
    }

    private static void startLocationUpdatesInternal(com.google.android.gms.location.LocationListener locationListener) throws SecurityException {
        GoogleApiClient googleApiClient = PhoneLinkApp.getInstance().getApiClient();
        // When the client is not connected the request is dropped silently, so updates must be
        // started again once it connects.
        if (googleApiClient.isConnected()) {
            LocationRequest locationRequest = createLocationRequest();
            com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationListener);
        }
    }

    public static void stopLocationUpdates(com.google.android.gms.location.LocationListener locationListener) {
        GoogleApiClient googleApiClient = PhoneLinkApp.getInstance().getApiClient();
        if (googleApiClient.isConnected()) {
            // Removal is likewise skipped while the client is disconnected.
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
        }
    }
}
