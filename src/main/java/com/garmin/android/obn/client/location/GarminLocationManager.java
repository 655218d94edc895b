/*
 * Binds to TrackingLocationService and forwards location requests to it, wrapping each
 * LocationListener in a ListenerDispatcher so that callbacks run on a chosen Looper, which is the
 * main looper when none is given. Requests made before the binding completes are kept, continuous
 * ones in listenerDispatchers and the single one in singleUpdateDispatcher, and onServiceConnected
 * sends them to the service. The trackingService reference is written under a ReentrantLock. The
 * query and request methods copy it into a local under that lock and then call the service outside
 * it. After onServiceDisconnected the queries return null or false until the service connects
 * again.
 */
package com.garmin.android.obn.client.location;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class GarminLocationManager implements ServiceConnection {
    /**
     * Guards trackingService; connectedCondition is signalled under this lock when the service
     * connects.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition connectedCondition = lock.newCondition();
    /**
     * One dispatcher per continuous listener, looked up through the listener's equals/hashCode;
     * every access synchronizes on the map itself.
     */
    private final HashMap<LocationListener, ListenerDispatcher> listenerDispatchers;
    /**
     * Null until onServiceConnected stores the bound service, and null again after
     * onServiceDisconnected.
     */
    private TrackingLocationService trackingService;
    /**
     * At most one outstanding single-update request; each requestSingleUpdate replaces it.
     */
    private ListenerDispatcher singleUpdateDispatcher;

    public GarminLocationManager(Context context) {
        listenerDispatchers = new HashMap<LocationListener, ListenerDispatcher>();
        // bind to the tracking service, creating it if needed
        final Intent trackingIntent = new Intent(context, TrackingLocationService.class);
        // Binding completes asynchronously, so requests made right after construction are only
        // queued until onServiceConnected runs.
        context.bindService(trackingIntent, this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns null while unbound; otherwise the service's own answer.
     */
    public Location getLastLocation() {
        TrackingLocationService service;
        lock.lock();
        try {
            service = trackingService;
        }
        finally {
            lock.unlock();
        }
        if (service == null) {
            return null;
        }
        return service.getLastLocation();
    }

    /**
     * Answers false for every provider while unbound.
     */
    public boolean isProviderEnabled(String provider) {
        TrackingLocationService service;
        lock.lock();
        try {
            service = trackingService;
        }
        finally {
            lock.unlock();
        }
        if (service == null) {
            return false;
        }
        return service.isProviderEnabled(provider);
    }

    /**
     * True from onServiceConnected until onServiceDisconnected clears the reference.
     */
    public boolean isConnected() {
        return trackingService != null;
    }

    /**
     * While unbound this clears singleUpdateDispatcher, so the request is not issued when the
     * service connects.
     */
    public void stopSingleUpdate() {
        TrackingLocationService service;
        lock.lock();
        try {
            service = trackingService;
        }
        finally {
            lock.unlock();
        }
        if (service != null) {
            service.removeSingleUpdate();
        }
        // drop callbacks still pending for the single update
        ListenerDispatcher dispatcher = singleUpdateDispatcher;
        if (dispatcher != null) {
            dispatcher.cancelMessages();
            singleUpdateDispatcher = null;
        }
    }

    /**
     * Null throws; a listener that was never registered returns without touching the service.
     */
    public void removeUpdates(LocationListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }

        ListenerDispatcher dispatcher = null;
        synchronized (listenerDispatchers) {
            dispatcher = listenerDispatchers.remove(listener);
        }

        if (dispatcher == null) {
            return;
        }

        TrackingLocationService service;
        lock.lock();
        try {
            service = trackingService;
        }
        finally {
            lock.unlock();
        }
        if (service == null) {
            return;
        }
        // The listener is unregistered at the service before queued messages are cancelled, so the
        // service cannot post a new callback after the queue was emptied.
        service.removeUpdates(dispatcher);
        dispatcher.cancelMessages();
    }

    public void requestLocationUpdates(LocationListener listener) {
        requestLocationUpdates(listener, null);
    }

    public void requestLocationUpdates(LocationListener listener, Looper looper) {
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }

        if (looper == null) {
            // force main thread handler if looper not provided
            looper = Looper.getMainLooper();
        }

        ListenerDispatcher dispatcher = null;
        synchronized (listenerDispatchers) {
            dispatcher = listenerDispatchers.get(listener);
            if (dispatcher != null) {
                // don't register twice
                return;
            }
            // Creating and storing inside the synchronized block keeps two concurrent calls for
            // the same listener from both registering.
            dispatcher = new ListenerDispatcher(listener, looper);
            listenerDispatchers.put(listener, dispatcher);
        }

        TrackingLocationService service;
        lock.lock();
        try {
            service = trackingService;
        }
        finally {
            lock.unlock();
        }
        // without a connection the request is registered once the service connects
        if (service == null) {
            return;
        }
        service.requestLocationUpdates(dispatcher);
    }

    public void requestSingleUpdate(LocationListener listener, Looper looper) {
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }

        if (looper == null) {
            // force main thread handler if looper not provided
            looper = Looper.getMainLooper();
        }

        // A new single request replaces the old one: stopSingleUpdate cancels it at the service
        // and drops its queued callbacks before the new dispatcher is stored.
        if (singleUpdateDispatcher != null) {
            stopSingleUpdate();
        }

        // Stored before the connection check so onServiceConnected can issue it later.
        ListenerDispatcher dispatcher = singleUpdateDispatcher = new ListenerDispatcher(listener, looper);
        TrackingLocationService service;
        lock.lock();
        try {
            service = trackingService;
        }
        finally {
            lock.unlock();
        }
        // without a connection the request is registered once the service connects
        if (service == null) {
            return;
        }
        service.requestSingleUpdate(dispatcher);

    }

    /**
     * Unbinds this manager from the tracking service.
     * @param context
     */
    public void disconnect(Context context) {
        context.unbindService(this);
    }

    /**
     * The cast expects the binder to be a TrackingLocationService.LocalBinder; any other binder
     * type throws ClassCastException here.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        TrackingLocationService boundService;
        lock.lock();
        try {
            TrackingLocationService.LocalBinder binder = (TrackingLocationService.LocalBinder)service;
            boundService = binder.getService();
            trackingService = boundService;
            // Wakes every thread waiting on connectedCondition while the lock is held.
            connectedCondition.signalAll();
        }
        finally {
            lock.unlock();
        }
        
        // start location updates for requests made prior to connected state
        synchronized (listenerDispatchers) {
            // Replays each queued continuous request; holding the map lock keeps a concurrent
            // requestLocationUpdates from changing the map mid-iteration.
            for (ListenerDispatcher listenerDispatcher : listenerDispatchers.values()) {
                boundService.requestLocationUpdates(listenerDispatcher);
            }        
        }
        // The field is read once into a local so a concurrent stopSingleUpdate cannot null it
        // between the check and the call.
        ListenerDispatcher dispatcher = singleUpdateDispatcher;
        if (dispatcher != null) {
            boundService.requestSingleUpdate(dispatcher);
        }
    }

    /**
     * Only drops the service reference; dispatchers stay in the map and singleUpdateDispatcher
     * stays set, so a later onServiceConnected registers them again.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        lock.lock();
        try {
            trackingService = null;
        }
        finally {
            lock.unlock();
        }
    }

    // wraps all LocationListener callbacks with a Handler using provided Looper
    private static class ListenerDispatcher implements Handler.Callback, LocationListener {

        /**
         * Distinct codes that let handleMessage tell the four callback kinds apart and let
         * cancelMessages remove them.
         */
        static final int MSG_LOCATION_CHANGED = 444;
        static final int MSG_PROVIDER_DISABLED = 445;
        static final int MSG_PROVIDER_ENABLED = 446;
        static final int MSG_STATUS_CHANGED = 447;


        private final LocationListener listener;
        private Handler handler;

        /**
         * With a null looper, Handler(this) binds to the calling thread's looper; the manager
         * always passes a non-null one.
         */
        public ListenerDispatcher(LocationListener listener, Looper looper) {
            this.listener = listener;
            if (looper == null) {
                handler = new Handler(this);
            }
            else {
                handler = new Handler(looper, this);
            }
        }

        /**
         * Removes only messages not yet handled; a callback already running finishes.
         */
        void cancelMessages() {
            handler.removeMessages(MSG_LOCATION_CHANGED);
            handler.removeMessages(MSG_PROVIDER_DISABLED);
            handler.removeMessages(MSG_PROVIDER_ENABLED);
            handler.removeMessages(MSG_STATUS_CHANGED);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Unknown codes return false so the Handler treats them as unhandled.
            switch (msg.what) {
                case MSG_LOCATION_CHANGED:
                    listener.onLocationChanged((Location)msg.obj);
                    return true;
                case MSG_PROVIDER_DISABLED:
                    listener.onProviderDisabled((String)msg.obj);
                    return true;
                case MSG_PROVIDER_ENABLED:
                    listener.onProviderEnabled((String)msg.obj);
                    return true;
                case MSG_STATUS_CHANGED:
                    // Unpacks the array built in onStatusChanged: index 0 is the provider, index 1
                    // the extras, and the status travels in arg1.
                    Object[] status = (Object[])msg.obj;
                    listener.onStatusChanged((String)status[0], msg.arg1, (Bundle)status[1]);
                    return true;
            }
            return false;
        }

        /**
         * Each callback posts a message instead of calling the listener, so the listener runs on
         * the handler's thread in the order the calls arrived.
         */
        @Override
        public void onLocationChanged(Location location) {
            handler.obtainMessage(MSG_LOCATION_CHANGED, location).sendToTarget();                
        }

        @Override
        public void onProviderDisabled(String provider) {
            handler.obtainMessage(MSG_PROVIDER_DISABLED, provider).sendToTarget();        
        }

        @Override
        public void onProviderEnabled(String provider) {
            handler.obtainMessage(MSG_PROVIDER_ENABLED, provider).sendToTarget();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // A Message holds one object and two ints, so provider and extras share an array,
            // status goes in arg1 and arg2 is set to -1.
            final Object[] statusObj = new Object[]{ provider, extras };
            handler.obtainMessage(MSG_STATUS_CHANGED, status, -1, statusObj).sendToTarget();
        }

    }
}
