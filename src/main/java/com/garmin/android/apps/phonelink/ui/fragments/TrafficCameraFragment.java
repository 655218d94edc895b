/*
 * Shows a grid of traffic camera thumbnails taken from ObjectStore, loads their images through an
 * ImageFetcher with a thumbnail cache, opens the photo detail screen on tap and removes a camera
 * after a confirmed long press. Three lists share positions: the cameras, their half-size image
 * URLs and their full-size URLs, so every removal drops the same index from all three. The static
 * cameras list is put back into ObjectStore in onSaveInstanceState and taken out again in
 * onCreate. Image work pauses while the grid flings, is told to exit early while the fragment is
 * paused, and the cache is closed in onDestroy.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.TrafficCameraTable;
import com.garmin.android.apps.phonelink.access.image.ImageCacheConfig;
import com.garmin.android.apps.phonelink.access.image.ImageFetcher;
import com.garmin.android.apps.phonelink.activities.PhotoLiveDetailsActivity;
import com.garmin.android.apps.phonelink.bussiness.adapters.RoadCardAdapter;
import com.garmin.android.apps.phonelink.model.ObjectStore;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.util.ApiLevelUtil;
import com.garmin.android.apps.phonelink.util.DialogUtils;

import java.util.ArrayList;

public class TrafficCameraFragment extends Fragment
        implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener, DialogUtils.DialogListener
{

    private static final String TAG = "i";

    private static final String THUMBS_CACHE_NAME = "thumbs";

    /**
     * Camera to be displayed
     */
    public static final String TRAFFIC_CAMERA_KEY = "traffic_camera";

    private ImageFetcher imageFetcher;

    private Activity activity;

    private View rootView;

    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them;
     * each onCreate replaces it.
     */
    private static ArrayList<TrafficCamera> cameras;

    /**
     * Each camera's half-size image URL, in the same order as cameras; this is the list the
     * adapter receives as names.
     */
    private ArrayList<String> cameraNames;

    /**
     * Each camera's full-size image URL, index-aligned with cameras.
     */
    private ArrayList<String> cameraUrls;

    private int thumbnailWidth;

    private int thumbnailHeight;

    private RoadCardAdapter adapter;

    /**
     * Set on long press and read when the remove dialog's positive button arrives; a second long
     * press before answering replaces it.
     */
    private int selectedPosition;

    private GridView gridView;

    private static final String REMOVE_CAMERA_TAG = "remove_camera";

    @Override
    public void onCancelled2(String tag)
    {

    }

    @Override
    public void onButtonClicked(String tag, int id, Bundle parcel)
    {
        if (REMOVE_CAMERA_TAG.equals(tag))
        {
            if (id == DialogInterface.BUTTON_POSITIVE)
            {
                TrafficCameraTable table =
                        (TrafficCameraTable)PhoneLinkApp.getInstance().getDatabase()
                                .getTable(TrafficCamera.class);
                table.setChanged(false);
                // The record is deleted through the table before the in-memory lists shrink, while
                // the index still points at the chosen camera.
                table.delete(cameras.get(selectedPosition));
                // All three lists are trimmed at the same index to keep them aligned; removing
                // index 1 from [A, B, C] leaves [A, C] in each.
                cameras.remove(selectedPosition);
                cameraNames.remove(selectedPosition);
                cameraUrls.remove(selectedPosition);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDismissed(String tag)
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment is not retained across configuration changes, so this setup is rebuilt with
        // the new activity on rotation.
        setRetainInstance(false);
        // Thumbnail sizes are read from dimension resources in pixels.
        thumbnailWidth = getResources().getDimensionPixelSize(R.dimen.traffic_camera_width);
        thumbnailHeight = getResources().getDimensionPixelSize(R.dimen.traffic_camera_height);
        activity = getActivity();

        // The list must have been put under TRAFFIC_CAMERA_KEY before onCreate; a null result
        // makes the loop below throw.
        cameras = (ArrayList<TrafficCamera>)ObjectStore.take(TRAFFIC_CAMERA_KEY, false);

        ImageCacheConfig.ImageCacheConfigBuilder cacheConfigBuilder =
                new ImageCacheConfig.ImageCacheConfigBuilder(activity, THUMBS_CACHE_NAME);
        cacheConfigBuilder.setMemoryCachePercent(0.25f);

        imageFetcher = new ImageFetcher(activity, thumbnailWidth);

        imageFetcher.setLoadingImage(R.drawable.loading_screen_thumb);
        imageFetcher.setErrorImage(R.drawable.no_thumb);
        // The cast requires the host to be a FragmentActivity, whose support fragment manager is
        // given to the image cache.
        imageFetcher.addImageCache(((FragmentActivity)activity).getSupportFragmentManager(),
                cacheConfigBuilder);

        cameraNames = new ArrayList<>();
        cameraUrls = new ArrayList<>();
        for (TrafficCamera camera : cameras)
        {
            cameraNames.add(camera.getHalfImageUrl());
            cameraUrls.add(camera.getFullImageUrl());
        }

        // The adapter receives cameras and cameraNames, the same lists that are trimmed on
        // removal.
        adapter = new RoadCardAdapter(activity, cameras, cameraNames, imageFetcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.traffic_camera_grid_view, container, false);

        gridView = (GridView)rootView.findViewById(R.id.grid_view);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(this);
        gridView.setOnItemLongClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        imageFetcher.closeCache();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent showPhotoIntent = new Intent(activity, PhotoLiveDetailsActivity.class);

        // With a video camera in the list only the selected camera is shown
        boolean hasVideo = false;
        // If any camera in the list has a video URL, only the tapped camera is sent, even when the
        // tapped one has none; otherwise the whole list goes.
        for (TrafficCamera camera : cameras)
        {
            if (!TextUtils.isEmpty(camera.getVideoUrl()))
            {
                ArrayList<TrafficCamera> item = new ArrayList<>();
                item.add(cameras.get(position));
                showPhotoIntent.putExtra("images_url_list", item);
                hasVideo = true;
                break;
            }
        }
        if (!hasVideo)
        {
            showPhotoIntent.putExtra("images_url_list", cameras);
        }

        showPhotoIntent.putExtra("extra_image", position);
        // The scale-up animation starts from the tapped cell's bounds and is used only where
        // ApiLevelUtil reports ActivityOptions support; the intent is the same either way.
        if (ApiLevelUtil.supportsActivityOptions())
        {
            ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0,
                    view.getWidth(), view.getHeight());
            activity.startActivity(showPhotoIntent, options.toBundle());
        }
        else
        {
            startActivity(showPhotoIntent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        selectedPosition = position;
        DialogFragment dialog = DialogUtils.newOptionsDialog(getContext(), DialogUtils.unsetValue, R.string.removeTrafficCamera, R.string.remove, R.string.cancel, true);
        DialogUtils.showDialog(getFragmentManager(), dialog, REMOVE_CAMERA_TAG);
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pausing clears pause-work and sets exit-early so pending loads stop, then flushes the
        // cache; onResume turns exit-early off again.
        imageFetcher.setPauseWork(false);
        imageFetcher.setExitTasksEarly(true);
        imageFetcher.flushCache();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        imageFetcher.setExitTasksEarly(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Puts the list back into ObjectStore so the next onCreate, after recreation, can take it
        // again under the same key.
        ObjectStore.put(TRAFFIC_CAMERA_KEY, cameras);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Image work pauses only during a fling and resumes on idle or touch scrolling.
        if (scrollState == SCROLL_STATE_FLING)
        {
            imageFetcher.setPauseWork(true);
        }
        else
        {
            imageFetcher.setPauseWork(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount)
    {
        // Do nothing
    }
}
