/*
 * Fans out location callbacks from GarminLocationManager to weakly held LocationListeners,
 * registering itself with the manager only while it has listeners and is not subscribed.
 * updateRegistration recomputes that state after each change. When it registers, it seeds
 * lastLocation from the manager or, failing that, from the LAST_KNOWN_LAT/LON preferences, and
 * each new listener at once receives lastLocation. start sets subscribed, which unregisters; stop
 * clears it, registers again if there are listeners, and re-delivers the last location. Listeners
 * that have been garbage collected are pruned during dispatch.
 */
package com.garmin.android.obn.client.location;

import app.math.GeoUtils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.GarminMobileApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ListIterator;

public class LocationPropagator implements LocationListener {

    /**
     * Weak references keep this list from holding listeners alive; a listener keeps receiving only
     * while something else references it. The list is synchronized on for iteration and changes.
     */
    private final ArrayList<WeakReference<LocationListener>> listeners;
    private Location lastLocation;
    /**
     * While true, the propagator stays unregistered no matter how many listeners it has.
     */
    private boolean subscribed;
    private boolean registered;
    private final Context context;

    public LocationPropagator(Context context) {
        this.context = context;
        listeners = new ArrayList<WeakReference<LocationListener>>();
    }

    /**
     * If registered and either subscribed or without listeners, it unregisters; if not registered,
     * not subscribed and with listeners, it registers; otherwise nothing changes. Example: first
     * addListener with subscribed false and registered false leads to registration.
     */
    private void updateRegistration() {
        if (registered) {
            if (subscribed || listeners.isEmpty()) {
                GarminMobileApplication.getGarminLocationManager().removeUpdates(this);
                registered = false;
            }
        }
        else {
            if (!subscribed && !listeners.isEmpty()) {
                GarminLocationManager garminLocationManager = GarminMobileApplication.getGarminLocationManager();
                final Location location;
                // Read before requesting updates; null while the manager is unbound, in which case
                // the preference fallback below is used.
                final Location lastGpsLocation = garminLocationManager.getLastLocation();
                garminLocationManager.requestLocationUpdates(this);
                if (lastGpsLocation != null) {
                    location = lastGpsLocation;
                }
                else {
                    // Provider name comes from a string resource; missing preference keys default
                    // to 0.
                    location = new Location(context.getString(AppResources.StringIds.last_known_provider));
                    int latFixed = PreferenceManager.getDefaultSharedPreferences(context).getInt("LAST_KNOWN_LAT", 0);
                    int lonFixed = PreferenceManager.getDefaultSharedPreferences(context).getInt("LAST_KNOWN_LON", 0);
                    location.setLatitude(GeoUtils.fixedToDegrees(latFixed));
                    location.setLongitude(GeoUtils.fixedToDegrees(lonFixed));
                }
                registered = true;
                lastLocation = location;
            }
        }
    }

    /**
     * Clears the flags and listeners unconditionally; the manager returns quietly if this
     * propagator was not registered.
     */
    public void reset() {
        subscribed = false;
        registered = false;
        listeners.clear();
        final GarminLocationManager garminLocationManager = GarminMobileApplication.getGarminLocationManager();
        garminLocationManager.removeUpdates(this);
    }

    public void start() {
        subscribed = true;
        updateRegistration();
    }

    /**
     * Clearing subscribed may register again and reseed lastLocation, which is then what listeners
     * receive.
     */
    public void stop() {
        subscribed = false;
        updateRegistration();
        // re-deliver the last known location to the listeners
        if (lastLocation != null) {
            onLocationChanged(lastLocation);
        }
    }

    /**
     * Matches by identity and removes only the first match; cleared references are not pruned
     * here.
     */
    public void removeListener(LocationListener listener) {
        synchronized (listeners) {
            for (ListIterator<WeakReference<LocationListener>> iter = listeners.listIterator(); iter.hasNext();) {
                final WeakReference<LocationListener> weakRef = iter.next();
                if (weakRef.get() == listener) {
                    iter.remove();
                    break;
                }
            }
        }
        updateRegistration();
    }

    /**
     * Duplicates are allowed, and a listener added twice gets each callback twice. The last
     * location is sent after updateRegistration so a freshly seeded value reaches the new
     * listener.
     */
    public void addListener(LocationListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference<LocationListener>(listener));
        }
        updateRegistration();
        if (lastLocation != null) {
            listener.onLocationChanged(lastLocation);
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        // Saved before fan-out so later addListener and stop calls can replay it.
        lastLocation = location;
        synchronized (listeners) {
            // Iterates a copy so removing cleared references from the real list cannot break the
            // iterator.
            for (ListIterator<WeakReference<LocationListener>> iter = new ArrayList<WeakReference<LocationListener>>(listeners).listIterator(); iter.hasNext();) {
                final WeakReference<LocationListener> locationListenerRef = iter.next();
                final LocationListener locationListener = locationListenerRef.get();
                if (locationListener != null) {
                    locationListener.onLocationChanged(location);
                }
                else {
                    listeners.remove(locationListenerRef);
                }
            }
        }
        // Pruning may have emptied the list, which unregisters from the manager.
        updateRegistration();
    }

    @Override
    public void onProviderDisabled(String provider) {
        synchronized (listeners) {
            // Iterates the list directly and prunes cleared references through the iterator; the
            // next two callbacks do the same.
            for (ListIterator<WeakReference<LocationListener>> iter = listeners.listIterator(); iter.hasNext();) {
                final WeakReference<LocationListener> locationListenerRef = iter.next();
                final LocationListener locationListener = locationListenerRef.get();
                if (locationListener != null) {
                    locationListener.onProviderDisabled(provider);
                }
                else {
                    iter.remove();
                }
            }
        }
        updateRegistration();
    }

    @Override
    public void onProviderEnabled(String provider) {
        synchronized (listeners) {
            for (ListIterator<WeakReference<LocationListener>> iter = listeners.listIterator(); iter.hasNext();) {
                final WeakReference<LocationListener> locationListenerRef = iter.next();
                final LocationListener locationListener = locationListenerRef.get();
                if (locationListener != null) {
                    locationListener.onProviderEnabled(provider);
                }
                else {
                    iter.remove();
                }
            }
        }
        updateRegistration();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        synchronized (listeners) {
            for (ListIterator<WeakReference<LocationListener>> iter = listeners.listIterator(); iter.hasNext();) {
                final WeakReference<LocationListener> locationListenerRef = iter.next();
                final LocationListener locationListener = locationListenerRef.get();
                if (locationListener != null) {
                    locationListener.onStatusChanged(provider, status, extras);
                }
                else {
                    iter.remove();
                }
            }
        }
        updateRegistration();
    }
}
