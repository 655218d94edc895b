/*
 * Lists the traffic cameras for one road. When one is tapped, it records that camera in the local
 * camera table and then opens its live photo screen. onCreate takes the camera list from
 * ObjectStore under the road key passed in the intent and hands it to the adapter in sorted order.
 * It also starts an async load of previously saved cameras so the adapter can use them as
 * favourites. A tap queues a save, and the save's completion callback opens the details screen and
 * appends the camera to savedPlaces.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.AsyncDatabase;
import com.garmin.android.apps.phonelink.access.db.tables.TrafficCameraTable;
import com.garmin.android.apps.phonelink.bussiness.adapters.FavoritesAdapter;
import com.garmin.android.apps.phonelink.model.ObjectStore;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.obn.client.GarminActivity;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;
import java.util.Calendar;

public class CamerasListActivity extends GarminActivity implements AdapterView.OnItemClickListener {

    /**
     * Key under which the camera list is held in ObjectStore, read from the "selected_road" extra
     * and reused when saving instance state.
     */
    private String selectedRoad;

    private ListView listView;
    private FavoritesAdapter adapter;

    /**
     * Camera last tapped; openPhotoDetails reads it once the save completes.
     */
    private TrafficCamera selectedPlace;
    private ArrayList<TrafficCamera> places;
    /**
     * Cameras already in the table, replaced as a whole by the async load and appended to after
     * each successful save.
     */
    private ArrayList<TrafficCamera> savedPlaces;

    private void saveToDatabase(final TrafficCamera camera) {

        AsyncDatabase.DatabaseCallback cb = new AsyncDatabase.DatabaseCallback() {
            @Override
            public void onComplete(Object result) {
                openPhotoDetails();
                savedPlaces.add(camera);
            }

            @Override
            public void onError(Throwable t) {
                String message = t.getMessage();
            }
        };

        // Stamps the current wall-clock time in milliseconds on the camera before it is written.
        camera.setUpdatedTime(Calendar.getInstance().getTimeInMillis());

        TrafficCameraTable table = (TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class);
        AsyncDatabase.getInstance().executeAsync(table, camera, cb);
    }

    private void loadSavedPlaces() {
        TrafficCameraTable.Callback cb = new TrafficCameraTable.Callback() {

            @Override
            public void onComplete(Object result) {
                //noinspection unchecked
                savedPlaces = (ArrayList<TrafficCamera>) result;
                // The load is started in onCreate before the adapter is built, so the result is
                // only pushed to the adapter once it exists.
                if (adapter != null) {
                    adapter.setFavorites(savedPlaces);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable t) {
                String message = t.getMessage();
            }
        };

        TrafficCameraTable table = (TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class);
        table.loadAllAsync(this, cb);
    }

    private void openPhotoDetails() {
        Intent intent = new Intent(this, PhotoLiveDetailsActivity.class);
        ArrayList<TrafficCamera> htList = new ArrayList<>();
        htList.add(selectedPlace);

        // The details screen gets a one-element list holding the tapped camera, plus that camera's
        // rank under "extra_image".
        intent.putExtra("images_url_list", htList);
        intent.putExtra("extra_image", selectedPlace.getRank());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_list);
        loadSavedPlaces();
        listView = (ListView)findViewById(android.R.id.list);
        LocationPropagator lp = new LocationPropagator(this);
        adapter = new FavoritesAdapter(this, lp);

        Intent i = getIntent();
        Bundle b = i.getExtras();

        selectedRoad = b.getString("selected_road");

        places = (ArrayList<TrafficCamera>) ObjectStore.take(selectedRoad, true);

        // Converted to a Place array because that is what the adapter accepts; sortItems then
        // orders the entries before the list is shown.
        adapter.setItemsArray(places.toArray(new Place[places.size()]));
        adapter.sortItems();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The save is queued before selectedPlace is assigned, so opening the details relies on
        // the completion callback running after this method returns.
        saveToDatabase((TrafficCamera) parent.getItemAtPosition(position));
        selectedPlace = (TrafficCamera) parent.getItemAtPosition(position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Puts the list back under the same road key that onCreate takes it from, so a recreated
        // activity can find it again.
        ObjectStore.put(selectedRoad, places);
    }
}
