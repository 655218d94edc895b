/*
 * Tests MapTileCache against a MapCacheService running in the same process. The service that
 * Robolectric builds is registered as the binder for its component before the cache is created,
 * and idling the main looper lets the bind connect. Tiles are keyed by three ints and stored with
 * a map version, and models by a byte-buffer key. Once a tile of a later version is stored, tiles
 * of the earlier version read as misses. One test drives the package-private MapTileLoader by
 * reflection, fetching tiles from a local GcsServer and then reading the same bytes from the
 * database.
 */
package com.garmin.android.obn.client.service.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.garmin.android.framework.garminonline.query.GcsUtil;
import com.garmin.android.obn.client.mpm.opengl.MapTileCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import standin.GcsServer;

@RunWith(RobolectricTestRunner.class)
public class MapCacheServiceTest {
    private MapTileCache cache;

    @Before
    public void bindCache() {
        Application app = RuntimeEnvironment.getApplication();
        MapCacheService service = Robolectric.buildService(MapCacheService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MapCacheService.class),
                service.onBind(new Intent(MapCacheService.SERVICE_ACTION)));
        cache = new MapTileCache(app);
        // Idling lets the bind connection be delivered before any test uses the cache.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The key is two longs and an int, 20 bytes in all, flipped so reading covers positions 0 to
     * 20. A new buffer per call means a store that consumes the buffer cannot affect the later
     * load.
     */
    private static ByteBuffer modelKey() {
        return (ByteBuffer) ByteBuffer.allocate(20).putLong(7L).putLong(8L).putInt(9).flip();
    }

    @Test
    public void storesAndReadsBackTilesAndModels() {
        cache.storeTile(3, 4, 5, new byte[] {1, 2, 3}, "2024.1");
        cache.storeModel(modelKey(), new byte[] {4, 5});

        assertArrayEquals(new byte[] {1, 2, 3}, cache.loadTile(3, 4, 5));
        assertArrayEquals(new byte[] {4, 5}, cache.loadModel(modelKey()));
        // The same x and y with a different third value is a different key, so the load is a miss
        // and returns null.
        assertNull(cache.loadTile(3, 4, 6));
    }

    @Test
    public void aTileFetchedAsTheRendererFetchesItIsCachedAndReadBack() throws Exception {
        GcsServer server = GcsServer.start();
        GcsUtil.defaultServerUrl = server.getUrl();
        // The native renderer calls the loader's package-private members through JNI.
        Constructor<?> create = Class.forName("com.garmin.android.obn.client.mpm.opengl.MapTileLoader").getDeclaredConstructor();
        create.setAccessible(true);
        Object loader = create.newInstance();
        shadowOf(Looper.getMainLooper()).idle();
        Method fromNetwork = loader.getClass().getDeclaredMethod("loadTileFromNetwork", int.class, int.class, int.class);
        Method fromDatabase = loader.getClass().getDeclaredMethod("loadTileFromDatabase", int.class, int.class, int.class);
        fromNetwork.setAccessible(true);
        fromDatabase.setAccessible(true);
        try {
            // The arguments are x, y and zoom. The server's body starts its tile text with
            // zoom/x/y, which the assertion checks and also prints on failure.
            byte[] chicago = (byte[]) fromNetwork.invoke(loader, 1050, 1522, 12);
            byte[] world = (byte[]) fromNetwork.invoke(loader, 0, 0, 0);
            assertTrue(new String(chicago, StandardCharsets.UTF_8), new String(chicago, StandardCharsets.UTF_8).contains("12/1050/1522 41.9"));
            // Reading from the database returns the same bytes without going to the network, which
            // shows the network fetch stored them.
            assertArrayEquals(chicago, (byte[]) fromDatabase.invoke(loader, 1050, 1522, 12));
            assertArrayEquals(world, (byte[]) fromDatabase.invoke(loader, 0, 0, 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void tilesOfAnOlderMapVersionReadAsMisses() {
        cache.storeTile(3, 4, 5, new byte[] {1}, "2024.1");
        cache.storeTile(9, 9, 9, new byte[] {2}, "2025.1");

        assertNull(cache.loadTile(3, 4, 5));
        assertArrayEquals(new byte[] {2}, cache.loadTile(9, 9, 9));
    }
}
