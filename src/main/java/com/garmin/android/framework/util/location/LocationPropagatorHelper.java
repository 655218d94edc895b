package com.garmin.android.framework.util.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Helper class for propagating location events to a collection of location listeners.
 */
public class LocationPropagatorHelper implements LocationListener {
    /**
     * The only message type LocationHandler acts on.
     */
    private static final int MSG_LOCATION = 2;
    
    private Context context;
    /**
     * Listeners are held weakly. One kept alive only by this helper may be collected, and it then
     * silently stops receiving events.
     */
    private LinkedList<WeakReference<LocationListener>> listeners;
    private LocationHandler handler;
    
    private boolean paused;
    /**
     * Tracks whether this helper is registered with LocationManager, so updateLocationRequests
     * never registers twice or removes a registration that is not there.
     */
    private boolean updatesRequested;
    private boolean disabled = false;
    
    /**
     * Creates the helper.
     * 
     * @param context The context this is running in.
     */
    public LocationPropagatorHelper(Context context) {
        this.context = context;
        this.listeners = new LinkedList<WeakReference<LocationListener>>();
        // Messages are delivered on the constructing thread's Looper, so this must be created on a
        // thread that has one.
        this.handler = new LocationHandler(Looper.myLooper());
    }
    
    /**
     * Updates the location provider request based on current state.
     */
    private void updateLocationRequests() {
    	
    	if (this.disabled == true) {
    		return;
    	}
    	
        // Updates are wanted only while not paused and while at least one entry remains. Entries
        // whose listeners were collected still count until they are pruned.
        if (this.updatesRequested) {
            // We're current requesting updates
            
            if (this.paused || this.listeners.isEmpty()) {
                // Either we've been paused, or we've lost our last listener, so stop requesting updates.
                
                LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
                locationManager.removeUpdates(this);
                this.updatesRequested = false;
                    
            }
        } else {
            // We're currently not requesting updates
            
            if (!this.paused && !this.listeners.isEmpty()) {
                // We're not paused and we have listeners, so request updates.
                
                LocationManager locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
                // GPS only, at most one update per 1000 ms, with no minimum distance.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                this.updatesRequested = true;
            }
        }
    }

    /**
     * Propagates a location update to listeners.
     * 
     * @param location The location to propagate.
     */
    private void notifyListeners(final Location location) {
        // Callbacks run while the list is locked, over a copy of the list. A listener that adds or
        // removes listeners inside its callback changes only the list, not the copy being iterated.
        synchronized(this.listeners) {
            ListIterator<WeakReference<LocationListener>> itr = new LinkedList<WeakReference<LocationListener>>(this.listeners).listIterator();
            while (itr.hasNext()) {
                WeakReference<LocationListener> ref = itr.next();
                LocationListener listener = ref.get();
                
                if (listener != null) {
                    listener.onLocationChanged(location);    
                } else {
                    // Listener must have been garbage collected, so remove this reference.
                    this.listeners.remove(ref);
                }
            }
        }
    }
    
    /**
     * Tells the helper to pause (stop requesting updates from the GPS). This should be called in the context of
     * {@link android.app.Activity#onPause()}, compliments of {@link #resume()}.
     * 
     * @note Make sure to remove listeners when needing to stop updates.
     */
    public void pause() {
        this.paused = true;
        updateLocationRequests();
    }
    
    /**
     * Tells the helper to resume (request updates from the GPS). This should be called in the context of
     * {@link android.app.Activity#onResume()}, compliments of {@link #pause()}.
     */
    public void resume() {
        this.paused = false;
        updateLocationRequests();
    }
    
    /**
     * Propagates a location event. This method is thread safe and can be called from any thread and will ensure that
     * the location is delivered to listeners on the same thread that this object was created on.
     * 
     * @param loc The location to propagate.
     */
    public void dispatchLocation(Location loc) {
        // This posts rather than calls, so listeners run on the helper's Looper thread whichever
        // thread calls this.
        Message msg = new Message();
        msg.what = MSG_LOCATION;
        msg.obj = loc;
        this.handler.sendMessage(msg);
    }
    
    /**
     * Removes a location listener from this helper.
     * 
     * @param listener The listener to remove.
     */
    public void removeListener(LocationListener listener) {
        synchronized(this.listeners) {
            ListIterator<WeakReference<LocationListener>> itr = this.listeners.listIterator();
            while (itr.hasNext()) {
                WeakReference<LocationListener> curListener = itr.next();
                
                // Matches by reference, and only the first matching entry is removed, so a
                // listener added twice must be removed twice. Passing null removes the first
                // collected entry.
                if (curListener.get() == listener) {
                    itr.remove();
                    break;
                }
            }
        }
        
        updateLocationRequests();
    }
    
    /**
     * Adds a new location listener to this helper.
     * 
     * @param listener The listener to add.
     */
    public void addListener(LocationListener listener) {
        synchronized(this.listeners) {
            this.listeners.add(new WeakReference<LocationListener>(listener));    
        }
        
        updateLocationRequests();
    }


    @Override
    public void onLocationChanged(Location location) {
        // Delivers directly on the calling thread, without the handler hop that dispatchLocation
        // uses.
        notifyListeners(location);
        // Notifying may have pruned the last entry, so check again whether updates are still
        // needed.
        updateLocationRequests();
    }
    
    @Override
    public void onProviderDisabled(String provider) {
        synchronized(this.listeners) {
            ListIterator<WeakReference<LocationListener>> itr = this.listeners.listIterator();
            while (itr.hasNext()) {
                LocationListener listener = itr.next().get();
                
                if (listener != null) {
                    listener.onProviderDisabled(provider);   
                } else {
                    // Listener must have been garbage collected, so remove this reference.
                    itr.remove();
                }
            }
        }
        
        // The loop above prunes collected entries the same way, so check again for an empty list.
        updateLocationRequests();
    }

    @Override
    public void onProviderEnabled(String provider) {
        synchronized(this.listeners) {
            ListIterator<WeakReference<LocationListener>> itr = this.listeners.listIterator();
            while (itr.hasNext()) {
                LocationListener listener = itr.next().get();
                
                if (listener != null) {
                    listener.onProviderEnabled(provider);
                } else {
                    // Listener must have been garbage collected, so remove this reference.
                    itr.remove();
                }
            }
        }
        
        updateLocationRequests();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        synchronized(this.listeners) {
            ListIterator<WeakReference<LocationListener>> itr = this.listeners.listIterator();
            while (itr.hasNext()) {
                LocationListener listener = itr.next().get();
                
                if (listener != null) {
                    listener.onStatusChanged(provider, status, extras);
                } else {
                    // Listener must have been garbage collected, so remove this reference.
                    itr.remove();
                }
            }
        }
        
        updateLocationRequests();
    }

    private class LocationHandler extends Handler {
        
        public LocationHandler(Looper looper) {
            super(looper);
        }
        
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_LOCATION:
                    Location loc = (Location) msg.obj;
                    
                    notifyListeners(loc);
                    break;
            }
        }
    }
    
}
