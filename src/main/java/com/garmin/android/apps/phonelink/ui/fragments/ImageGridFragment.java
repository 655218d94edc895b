/*
 * Shows traffic cameras as a grid of thumbnails. The camera list is read from DataCache under
 * TRAFFIC_CAMERA when the fragment is created, and written back there when its state is saved.
 * onCreate builds one ImageFetcher with an image cache and an adapter, and the lifecycle callbacks
 * resume, pause, flush and close that fetcher. Flinging the grid pauses image loading. A tap opens
 * PhotoLiveDetailsActivity, and a long press asks whether to remove a camera; on confirmation the
 * camera is deleted from the store and from the three parallel lists at the same position, and the
 * grid is refreshed.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.store.TrafficCameraStore;
import com.garmin.android.apps.phonelink.access.image.TrafficCameraImageCache;
import com.garmin.android.apps.phonelink.access.image.ImageFetcher;
import com.garmin.android.apps.phonelink.activities.PhotoLiveDetailsActivity;
import com.garmin.android.apps.phonelink.bussiness.adapters.TrafficCameraAdapter;
import com.garmin.android.apps.phonelink.model.DataCache;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.util.DeviceUtil;
import com.garmin.android.apps.phonelink.util.DialogFragmentUtil;

import java.util.ArrayList;

/**
 * The fragment is its own grid scroll, click and long-click listener, and also the listener for
 * the removal dialog's result.
 */
public class ImageGridFragment extends Fragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DialogFragmentUtil.DialogListener{
    public static final String TRAFFIC_CAMERA = "traffic_camera";
    private static final String TAG = ImageGridFragment.class.getSimpleName();
    private final static String REMOVE_CAMERA_TAG = "remove_camera";
    private static final String THUMBS_TAG = "thumbs";

    private int thumbnailSize;
    private int thumbnailSpacing;
    private ImageFetcher imageLoader;
    private GridView gridView;
    private View rootView;
    private TrafficCameraAdapter adapter;
    /**
     * cameraNames and cameraUrls follow the same order as cameras, so one position indexes all
     * three lists.
     */
    private ArrayList<String> cameraNames;
    private ArrayList<String> cameraUrls;
    private Activity activity;
    /**
     * Stores the last long-pressed position, which onDialogResult reads when the dialog answers.
     */
    private int selectedPosition;
    /**
     * Static, so every instance of this fragment shares one list, and each onCreate replaces it.
     */
    private static ArrayList<TrafficCamera> cameras;

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate and onDestroy on configuration changes, so the
        // fetcher, lists and adapter survive, while onCreateView still runs and rebinds the grid.
        setRetainInstance(true);

        thumbnailSize = (int)getResources().getDimensionPixelSize(R.dimen.traffic_camera_image_thumbnail_size);
        thumbnailSpacing = (int)getResources().getDimensionPixelSize(R.dimen.traffic_camera_image_thumbnail_spacing);

