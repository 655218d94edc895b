/*
 * Shows a list of traffic cameras as full-screen swipeable pages, using a live MJPEG page when a
 * camera has a video URL and a still-photo page otherwise. onCreate reads the camera list and
 * start index from the intent and builds two URL lists that run parallel to the cameras. It then
 * sets up one ImageFetcher sized to half the longer screen side, and wires the pager to it. Page
 * fragments reach the fetcher through getImageFetcher. The lifecycle methods pause and flush it in
 * onPause, resume it in onResume and close its cache in onDestroy.
 */
package com.garmin.android.apps.phonelink.activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.image.ImageCacheConfig;
import com.garmin.android.apps.phonelink.access.image.ImageFetcher;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.ui.fragments.MjpegImageFragment;
import com.garmin.android.apps.phonelink.ui.fragments.PhotoFragment;

import java.util.ArrayList;

public class PhotoLiveDetailsActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Cache name handed to ImageCacheConfigBuilder together with this activity.
     */
    private static final String IMAGES_KEY = "images";
    public static final String EXTRA_IMAGE = "extra_image";
    /**
     * Despite its name, this extra carries an ArrayList of TrafficCamera objects, not strings;
     * onCreate casts it directly.
     */
    public static final String EXTRA_IMAGES_URL_LIST = "images_url_list";

    private ArrayList<TrafficCamera> photos;
    /**
     * imageUrls and liveUrls run parallel to photos: index i in each belongs to the same camera,
     * and getItem relies on that.
     */
    private ArrayList<String> imageUrls;
    private ArrayList<String> liveUrls;

    private int currentIndex;
    private PhotoLiveDetailsActivity.ImagePagerAdapter pagerAdapter;
    private ViewPager pager;

    /**
     * Assigned in onCreate before the pager adapter is attached, so pages created by the adapter
     * find it set.
     */
    private ImageFetcher imageFetcher;

    public ImageFetcher getImageFetcher() {
        return imageFetcher;
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_live_detail);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        // getExtras returns null when the intent carries no extras, so the launching intent must
        // supply both extras.
        photos = (ArrayList<TrafficCamera>) getIntent().getExtras().get(EXTRA_IMAGES_URL_LIST);
        imageUrls = new ArrayList<String>();
        liveUrls = new ArrayList<String>();

        // Adds exactly one entry per camera to each list, even when the video URL is empty; an
        // empty entry makes getItem fall back to the still image.
        for (TrafficCamera photo : photos) {
            imageUrls.add(photo.getFullImageUrl());
            liveUrls.add(photo.getVideoUrl());
        }
        // The extra must be an Integer. An out-of-range index only changes the title: with 3
        // cameras and index 5, the title comes from camera 0, while the pager is still asked for
        // item 5.
        currentIndex = ((Integer) getIntent().getExtras().get(EXTRA_IMAGE)).intValue();
        if(currentIndex < photos.size())
            setTitle(photos.get(currentIndex).getTitle());
        else
            setTitle(photos.get(0).getTitle());

        // Use half of the longer screen side as the max size when loading images
        final int longest = (height > width ? height : width) / 2;

        // The memory cache share is set to 0.25, and the builder is keyed by IMAGES_KEY before it
        // is registered through the support fragment manager.
        ImageCacheConfig.ImageCacheConfigBuilder imageCacheConfig = new ImageCacheConfig.ImageCacheConfigBuilder(this, IMAGES_KEY);
        imageCacheConfig.setMemoryCachePercent(0.25f);
        // On a 1920x1080 screen, longest is 1920 / 2 = 960, and that is the size given to the
        // fetcher.
        imageFetcher = new ImageFetcher(this, longest);
        imageFetcher.addImageCache(this.getSupportFragmentManager(), imageCacheConfig);

        // Set the ImageFetcher for loading images
        imageFetcher.setLoadingImage(R.drawable.empty_photo);
        imageFetcher.setImageFadeIn(false);

        // Set up ViewPager and backing adapter
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls.size());
        // The page count is fixed when the adapter is built and equals the number of cameras.
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of the default one,
        // so neighbouring streams and photos are not rebuilt on every swipe.
        pager.setOffscreenPageLimit(2);
        // Start at the requested image
        pager.setCurrentItem(currentIndex);
        // The listener is registered after the first setCurrentItem, so that initial jump does not
        // trigger onPageSelected; the title was already set above.
        pager.setOnPageChangeListener(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set the current item based on the extra passed in to this activity
        final int extraCurrentItem = getIntent().getIntExtra(EXTRA_IMAGE, -1);
        // -1 marks an absent extra; otherwise this applies the same position already read into
        // currentIndex.
        if (extraCurrentItem != -1) {
            pager.setCurrentItem(extraCurrentItem);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageFetcher.closeCache();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the fetcher from loading while the activity is not in the foreground, and flushes
        // its cache before the activity may be stopped.
        imageFetcher.setPauseWork(true);
        imageFetcher.flushCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the loading that onPause suspended.
        imageFetcher.setPauseWork(false);
    }

    @SuppressWarnings("deprecation")
    @TargetApi(11)
    @Override
    public void onClick(View v) {
        // Each click flips between dimmed low-profile system bars and fully visible ones,
        // depending on whether the low-profile bit is currently set on the pager.
        if ((pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
            pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes photos directly, because the adapter creates its pages in the same
        // order.
        setTitle(photos.get(position).getTitle());
    }

    /**
     * A state-saving pager adapter, so pages that scroll beyond the offscreen limit are destroyed
     * and their fragment state is kept.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private final int pageCount;

        public ImagePagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {

            // TextUtils.isEmpty treats both null and "" as empty, so any camera without a video
            // URL gets a still-photo page.
            if (!TextUtils.isEmpty(liveUrls.get(position))) {
                return MjpegImageFragment.newInstance(liveUrls.get(position));
            } else {
                return PhotoFragment.newInstance(imageUrls.get(position));
            }
        }

    }
}
