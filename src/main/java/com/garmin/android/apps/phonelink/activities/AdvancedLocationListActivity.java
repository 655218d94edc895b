/*
 * Lists the places left in IntentUtils.pendingPlaces, grouped into sections when the categorize
 * extra is set. An empty set closes the screen, and a single place is opened directly and the
 * screen closed. For a pick action, tapping a row returns that place as the result; otherwise a
 * tap does nothing.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garmin.android.apps.phonelink.bussiness.adapters.SectionedPlaceAdapter;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.obn.client.app.GarminListActivity;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.widget.SortablePlaceAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * <code>AdvancedLocationListActivity</code> shows the pending places in a list. A single
 * pending place is opened directly; when started for a pick action, the selected place is
 * returned as the result.
 */
public class AdvancedLocationListActivity extends GarminListActivity {
    private List<Place> places;

    private LocationPropagator locationPropagator;

    private boolean isPickAction;

    private boolean categorized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Has to come before super.onCreate so the window has no title when content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Location Listener
        locationPropagator = new LocationPropagator(this);

        // Process intent
        Intent intent = getIntent();
        categorized = intent.getBooleanExtra("com.garmin.intent.extra.categorize", false);
        // Works on a clone of the pending array, so later changes to that array do not reach this
        // list.
        places = Arrays.asList(IntentUtils.pendingPlaces.clone());
        String action = intent.getAction();
        if (action != null) {
            isPickAction = action.equals(Intent.ACTION_PICK);
        }

        // Check exit conditions
        if (places == null || places.size() == 0) {
            finish();
            return;
        }
        // A single place is opened directly
        else if (places.size() == 1) {
            IntentUtils.openPlace(places.get(0), this);
            finish();
            return;
        }

        // Create and bind the list adapter
        ListAdapter adapter;
        if (categorized) {
            adapter = new SectionedPlaceAdapter(this, locationPropagator, places);
        } else {
            adapter = new SortablePlaceAdapter(this, locationPropagator, places);
        }
        setListAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the propagator that the adapters were built with.
        locationPropagator.reset();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        Place place = (Place) getListView().getItemAtPosition(position);
        if (place == null) {
            return;
        }

        // Only pick actions react: the place is put into the result intent and the activity
        // finishes.
        if (isPickAction) {
            Intent intent = new Intent();
            place.putPlaceExtra(intent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        locationPropagator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        locationPropagator.stop();
    }

}
