package com.garmin.android.obn.client.mpm.pois;

import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.nav.Point2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * Class containing a static list of places.
 */
public class StaticPlaceList implements PlaceSource
{
    protected List<Place> places;

    /**
     * Empty constructor.
     */
    protected StaticPlaceList()
    {
        // empty
    }

    /**
     * This method removes all places that are equal to a later place in the
     * provided List, keeping the last occurrence.
     *
     * @param places
     *            List of places.
     */
    public static void removeDuplicates(List<Place> places)
    {
        // Lists of zero or one element cannot contain duplicates.
        if (places.size() <= 1)
        {
            return;
        }

        HashMap<Place, Boolean> dedupMap = new HashMap<Place, Boolean>();

        // Walking from the end keeps the last occurrence of each equal place, e.g. [A, B, A]
        // becomes [B, A]. Relies on `Place` equality and hashing, and the list must support
        // removal.
        ListIterator<Place> end = places.listIterator(places.size());

        while (end.hasPrevious())
        {
            Place current = end.previous();

            if (dedupMap.containsKey(current))
            {
                end.remove();
            }

            dedupMap.put(current, Boolean.TRUE);
        }
    }

    /**
     * Constructor.
     *
     * @param pois Single point of interest.
     */
    public StaticPlaceList(Place pois)
    {
        this.places = new ArrayList<Place>();
        this.places.add(pois);
    }

    /**
     * Constructor.
     *
     * @param places List of places.
     */
    public StaticPlaceList(List<Place> places)
    {
        // The given list is stored, not copied, so later changes to it show through.
        this.places = places;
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
     * {@inheritDoc}
     */
    @Override
    public void collectPlaces(List<? super Place> places, int minLat, int minLon, int maxLat,
            int maxLon)
    {
        int x;
        int y;
        List<Place> allPlaces = this.places;
        int count = allPlaces.size();

        for (int i = 0; i < count; i++)
        {
            Place place = allPlaces.get(i);
            // Bounds are inclusive and are compared against the converted `Point2` position, not
            // the raw latitude and longitude.
            Point2 loc = new Point2(place.getLatitude(), place.getLongitude());
            x = loc.xPos;
            y = loc.yPos;

            if (x < minLat || x > maxLat || y < minLon || y > maxLon)
            {
                continue;
            }

            places.add(place);
        }
    }
}
