/*
 * Holds a list of places and serves them to callers. collectPlaces filters that list by bounds
 * after converting each place's latitude and longitude to Point2 x and y, addAllPlaces copies
 * every entry, and reset swaps in an empty list, then notifies the listener given to setListener.
 */
package com.garmin.android.obn.client.mpm.pois;

import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.nav.Point2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implementation of PlaceSource that can notify a listener of data changes.
 */
public class ObservablePlaceSource implements PlaceSource
{
    /**
     * An AtomicReference lets setListener and reset exchange the listener without a lock.
     */
    private final AtomicReference<PlaceSourceListener> listener;
    private List<Place> places;

    /**
     * Constructor.
     */
    public ObservablePlaceSource()
    {
        listener = new AtomicReference<PlaceSourceListener>();
        places = Collections.emptyList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void collectPlaces(List<? super Place> places, int minX, int minY, int maxX,
            int maxY)
    {
        int x;
        int y;
        // The field is read once into a local, so the loop works on one list even if reset
        // replaces it meanwhile.
        List<Place> allPlaces = this.places;
        int count = allPlaces.size();

        for (int i = 0; i < count; i++)
        {
            Place place = allPlaces.get(i);
            Point2 loc = new Point2(place.getLatitude(), place.getLongitude());
            x = loc.xPos;
            y = loc.yPos;

            // Bounds are inclusive: a place with x equal to maxX is kept.
            if (x < minX || x > maxX || y < minY || y > maxY)
            {
                continue;
            }

            places.add(place);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addAllPlaces(List<? super Place> places)
    {
        List<Place> allPlaces = this.places;
        int count = allPlaces.size();

        for (int i = 0; i < count; i++)
        {
            places.add(allPlaces.get(i));
        }
    }

    /**
     * Sets the listener notified when the places change.
     *
     * @param listener The listener to register.
     */
    public void setListener(PlaceSourceListener listener)
    {
        this.listener.set(listener);
    }

    /**
     * Removes the current list of places.
     */
    public void reset()
    {
        // The list is replaced rather than cleared, so a loop holding the old list is unaffected.
        places = Collections.emptyList();
        PlaceSourceListener listener = this.listener.get();
        if (listener != null)
        {
            listener.onSourceChanged(this);
        }
    }
}