        activity = getActivity();
        // The list must already be in DataCache, because the loop below iterates it with no null
        // check.
        cameras = (ArrayList<TrafficCamera>)DataCache.get(TRAFFIC_CAMERA, false);
        final TrafficCameraImageCache.Builder builder = new TrafficCameraImageCache.Builder(activity,THUMBS_TAG);
        builder.setMemoryCacheFraction(0.25f);
        imageLoader = new ImageFetcher(activity,thumbnailSize);
        imageLoader.setLoadingImage(R.drawable.traf_cam_loadpicture);
        imageLoader.setErrorImage(R.drawable.traf_cam_error);
        // The cast requires the host to be a FragmentActivity, since the cache is attached through
        // its support fragment manager.
        imageLoader.addImageCache(((FragmentActivity)activity).getSupportFragmentManager(), builder);
        cameraNames = new ArrayList<String>();
        cameraUrls = new ArrayList<String>();
        for(TrafficCamera camera: cameras){
            cameraNames.add(camera.getName());
            cameraUrls.add(camera.getUrl());
        }
        adapter = new TrafficCameraAdapter(activity, cameras, cameraNames, imageLoader);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Refreshed here because a retained instance can be attached to a new activity without
        // onCreate running again.
        activity = getActivity();
        rootView = inflater.inflate(R.layout.traffic_image_grid_fragment, container, false);
        gridView = (GridView)rootView.findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(this);
        gridView.setOnItemLongClickListener(this);

        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();
        imageLoader.setExitTasksEarly(false);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Pausing is cleared so that a fling in progress when the fragment pauses cannot leave
        // loading paused on return; the cache is flushed before the fragment goes to the
        // background.
        imageLoader.setPauseWork(false);
        imageLoader.setExitTasksEarly(true);
        imageLoader.flushCache();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // With the instance retained, this runs only when the fragment is really destroyed, not on
        // rotation.
        imageLoader.closeCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Writes the current list, including any removals, back to DataCache so that a recreated
        // fragment's onCreate reads it.
        DataCache.put(TRAFFIC_CAMERA, cameras);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState){
        // Loading pauses only while flinging; touch scrolling or idle resumes it.
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING){
            imageLoader.setPauseWork(true);
        }
        else{
            imageLoader.setPauseWork(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3){
        final Intent i = new Intent(activity, PhotoLiveDetailsActivity.class);
        // If any camera has an image URL, only the tapped camera is passed. For example, with
        // cameras [A without URL, B with URL] and a tap at 0, the extra list is [A]; with no URLs
        // at all, the whole list is passed. extra_image always carries the grid position.
        boolean hasImageURL = false;
        for(TrafficCamera camera: cameras){
            if(!TextUtils.isEmpty(camera.getImageUrl())){
                hasImageURL = true;
                break;
            }
        }
        if(hasImageURL){
            ArrayList<TrafficCamera> selectedCamera = new ArrayList<TrafficCamera>();
            selectedCamera.add(cameras.get(arg2));
            
            i.putExtra("images_url_list", selectedCamera);
        }
        else{
            i.putExtra("images_url_list", cameras);
        }
        i.putExtra("extra_image", arg2);
        if(DeviceUtil.supportsActivityOptions()){
            // The animation scales the new activity up from the tapped cell's bounds, from offset
            // 0,0 to its full width and height.
            final ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            activity.startActivity(i, options.toBundle());
        }
        else{
            startActivity(i);
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3){
        // The position is kept here because the dialog's answer arrives later, in onDialogResult.
        selectedPosition = arg2;
        DialogFragmentUtil.showDialog(getFragmentManager(), DialogFragmentUtil.createAlertDialog(getContext(), DialogFragmentUtil.unsetValue, R.string.remove_camera, R.string.common_remove, R.string.lbl_cancel, true), REMOVE_CAMERA_TAG);
        
        return true;
    }

    @Override
    public void onDialogResult(String dialogTag, int resultCode, Bundle data){
        if(REMOVE_CAMERA_TAG.equals(dialogTag)){
            switch(resultCode){
                case DialogInterface.BUTTON_POSITIVE:
                    TrafficCameraStore store =
                             (TrafficCameraStore)PhoneLinkApp.getInstance().getDataStoreManager().getStore(TrafficCamera.class);

                    store.setNotificationsEnabled(false);
                    // The camera is taken from the list before the removals below; after remove,
                    // this index would point at the next camera.
                    store.delete(cameras.get(selectedPosition));

                    cameras.remove(selectedPosition);
                    cameraNames.remove(selectedPosition);
                    cameraUrls.remove(selectedPosition);

                    adapter.notifyDataSetChanged();
                // The positive case falls through to default, which only breaks, so other buttons
                // do nothing.
                default:
                    break;
            }
        }

    }

    @Override
    public void onDialogShown(String dialogTag){
    }

    @Override
    public void onDialogDismissed(String dialogTag){
    }
}
