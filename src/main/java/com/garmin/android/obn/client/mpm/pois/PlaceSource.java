package com.garmin.android.obn.client.mpm.pois;

import com.garmin.android.obn.client.location.Place;

import java.util.List;

/**
 * Generic interface for a source that can lazy-load place data.
 */
public interface PlaceSource
{
    /**
     * Interface for listeners that are called when a PlaceSource has
     * new data.
     */
    public interface PlaceSourceListener
    {
        /**
         * Signals that the source has new data. Listeners need to call `collectPlaces()` again to
         * see it.
         */
        public void onSourceChanged(PlaceSource source);
    }

    /**
     * Collects points of interest in the specified bounds and adds them to the
     * provided list.
     *
     * @param places The list to add places to.
     * @param minX The minimum X-coordinate.
     * @param minY The minimum Y-coordinate.
     * @param maxX The maximum X-coordinate.
     * @param maxY The maximum Y-coordinate.
     */
    public void collectPlaces(List<? super Place> places, int minX, int minY, int maxX,
            int maxY);

    /**
     * Adds all of the places in this source to the provided list.
     *
     * @param places List of places.
     */
    public void addAllPlaces(List<? super Place> places);
}
