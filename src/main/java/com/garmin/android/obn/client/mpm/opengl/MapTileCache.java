/*
 * Gives tile and model storage through a bound MapCacheService. The constructor binds
 * asynchronously, and the binder is kept once onServiceConnected delivers it. Until then, or after
 * a disconnect, loads return null and stores are dropped without error. close unbinds and stops
 * the service.
 */
package com.garmin.android.obn.client.mpm.opengl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garmin.android.obn.client.service.cache.MapCacheService;
import com.garmin.android.obn.client.service.cache.MapTileCacheImpl;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class MapTileCache implements ServiceConnection {
    /**
     * The binder is held in an AtomicReference so a value set by the connection callbacks can be
     * read from any thread that loads or stores.
     */
    private final AtomicReference<MapTileCacheImpl> service = new AtomicReference<MapTileCacheImpl>();

    public MapTileCache(Context context) {
        Intent intent = new Intent(context, MapCacheService.class);
        intent.setAction("MapTileCache");
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public byte[] loadModel(ByteBuffer request) {
        MapTileCacheImpl internal = service.get();
        if (internal == null) {
            return null;
        }
        return internal.getModel(request);
    }

    public byte[] loadTile(int x, int y, int zoom) {
        MapTileCacheImpl internal = service.get();
        if (internal == null) {
            return null;
        }
        return internal.getTile(x, y, zoom);
    }

    public void storeModel(ByteBuffer request, byte[] model) {
        MapTileCacheImpl internal = service.get();
        if (internal == null) {
            return;
        }
        internal.putModel(request, model);
    }

    public void storeTile(int x, int y, int zoom, byte[] tile, String mapLabel) {
        MapTileCacheImpl internal = service.get();
        if (internal == null) {
            return;
        }
        internal.putTile(x, y, zoom, tile, mapLabel);
    }

    public void close(Context context) {
        context.unbindService(this);
        Intent intent = new Intent(context, MapCacheService.class);
        context.stopService(intent);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast directly, so it must be a MapTileCacheImpl or this throws
        // ClassCastException.
        MapTileCacheImpl internal = (MapTileCacheImpl) service;
        this.service.set(internal);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service.set(null);
    }

}
