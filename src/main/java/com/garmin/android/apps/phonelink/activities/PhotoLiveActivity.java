/*
 * Loads every traffic camera from the app database asynchronously. When loading completes, it
 * stores the list in ObjectStore under "traffic_camera" and puts a new TrafficCameraFragment in
 * place as the whole content view. A menu item stores the same list under CAMERAS_EXTRA_KEY and
 * opens PhotoLiveEditActivity; it is disabled while the loaded list is empty. A missing network
 * connection is reported through ErrorHandler at creation.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.TrafficCameraTable;
import com.garmin.android.apps.phonelink.model.ObjectStore;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.ui.fragments.TrafficCameraFragment;
import com.garmin.android.apps.phonelink.util.ErrorHandler;
import com.garmin.android.obn.client.GarminActivity;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;

import java.util.ArrayList;

public class PhotoLiveActivity extends GarminActivity {
    /**
     * ObjectStore key built from the class's simple name, not an intent extra key.
     */
    public static final String CAMERAS_EXTRA_KEY = PhotoLiveActivity.class.getSimpleName() + " traffic_cameras_extra_list";
    private static final String TAG = "PhotoLiveActivity";
    private static final int CAMERA_MENU_ID = Menu.FIRST + 1;

    private TrafficCameraFragment cameraFragment;
    private ArrayList<TrafficCamera> trafficCameras;

    /**
     * Each call builds a new fragment and replaces the previous one under TAG. A commit after the
     * state has been saved throws IllegalStateException, which is caught, so a load that finishes
     * while the activity is stopped keeps the list but shows no new fragment.
     */
    private void loadTrafficCameras() {
        TrafficCameraTable backup = (TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class);
        TrafficCameraTable.Callback callback = new TrafficCameraTable.Callback() {
            @Override
            public void onComplete(Object obj) {
                // Unchecked cast: the table's callback result is taken as an ArrayList of
                // TrafficCamera.
                trafficCameras = (ArrayList<TrafficCamera>) obj;
                try {
                    cameraFragment = new TrafficCameraFragment();
                    // The list is stored before the fragment is attached.
                    ObjectStore.put("traffic_camera", trafficCameras);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(android.R.id.content, cameraFragment, TAG);
                    ft.commit();
                } catch (IllegalStateException e) {
                    //Ignore
                }
            }

            @Override
            public void onError(Throwable error) {
                error.getMessage();
            }
        };
        backup.loadAllAsync(this, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadTrafficCameras();
        // The network check does not block the database load, which starts in either case.
        if (!PhoneLinkApp.isNetworkConnected()) {
            new ErrorHandler().handleError(this, new ConnectionException(getString(R.string.server_host_error), 0), true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add(Menu.NONE, CAMERA_MENU_ID, Menu.NONE, R.string.delete_a_favorite);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case CAMERA_MENU_ID:
                Intent intent = new Intent(PhotoLiveActivity.this, PhotoLiveEditActivity.class);
                ObjectStore.put(CAMERAS_EXTRA_KEY, trafficCameras);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Until the first load completes the list is null, and the item keeps its default enabled
        // state.
        if (trafficCameras != null) {
            if (trafficCameras.size() == 0) {
                menu.findItem(CAMERA_MENU_ID).setEnabled(false);
            } else {
                menu.findItem(CAMERA_MENU_ID).setEnabled(true);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrafficCameraTable backup = (TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class);
        // The table's changed flag is cleared before reloading.
        if (backup.isChanged()) {
            backup.setChanged(false);
            loadTrafficCameras();
        }
        loadTrafficCameras();
    }
}
