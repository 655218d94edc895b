/*
 * Keeps the places from a search together with a status string that tells whether more results can
 * be fetched. Places added go into both a working list and a full list. Callers may reorder or
 * change the working list through getPlaces and sortPlaces, and restorePlaces resets it to every
 * place added. hasMoreResults compares the status against CldCodec status constants, first filling
 * in a missing status from the place count.
 */
package com.garmin.android.obn.client.garminonline.query.cld;

import android.text.TextUtils;

import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Contains the places returned by a search.
 */
public class PlaceResults {

    /**
     * Places currently exposed by these results.
     */
    private List<Place> places;
    /**
     * Every place that was added, kept even when {@code places} is changed,
     * so that {@link #restorePlaces()} can bring them back.
     */
    private List<Place> allPlaces;
    /**
     * Name of the results.
     */
    private String name;
    /**
     * Query status message
     */
    private String status;

    public PlaceResults(String status) {
        this.status = status;
        this.places = new ArrayList<Place>();
        allPlaces = new ArrayList<Place>();
    }

    public boolean addPlace(Place place) {
        allPlaces.add(place);
        return places.add(place);
    }

    public void addPlaces(List<Place> places) {
        allPlaces.addAll(places);
        this.places.addAll(places);
    }

    public Place getPlace(int location) {
        return places.get(location);
    }

    public List<Place> getPlaces() {
        return places;
    }

    public String getName() {
        return name;
    }

    public boolean isResultsOverflow() {
        return status.equals(CldCodec.resultsOverflow);
    }

    public boolean hasName() {
        return !TextUtils.isEmpty(name);
    }

    public boolean isNeedMoreInfo() {
        return status.equals(CldCodec.needMoreInfo);
    }

    /**
     * Both lists keep insertion order, so this also undoes any sort or removal.
     */
    public void restorePlaces() {
        places.clear();
        places.addAll(allPlaces);
    }

    public boolean hasMoreResults() {
        // A null status is replaced for good: with 3 places it becomes resultsFollow and the
        // method returns true, with none it becomes noResults and the method returns false.
        if (status == null) {
            if (places.size() > 0) {
                status = CldCodec.resultsFollow;
            } else {
                status = CldCodec.noResults;
            }
        }
        // needMoreInfo with places counts as more results
        if (isNeedMoreInfo() && places.size() > 0) {
            return true;
        }
        return (status.equals(CldCodec.resultsFollow) || status.equals(CldCodec.resultsOverflow));
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlaceCount() {
        return places.size();
    }

    public void sortPlaces(Comparator<Place> sortAlgorithm) {
        if (sortAlgorithm != null) {
            // Sorts the working list in place; allPlaces keeps the order in which places were
            // added.
            Collections.sort(places, sortAlgorithm);
        }
    }

}
