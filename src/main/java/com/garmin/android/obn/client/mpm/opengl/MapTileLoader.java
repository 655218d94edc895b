/*
 * Gives synchronous model and tile loads for the renderer, from the local cache or the network.
 * Each method returns null on any failure and swallows every Throwable. The network methods store
 * a successful result in the cache before returning it. The cache binds asynchronously, so
 * database loads return null until its service connects.
 */
package com.garmin.android.obn.client.mpm.opengl;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.garminonline.query.AbstractQuery;
import com.garmin.android.obn.client.garminonline.query.proto.ProtoQuery;
import com.garmin.proto.generated.MapData;
import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;

public class MapTileLoader {

    private final Context mContext;
    private final MapTileCache mCache;

    /**
     * Uses the application context so the cache binding is not tied to a shorter-lived context.
     */
    MapTileLoader() {
        mContext = GarminMobileApplication.getAppContext();
        mCache = new MapTileCache(mContext);
    }

    byte[] loadModelFromDatabase(ByteBuffer handle) {
        byte[] model = null;
        try {
            model = mCache.loadModel(handle);
        } catch (Throwable e) {
            // ignore
        }
        return model;
    }

    /**
     * Queries the model by its handle bytes, stores the result under the same handle and returns
     * it, or null on failure.
     */
    byte[] loadModelFromNetwork(ByteBuffer handle, int version, int shapeId, boolean isUnderground) {
        byte[] model = null;
        try {
            ByteString request = ByteString.copyFrom(handle);
            // ByteString.copyFrom reads the buffer's remaining bytes and advances its position, so
            // it is rewound before the handle is used again as the cache key.
            handle.position(0);
            MapModelQuery queryDelegate = new MapModelQuery(request, version, shapeId,
                    isUnderground);
            AbstractQuery query = new ProtoQuery<MapData.Map>(mContext, queryDelegate);
            try {
                MapData.Map result = (MapData.Map) query.execute();
                if (result != null) {
                    byte[] mapModel = result.toByteArray();
                    mCache.storeModel(handle, mapModel);
                    model = mapModel;
                }
            } catch (QueryException e) {
                // ignore, eat the exception.
            }
        } catch (Throwable e) {
            // ignore
        }
        return model;
    }

    byte[] loadTileFromDatabase(int x, int y, int zoom) {
        byte[] tile = null;
        try {
            tile = mCache.loadTile(x, y, zoom);
        } catch (Throwable e) {
            // ignore
        }
        return tile;
    }

    /**
     * Uses a non-precache delegate and returns only the tile bytes; the map label goes to the
     * cache with the tile.
     */
    byte[] loadTileFromNetwork(int x, int y, int zoom) {
        byte[] tile = null;
        try {
            MapTileDelegate delegate = new MapTileDelegate(x, y, zoom, false);
            AbstractQuery query = new ProtoQuery<NamedBytes>(mContext, delegate);
            try {
                NamedBytes payload = (NamedBytes) query.execute();
                if (payload != null) {
                    mCache.storeTile(x, y, zoom, payload.data, payload.name);
                    tile = payload.data;
                }
            } catch (QueryException e) {
                // ignore, eat the exception.
            }
        } catch (Throwable e) {
            // ignore
        }
        return tile;
    }
}
