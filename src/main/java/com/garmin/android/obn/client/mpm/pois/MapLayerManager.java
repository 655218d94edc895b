package com.garmin.android.obn.client.mpm.pois;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.service.map.MapLayerService;
import com.garmin.android.obn.client.util.SwitchableHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Wrapper for the MapLayerService that manages the ability to retrieve places
 * and when places change. Another benefit of this class is that status
 * messages are received on a thread of the caller choice instead of being
 * processing on the main/UI event thread.
 */
public class MapLayerManager implements ServiceConnection
{
    /**
     * Interface for classes that wish to know when place data has changed.
     */
    public interface MapLayerListener
    {
        /**
         * Called when data is changed for the current map location.
         *
         * @param transaction Verifies that the updates in this event result from a
         *            particular update request.
         */
        public void onPlacesUpdated(int transaction);
    }

    /**
     * Registered with the service in place of the caller's listener. Each update is reposted to
     * the handler's looper, so the caller's listener runs on that thread.
     */
    private static class ListenerBridge implements MapLayerListener, Handler.Callback
    {
        private static final int WHAT_PLACES_CHANGED = 1;
        private SwitchableHandler handler;
        private final MapLayerListener listener;

        ListenerBridge(MapLayerListener listener)
        {
            this.listener = listener;
        }

        void cancel()
        {
            // `initHandler()` must have run first, or `handler` is null.
            handler.disable();
        }

        void initHandler(Looper looper)
        {
            if (looper == null)
            {
                handler = new SwitchableHandler(this);
            }
            else
            {
                handler = new SwitchableHandler(looper, this);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onPlacesUpdated(int transaction)
        {
            // The transaction travels in arg1. arg2 is unused.
            handler.obtainMessage(WHAT_PLACES_CHANGED, transaction, 0).sendToTarget();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean handleMessage(Message msg)
        {
            listener.onPlacesUpdated(msg.arg1);
            return true;
        }
    }

    /**
     * Returns the request code used for place update requests.
     *
     * @return The request code.
     */
    public static int getRequestCode()
    {
        return 1871;
    }

    private final ReentrantLock lock;
    private MapLayerService service;
    /**
     * Guarded by `lock`. Keeps registrations made before the service connects so
     * `onServiceConnected()` can hand them over.
     */
    private final HashMap<MapLayerListener, ListenerBridge> bridges;

    /**
     * Constructor.
     */
    public MapLayerManager(Context context)
    {
        lock = new ReentrantLock();
        bridges = new HashMap<MapLayerListener, ListenerBridge>();
        // Binding completes asynchronously. Until `onServiceConnected()` runs, `getPlaces()`
        // returns an empty list and listener registration with the service is deferred.
        context.bindService(new Intent(context, MapLayerService.class), this,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Registers the specified listener to receive update requests. Listeners
     * should only be registered when the GUI is actively being used to reduce
     * competition for system resources required to search for places.
     *
     * @param listener The map layer listener.
     * @param looper The looper to create the listener's event queue on or null
     *            to use the main thread looper.
     */
    public void addListener(MapLayerListener listener, Looper looper)
    {
        if (listener == null)
        {
            throw new IllegalArgumentException("listener is null");
        }

        if (looper == null)
        {
            looper = Looper.getMainLooper();
        }

        lock.lock();
        try
        {
            // A repeated add is ignored and keeps the looper given the first time.
            if (bridges.get(listener) != null)
            {
                // already added
                return;
            }

            ListenerBridge bridge = new ListenerBridge(listener);
            bridge.initHandler(looper);
            bridges.put(listener, bridge);

            if (service != null)
            {
                service.addListener(bridge);
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Returns a list of places for the specified coordinates. Returns an empty
     * list while the service is not connected.
     *
     * @param minLat Minimum latitude position.
     * @param minLon Minimum longitude position.
     * @param maxLat Maximum latitude position.
     * @param maxLon Maximum longitude position.
     * @param rangeLimit Range limit passed on to the service.
     *
     * @return List of places in coordinate range.
     */
    public List<Place> getPlaces(int minLat, int minLon, int maxLat, int maxLon, int rangeLimit)
    {
        MapLayerService service;
        lock.lock();
        try
        {
            // Only the reference is read under the lock. The query itself runs unlocked, so a slow
            // lookup does not block listener changes or connection callbacks.
            service = this.service;
        }
        finally
        {
            lock.unlock();
        }

        if (service == null)
        {
            // This empty list is immutable; callers must not add to it.
            return Collections.emptyList();
        }
        return service.getPlaces(minLat, minLon, maxLat, maxLon, rangeLimit);
    }

    /**
     * Un-registers the specified listener from receiving update requests.
     * Listeners should be removed when GUI no longer is active or if the
     * listener is not valid any longer to reduce waste of resources required
     * to search and update places.
     *
     * @param listener The map layer listener.
     *
     * @throws IllegalArgumentException The specified listener is null.
     */
    public void removeListener(MapLayerListener listener)
    {
        if (listener == null)
        {
            throw new IllegalArgumentException("listener cannot be null");
        }

        lock.lock();
        try
        {
            ListenerBridge bridge = bridges.remove(listener);

            if (bridge == null)
            {
                // no longer added - silently ignore
                return;
            }

            // Cancelled before removal from the service.
            bridge.cancel();

            if (service != null)
            {
                service.removeListener(bridge);
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Unbinds this manager from the map layer service.
     */
    public void unbind(Context context)
    {
        // `service` and `bridges` are left unchanged here. Android does not call
        // `onServiceDisconnected()` on a normal unbind.
        context.unbindService(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        lock.lock();
        try
        {
            // Assumes the binder is the service's `LocalBinder`, which holds only for a service in
            // the same process.
            MapLayerService mapService = ((MapLayerService.LocalBinder)service).getService();
            this.service = mapService;

            for (ListenerBridge listener : bridges.values())
            {
                mapService.addListener(listener);
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        lock.lock();
        try
        {
            // Bridges are kept so a later reconnect registers them again with the new service.
            service = null;
        }
        finally
        {
            lock.unlock();
        }
    }
}
