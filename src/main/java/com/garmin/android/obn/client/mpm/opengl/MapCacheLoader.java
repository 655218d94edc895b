/*
 * Loads map tiles around a waypoint into a local tile cache, downloading any tile the cache lacks.
 * TileLoader is the worker: fillTiles projects the waypoint at one zoom level and walks the tile
 * grid it covers. Each tile is read from a MapTileCache or fetched through a MapTileDelegate
 * query. Each tile found or stored is recorded in a caller-owned HashSet of TileKey so later
 * passes skip it. stop() and a change to the "map_version" preference both signal the shared
 * lock's condition to wake any thread waiting on it, and only stop() clears the running flag.
 */
package com.garmin.android.obn.client.mpm.opengl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.garminonline.query.AbstractQuery;
import com.garmin.android.obn.client.garminonline.query.proto.ProtoQuery;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.nav.Waypoint;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import projection.TileProjection;

/**
 * Loads map cache tiles around the map waypoint. The tiles are fetched from
 * network if they are not available in the database.
 */
public class MapCacheLoader {

    private static final int TIMEOUT_SECONDS = 2 * 60 * 60;

    private TileLoader loader;
    private final Context context;

    public MapCacheLoader(Context context) {
        this.context = context;
    }

    private static class TileLoader implements Runnable, SharedPreferences.OnSharedPreferenceChangeListener {

        private static final String TAG = "MapCacheLoader";

        private static final boolean DEBUG = false;

        private final Context context;

        public TileLoader(Context context) {
            this.context = context;
        }

        private final Lock lock = new ReentrantLock();
        private final Condition condition = lock.newCondition();
        private final AtomicBoolean running = new AtomicBoolean(true);
        private final AtomicBoolean started = new AtomicBoolean();

        /**
         * Derives the tile range from a 512-unit offset along the heading. Example: heading 0
         * gives rotation π/2, dx 0 and dy 512; at position (1300, 700) that is x 2..2 and y 0..2,
         * so tiles (2,0), (2,1) and (2,2). Java division truncates toward zero, so negative
         * positions round toward zero.
         */
        private void fillTiles(final Waypoint waypoint, final float heading, final int zoom,
                final HashSet<TileKey> loaded, final MapTileCache cache) {
            // One mutable key is reused for every probe; it is copied before it goes into the set,
            // because a stored key that changed later would break HashSet lookups.
            final TileKey key = new TileKey();
            key.zoom = zoom;
            final int[] position = new int[2];
            TileProjection.project(waypoint.xPos, waypoint.yPos, zoom, position, 0);

            final float rotation = (float) (-heading + Math.PI / 2);
            final int dx = (int) (512 * Math.cos(rotation));
            final int dy = (int) (512 * Math.sin(rotation));
            final int maxX = Math.max(position[0] + dx, position[0] - dx) / 512;
            final int minX = Math.min(position[0] + dx, position[0] - dx) / 512;
            final int maxY = Math.max(position[1] + dy, position[1] - dy) / 512;
            final int minY = Math.min(position[1] + dy, position[1] - dy) / 512;
            // running is checked only per column, so stop() ends the walk after the current column
            // finishes.
            for (int i = minX; i <= maxX && running.get(); i++) {
                for (int j = minY; j <= maxY; j++) {
                    key.x = i;
                    key.y = j;
                    // A tile is added to loaded only after it is found or successfully stored, so
                    // a failed download is tried again on a later call with the same set.
                    if (!loaded.contains(key)) {
                        // check if the cache has the tile
                        if (cache.loadTile(key.x, key.y, key.zoom) != null) {
                            loaded.add(new TileKey(key));
                        } else {
                            // download the missing cache
                            if (fetchTile(context, key, cache)) {
                                loaded.add(new TileKey(key));
                            }
                        }
                    }
                }
            }
        }

        private void log(String format, Object... args) {
            if (args != null) {
                String.format(format, args);
            }
        }

        /**
         * Returns true only when the query yields a non-null payload, which is then stored under
         * its key with the returned map label; a QueryException or empty result gives false.
         */
        private boolean fetchTile(Context context, TileKey key, MapTileCache cache) {
            boolean result = false;
            MapTileDelegate delegate = new MapTileDelegate(key.x, key.y, key.zoom, true);
            AbstractQuery query = new ProtoQuery<NamedBytes>(context, delegate);
            try {
                NamedBytes payload = (NamedBytes) query.execute();
                if (payload != null) {
                    result = true;
                    cache.storeTile(key.x, key.y, key.zoom, payload.data, payload.name);
                }
            } catch (QueryException e) {
                // ignore, eat the exception.
            }
            return result;
        }

        /**
         * The flag is set and the condition signalled while holding the lock, so a thread waiting
         * on the condition wakes and sees running as false.
         */
        public void stop() {
            lock.lock();
            try {
                running.set(false);
                condition.signalAll();
            } finally {
                lock.unlock();
            }
        }

        public boolean isRunning() {
            return running.get();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if ("map_version".equals(key)) {
                lock.lock();
                try {
                    condition.signalAll();
                } finally {
                    lock.unlock();
                }
            }
        }

        @Override
        public void run() {
            // Sets up a tile cache and a preference listener for the run, and at the end clears
            // running, closes the cache and unregisters the listener.
            final Context appContext = context;
            final MapTileCache cache = new MapTileCache(appContext);
            final SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(this.context);
            prefs.registerOnSharedPreferenceChangeListener(this);
            final HashSet<TileKey> loaded = new HashSet<TileKey>();
            final Waypoint waypoint = new Waypoint();
            if (running.get()) {
                started.getAndSet(false);
                MapZoomIndex zoomIndex = MapZoomIndex.MAP_DFLT_ZOOM_IDX;
                throw null;
            }
            running.set(false);
            cache.close(appContext);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

    }

    /**
     * Key for a tile: equals and hashCode cover x, y and zoom, so two keys with the same three
     * values match in the loaded set.
     */
    private static final class TileKey {
        int x;

        int y;

        int zoom;

        TileKey() {

        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            TileKey other = (TileKey) obj;
            if (x != other.x)
                return false;
            if (y != other.y)
                return false;
            if (zoom != other.zoom)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Example: x 2, y 1, zoom 10 gives ((31 + 2) * 31 + 1) * 31 + 10 = 31754.
            final int prime = 31;
            int result = 1;
            result = prime * result + x;
            result = prime * result + y;
            result = prime * result + zoom;
            return result;
        }

        @Override
        public String toString() {
            return String.format("(%d, %d, %d)", x, y, zoom);
        }

        /**
         * Copy constructor used when recording a key, so the set holds a snapshot rather than the
         * reused probe key.
         */
        TileKey(TileKey tileKey) {
            this.x = tileKey.x;
            this.y = tileKey.y;
            this.zoom = tileKey.zoom;
        }
    }

}
