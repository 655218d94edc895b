package com.garmin.android.obn.client.mpm.pois;

import android.content.Context;

import app.poi.BoundingBox;

import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.android.obn.client.util.CompletionListener;
import com.garmin.android.obn.client.util.PlaceQuadTree;
import com.garmin.android.obn.client.util.PlaceQuadTree.QuadNode;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Place source for loading POIs asynchronously.
 */
abstract class AbstractPlaceLoader implements PlaceSource, CompletionListener<Void>
{
    /**
     * Finds quad nodes not yet covered by the cache, queries only those, then inserts the results,
     * prunes and merges.
     */
    private class PlaceLoadTask extends CallbackFuture<Void>
    {
        private final BoundingBox request;

        /**
         * Constructor.
         *
         * @param request The POI lookup request.
         */
        public PlaceLoadTask(BoundingBox request)
        {
            this.request = request;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Void compute() throws Exception
        {
            List<QuadNode> missed = cache.findNodes(request);

            // An empty result means the region is fully cached, e.g. filled by an earlier load.
            if (missed.size() == 0)
            {
                // no available nodes means data is in cache
                return null;
            }

            List<Place> places = queryPlaces(context, missed);

            cache.insert(places, missed);
            cache.prune();
            cache.mergeAll();

            return null;
        }
    }

    // state
    private final AtomicBoolean loading;
    /**
     * Atomic because `onComplete()` may run on a different thread from `setListener()`.
     */
    private final AtomicReference<PlaceSourceListener> listener;

    // service
    private final Context context;

    private final PlaceQuadTree cache;

    /**
     * Constructor.
     */
    protected AbstractPlaceLoader(Context context)
    {
        loading = new AtomicBoolean();
        listener = new AtomicReference<PlaceSourceListener>();
        // The application context is kept rather than the caller's context.
        this.context = context.getApplicationContext();
        cache = new PlaceQuadTree();
    }

    /**
     * Constructor.
     */
    protected AbstractPlaceLoader(Context context, int maxCacheSize)
    {
        loading = new AtomicBoolean();
        listener = new AtomicReference<PlaceSourceListener>();
        this.context = context.getApplicationContext();
        cache = new PlaceQuadTree(maxCacheSize);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void collectPlaces(List<? super Place> places, int minLat, int minLon, int maxLat,
            int maxLon)
    {
        BoundingBox request = new BoundingBox(minLat, minLon, maxLat, maxLon);

        // At most one load runs at a time. A cache miss during a load returns only cached places
        // and is not queued. The caller sees the new data after `onSourceChanged()` and a fresh
        // query.
        if (!cache.collectPlaces(places, request) && loading.compareAndSet(false, true))
        {
            // we have started an asynchronous place load request
            CallbackFuture<Void> task = new PlaceLoadTask(request);
            // The listener is attached before start so completion cannot be missed.
            task.addListener(this);
            task.start();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addAllPlaces(List<? super Place> places)
    {
        // intentionally does nothing
    }

    /**
     * Queries places in the specified nodes.
     *
     * @param context Android context.
     * @param nodes List of quad nodes to query.
     *
     * @return List of places for specified nodes.
     *
     * @throws Exception An error occurred retrieving the places.
     */
    protected abstract List<Place> queryPlaces(Context context, List<QuadNode> nodes)
        throws Exception;

    /**
     * Removes all places from the cache.
     */
    protected final void clearCache()
    {
        cache.clearAll();
    }

    /**
     * Sets the listener notified when a load has completed.
     *
     * @param listener The listener, or null.
     */
    public final void setListener(PlaceSourceListener listener)
    {
        this.listener.set(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onComplete(CallbackFuture<? extends Void> future)
    {
        future.removeListener(this);
        // `loading` is cleared before notifying, so `collectPlaces()` called from
        // `onSourceChanged()` can start the next load.
        loading.set(false);

        PlaceSourceListener listener = this.listener.get();

        if (listener != null)
        {
            listener.onSourceChanged(this);
        }
    }
}
