/*
 * Callback contract through which a place-loading component reports load start and finish, loaded
 * or cleared places, selection, received intents and errors.
 */
package com.garmin.android.apps.phonelink.bussiness.communication;

import android.content.Intent;

import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;

public interface PlaceCallback {

    void onLoadFinished();

    void onLoadStarted();

    void onPlacesLoaded(ArrayList<Place> places);

    void onPlacesCleared();

    void onIntentReceived(Intent intent);

    void onPlaceSelected2(Place place);

    void onError();

}
