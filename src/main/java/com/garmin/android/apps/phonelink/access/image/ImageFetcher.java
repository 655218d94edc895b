/*
 * Shows remote images in image views. loadImage serves a cached bitmap at once. Otherwise it shows
 * the loading drawable and starts a LoadTask, whose background step waits while work is paused,
 * downloads and downsamples the image, and stores it in the LruCache. A static weak map from each
 * view to its latest task lets a new request, or ImageUtils.release, cancel the earlier one, and
 * onPostExecute touches the view only if it is still that view's current task. addImageCache must
 * run before loading for anything to be cached; without it every load fetches again.
 */
package com.garmin.android.apps.phonelink.access.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads images from their URLs into image views off the main thread, scaled down to about the size
 * given, through a memory cache that outlives the screen's recreation. User info in a URL
 * ("user:password@host") is sent as HTTP Basic credentials.
 */
public class ImageFetcher {
    private static final int FADE_IN_MILLIS = 200;
    /**
     * Static, so tasks from every fetcher share one view-to-task map; weak keys let a discarded
     * view drop out without an explicit remove.
     */
    private static final Map<ImageView, LoadTask> PENDING = new WeakHashMap<>();

    private final Context context;
    private final int imageSize;
    /**
     * Guards pauseWork; background tasks wait on it, and setPauseWork(false) wakes them all.
     */
    private final Object pauseLock = new Object();
    private LruCache<String, Bitmap> memoryCache;
    private Drawable loadingDrawable;
    private int errorResId;
    private boolean fadeIn = true;
    private boolean pauseWork;
    /**
     * Volatile because tasks read it on a background thread without taking pauseLock.
     */
    private volatile boolean exitTasksEarly;

    public ImageFetcher(Context context, int imageSize) {
        // Keeps the application context where one exists, so the fetcher does not hold an activity
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.imageSize = imageSize;
    }

    public void setLoadingImage(int resId) {
        // Resolved once here; the same drawable object is then shown in every view while its load
        // runs.
        loadingDrawable = context.getResources().getDrawable(resId, null);
    }

    public void setErrorImage(int resId) {
        errorResId = resId;
    }

    public void setImageFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    /** Uses the cache that the fragment manager retains under the config's name, making it once. */
    public void addImageCache(FragmentManager fragmentManager, ImageCacheConfig.ImageCacheConfigBuilder builder) {
        ImageCacheConfig config = builder.build();
        // The fragment is found by the config's name, so fetchers using the same name in the same
        // manager share one cache.
        RetainedCache holder = (RetainedCache) fragmentManager.findFragmentByTag(config.name);
        if (holder == null) {
            holder = new RetainedCache();
            fragmentManager.beginTransaction().add(holder, config.name).commitAllowingStateLoss();
        }
        if (holder.cache == null) {
            // Max(1, …) avoids a zero budget, which LruCache rejects. Entries are sized in bytes,
            // so the budget is compared against the byte counts from getByteCount.
            holder.cache = new LruCache<String, Bitmap>(Math.max(1, config.memoryCacheBytes)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };
        }
        memoryCache = holder.cache;
    }

    public void loadImage(String url, ImageView imageView) {
        // Three cases: a cache hit is shown at once, a null URL shows the error image, and
        // anything else starts or keeps a download. Each path cancels the view's earlier task
        // first, so a late result cannot overwrite the new image.
        Bitmap cached = url == null || memoryCache == null ? null : memoryCache.get(url);
        if (cached != null) {
            cancelWork(imageView);
            imageView.setImageBitmap(cached);
        } else if (url == null) {
            cancelWork(imageView);
            showError(imageView);
        } else {
            LoadTask pending = PENDING.get(imageView);
            // The same URL is already loading for this view, so it is left running rather than
            // restarted and fetched twice.
            if (pending != null && url.equals(pending.url)) {
                return;
            }
            cancelWork(imageView);
            LoadTask task = new LoadTask(url, imageView);
            // Registered before execute, so onPostExecute finds itself as the view's current task.
            PENDING.put(imageView, task);
            imageView.setImageDrawable(loadingDrawable);
            task.execute();
        }
    }

    /** While paused, loads that have not yet fetched wait. */
    public void setPauseWork(boolean pause) {
        synchronized (pauseLock) {
            pauseWork = pause;
            if (!pause) {
                pauseLock.notifyAll();
            }
        }
    }

