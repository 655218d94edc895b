/*
 * Lets the user reorder and delete saved traffic cameras. onCreate takes the camera list from
 * ObjectStore under PhotoLiveActivity's key and shows it in a drag-sortable list through
 * DeletableItemAdapter. A drop exchanges the rank values of the two cameras, writes both to
 * TrafficCameraTable and swaps them in the list. Confirmed dialogs delete either a single camera
 * or all of them. Every change marks the table as changed and refreshes the adapter, and the
 * options menu offers delete-all only while the list has items.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.TrafficCameraTable;
import com.garmin.android.apps.phonelink.bussiness.adapters.DeletableItemAdapter;
import com.garmin.android.apps.phonelink.model.ObjectStore;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.ui.widget.DragSortListView;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.obn.client.GarminActivity;

import java.util.ArrayList;
import java.util.Collections;

public class PhotoLiveEditActivity extends GarminActivity implements DialogUtils.DialogListener {

    private static final String TAG = "PhotoLiveEditActivity";
    /**
     * Tag of the delete-all confirmation; onButtonClicked matches on it.
     */
    private static final String DELETE_CONFIRMATION_TAG = "delete_confirmation";

    private DragSortListView listView;

    private DeletableItemAdapter adapter;
    /**
     * The same list object is given to the adapter, so edits here followed by notifyDataSetChanged
     * update the view.
     */
    private ArrayList<TrafficCamera> photos;

    /**
     * Ranks are exchanged first, while from and to still point at the original entries. Example:
     * camera at 0 has rank 5 and camera at 2 has rank 7; afterwards the camera at 0 holds 7 and
     * the camera at 2 holds 5. The two entries are then swapped in the list, so list order follows
     * the new ranks.
     */
    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            int rankFrom = photos.get(from).getRank();
            int rankTo = photos.get(to).getRank();
            photos.get(from).setRank(rankTo);
            photos.get(to).setRank(rankFrom);

            TrafficCameraTable cameraTable = (TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class);
            cameraTable.update(photos.get(from));
            cameraTable.update(photos.get(to));

            Collections.swap(photos, from, to);
            cameraTable.setChanged(true);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onButtonClicked(String tag, int button, Bundle extras) {
        // The per-item dialog, tagged delete_item, must put the list index in its extras under
        // "position". The row is deleted from the table before it leaves the list, because the
        // delete call needs photos.get(position).
        if ("delete_item".equals(tag) && button == DialogInterface.BUTTON_POSITIVE) {
            int position = extras.getInt("position");

            TrafficCameraTable cameraTable = (TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class);
            cameraTable.setChanged(true);
            cameraTable.delete(photos.get(position));
            photos.remove(position);
            adapter.notifyDataSetChanged();
        } else if (DELETE_CONFIRMATION_TAG.equals(tag) && button == DialogInterface.BUTTON_POSITIVE) {
            TrafficCameraTable cameraTable = (TrafficCameraTable) PhoneLinkApp.getInstance().getDatabase().getTable(TrafficCamera.class);
            cameraTable.setChanged(true);
            cameraTable.deleteAll();
            photos.clear();
            adapter.notifyDataSetChanged();
            // Re-runs onPrepareOptionsMenu so the delete-all item is hidden now that the list is
            // empty.
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onCancelled2(String tag) {
    }

    @Override
    public void onDismissed(String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_live_edit);
        listView = (DragSortListView) findViewById(R.id.listView);
        listView.setDropListener(dropListener);

        // The cameras must be stored under PhotoLiveActivity.CAMERAS_EXTRA_KEY before this
        // activity starts. A null result is tolerated by onPrepareOptionsMenu.
        photos = (ArrayList<TrafficCamera>) ObjectStore.take(PhotoLiveActivity.CAMERAS_EXTRA_KEY, false);
        adapter = new DeletableItemAdapter(this, R.layout.list_item_photo, R.id.desc_text, photos);
        listView.setAdapter(adapter);
        listView.setDragEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The id 10 is repeated as a literal in all three menu methods, so the values must stay
        // equal.
        final int MENU_ITEM_DELETE = 10;
        menu.add(0, MENU_ITEM_DELETE, 0, R.string.delete_all);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int MENU_ITEM_DELETE = 10;

        switch (item.getItemId()) {
            case MENU_ITEM_DELETE:
                // The user's answer comes back through onButtonClicked with
                // DELETE_CONFIRMATION_TAG.
                DialogUtils.showDialog(getSupportFragmentManager(), DialogUtils.newOptionsDialog(this, DialogUtils.unsetValue, R.string.confirm_remove, R.string.confirm_remove_message, R.string.cancel), DELETE_CONFIRMATION_TAG);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // A null list and an empty list both hide delete-all.
        if (photos == null || photos.size() == 0) {
            menu.findItem(10).setVisible(false);
        } else {
            menu.findItem(10).setVisible(true);
        }

        return super.onPrepareOptionsMenu(menu);
    }
}
