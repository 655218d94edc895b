package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.obn.client.app.GarminListActivity;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.widget.SortablePlaceAdapter;

import java.util.ArrayList;

/**
 * The live-traffic tile's screen: lists the traffic places the app holds
 * (IntentUtils.cachedPlaces), nearest first, and opens a tapped one.
 */
public class LiveTrafficListActivity extends GarminListActivity {
    private LocationPropagator locationPropagator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationPropagator = new LocationPropagator(this);
        ArrayList<Place> places = IntentUtils.cachedPlaces == null
                ? new ArrayList<Place>() : IntentUtils.sortPlaces(IntentUtils.cachedPlaces);
        TextView empty = new TextView(this);
        empty.setText(R.string.no_traffic_incidents);
        ((android.view.ViewGroup) getListView().getParent()).addView(empty);
        getListView().setEmptyView(empty);
        setListAdapter(new SortablePlaceAdapter(this, locationPropagator, places));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        IntentUtils.openPlace((Place) l.getItemAtPosition(position), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationPropagator.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationPropagator.start();
    }
}