    /** Loads started from now on, and those still waiting, end without fetching or showing. */
    public void setExitTasksEarly(boolean exitEarly) {
        exitTasksEarly = exitEarly;
        // Also clears the pause, so tasks waiting on pauseLock wake up, see the flag and return
        // null without fetching.
        setPauseWork(false);
    }

    /** Nothing is held back to write: an image is in the memory cache as soon as it is decoded. */
    public void flushCache() {
    }

    public void closeCache() {
        if (memoryCache != null) {
            // Empties the cache held by the retained fragment, so other fetchers sharing that name
            // lose their bitmaps too.
            memoryCache.evictAll();
        }
    }

    static void cancelWork(ImageView imageView) {
        // Removing the entry first means the cancelled task's onPostExecute no longer finds itself
        // in the map and leaves the view alone.
        LoadTask task = PENDING.remove(imageView);
        if (task != null) {
            task.cancel(true);
        }
    }

    private void showError(ImageView imageView) {
        // Zero means no error image was set, and the view is cleared instead.
        if (errorResId != 0) {
            imageView.setImageResource(errorResId);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    Bitmap fetch(String url) throws IOException {
        Uri uri = Uri.parse(url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (uri.getUserInfo() != null) {
                connection.setRequestProperty("Authorization", "Basic "
                        + Base64.encodeToString(uri.getUserInfo().getBytes("UTF-8"), Base64.NO_WRAP));
            }
            // Any status other than 200 fails the load with an IOException, which LoadTask turns
            // into the error image.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // Loops until read returns -1 at end of stream. The whole body is buffered because
                // it is decoded twice.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    data.write(buffer, 0, n);
                }
            }
            byte[] bytes = data.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This first pass reads only the dimensions into options and allocates no pixels.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = 1;
            // Doubles the sample size while halving once more would still reach imageSize. For a
            // 2000-pixel image and imageSize 300, it tests 1000 and 500 (both at least 300) and
            // stops at 250, leaving a sample size of 4 and a 500-pixel bitmap. An imageSize of 0
            // or less keeps full size.
            while (imageSize > 0 && Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= imageSize) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // Returns null when the bytes are not a decodable image, and LoadTask then shows the
            // error image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } finally {
            // Runs on success and failure alike, so the connection is always released.
            connection.disconnect();
        }
    }

    private class LoadTask extends ImagesAsyncTask<Void, Void, Bitmap> {
        final String url;
        /**
         * Weak so that a pending download does not keep a discarded view alive.
         */
        private final WeakReference<ImageView> viewRef;

        LoadTask(String url, ImageView imageView) {
            this.url = url;
            this.viewRef = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            synchronized (pauseLock) {
                // Cancellation is rechecked on every wake-up, so a cancelled task stops waiting
                // once it is notified.
                while (pauseWork && !isCancelled()) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
            }
            if (isCancelled() || exitTasksEarly) {
                return null;
            }
            try {
                Bitmap bitmap = fetch(url);
                // Cached even if the view has since moved on, so a later request for the same URL
                // is a hit; LruCache synchronizes its own methods, so putting from this thread is
                // allowed.
                if (bitmap != null && memoryCache != null) {
                    memoryCache.put(url, bitmap);
                }
                return bitmap;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ImageView imageView = viewRef.get();
            // Ignores results for views that were collected, cancelled or given a newer load; only
            // the view's current task may set its image.
            if (imageView == null || PENDING.get(imageView) != this) {
                return;
            }
            PENDING.remove(imageView);
            // When exiting early, the map entry is still cleared above, but the loading drawable
            // stays in the view.
            if (exitTasksEarly) {
                return;
            }
            if (bitmap == null) {
                showError(imageView);
            } else if (fadeIn) {
                // Crossfades from the first layer to the bitmap over FADE_IN_MILLIS.
                TransitionDrawable transition = new TransitionDrawable(new Drawable[]{
                        new ColorDrawable(android.R.color.transparent), new BitmapDrawable(context.getResources(), bitmap)});
                imageView.setImageDrawable(transition);
                transition.startTransition(FADE_IN_MILLIS);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /** A fragment without a view that keeps the memory cache across the screen's recreation. */
    public static class RetainedCache extends Fragment {
        LruCache<String, Bitmap> cache;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Calling setRetainInstance in onCreate keeps this same object when the activity is
            // recreated, which is what lets the cache field persist.
            setRetainInstance(true);
        }
    }
}
