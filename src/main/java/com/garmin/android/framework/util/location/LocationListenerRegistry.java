package com.garmin.android.framework.util.location;

import android.location.LocationListener;

/**
 * Lets a caller add and remove LocationListener instances that receive location callbacks.
 */
public interface LocationListenerRegistry {

    /**
     * Registers a listener for location callbacks.
     * 
     * @param listener The LocationListener to register
     */
    public void registerListener(LocationListener listener);
    
    /**
     * Unregisters a listener from location callbacks.
     * 
     * @param listener The LocationListener to unregister
     */
    public void unregisterListener(LocationListener listener);

}
