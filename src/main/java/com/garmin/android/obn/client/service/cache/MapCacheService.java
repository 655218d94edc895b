/*
 * Android service that gives bound clients the shared map tile cache object.
 */
package com.garmin.android.obn.client.service.cache;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MapCacheService extends Service {

    public static final String SERVICE_ACTION = "MapTileCache";
    private MapTileCacheImpl cacheImpl;

    @Override
    public IBinder onBind(Intent intent) {
        // Only binds for the cache action; any other action gets null.
        if (SERVICE_ACTION.equals(intent.getAction()))
            return cacheImpl;
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cacheImpl = new MapTileCacheImpl(this);

    }

}
