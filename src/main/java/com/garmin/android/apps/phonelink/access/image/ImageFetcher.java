package com.garmin.android.apps.phonelink.access.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads the images of the camera screens into image views: from its memory cache, else through
 * ImageCache (the disk copies of the server's image query), scaled down to the fetcher's image
 * size. While work is paused, loads wait and run when it resumes; in exit-early mode waiting and
 * arriving images are dropped.
 */
public class ImageFetcher {
    /** The url each view waits for; a view reused for another url ignores the earlier one. */
    static final Map<ImageView, String> TARGETS = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    private final int imageSize;
    private LruCache<String, Bitmap> memoryCache;
    private int loadingImage;
    private int errorImage;
    private boolean fadeIn = true;
    private boolean pauseWork;
    private boolean exitEarly;
    private final Map<ImageView, String> waiting = new LinkedHashMap<>();

    public ImageFetcher(Context context, int imageSize) {
        this.imageSize = imageSize;
    }

    /** Keeps the memory cache in a retained fragment of the screen, so it outlives a restart. */
    public void addImageCache(FragmentManager fragmentManager, ImageCacheConfig.ImageCacheConfigBuilder builder) {
        ImageCacheConfig config = builder.build();
        CacheFragment holder = (CacheFragment) fragmentManager.findFragmentByTag(config.name);
        if (holder == null) {
            holder = new CacheFragment();
            fragmentManager.beginTransaction().add(holder, config.name).commitAllowingStateLoss();
        }
        if (holder.cache == null) {
            int kilobytes = Math.round(config.memoryCachePercent * Runtime.getRuntime().maxMemory() / 1024);
            holder.cache = new LruCache<String, Bitmap>(kilobytes) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return Math.max(1, bitmap.getByteCount() / 1024);
                }
            };
        }
        memoryCache = holder.cache;
    }

    public void setLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void setErrorImage(int resId) {
        errorImage = resId;
    }

    public void setImageFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void loadImage(String url, ImageView imageView) {
        if (url == null) {
            TARGETS.remove(imageView);
            setImage(imageView, null);
            return;
        }
        Bitmap cached = memoryCache == null ? null : memoryCache.get(url);
        if (cached != null) {
            TARGETS.remove(imageView);
            imageView.setImageBitmap(cached);
            return;
        }
        if (loadingImage != 0) {
            imageView.setImageResource(loadingImage);
        }
        TARGETS.put(imageView, url);
        if (pauseWork) {
            waiting.put(imageView, url);
        } else if (!exitEarly) {
            fetch(url, imageView);
        }
    }

    private void fetch(final String url, ImageView imageView) {
        ImageCache.getInstance().loadImage(url, new ImageCache.ImageLoadCallback() {
            @Override
            public void onFailure(Object token) {
                deliver(url, (ImageView) token, null);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Object token, boolean fromNetwork) {
                deliver(url, (ImageView) token, bitmap);
            }

            @Override
            public void onStart(Object token) {
            }
        }, imageView);
    }

    private void deliver(String url, ImageView imageView, Bitmap bitmap) {
        if (exitEarly || !url.equals(TARGETS.get(imageView))) {
            return;
        }
        if (bitmap != null) {
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (imageSize > 0 && longest > imageSize) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * imageSize / longest,
                        bitmap.getHeight() * imageSize / longest, true);
            }
            if (memoryCache != null) {
                memoryCache.put(url, bitmap);
            }
        }
        setImage(imageView, bitmap);
    }

    private void setImage(ImageView imageView, Bitmap bitmap) {
        if (bitmap == null) {
            if (errorImage != 0) {
                imageView.setImageResource(errorImage);
            }
            return;
        }
        imageView.setImageBitmap(bitmap);
        if (fadeIn) {
            imageView.setAlpha(0f);
            imageView.animate().alpha(1f).setDuration(200);
        }
    }

    /** Holds loads back while set, for example during a fling; releasing it runs them. */
    public void setPauseWork(boolean pause) {
        pauseWork = pause;
        if (!pause) {
            Map<ImageView, String> run = new LinkedHashMap<>(waiting);
            waiting.clear();
            for (Map.Entry<ImageView, String> entry : run.entrySet()) {
                if (entry.getValue().equals(TARGETS.get(entry.getKey()))) {
                    fetch(entry.getValue(), entry.getKey());
                }
            }
        }
    }

    public void setExitEarly(boolean exitEarly) {
        this.exitEarly = exitEarly;
        if (exitEarly) {
            waiting.clear();
        }
    }

    /** ImageCache writes each image to disk as it arrives, so nothing is left to write out. */
    public void flushCache() {
    }

    /** Drops the waiting loads; the memory cache stays with the screen's retained fragment. */
    public void closeCache() {
        waiting.clear();
    }

    /** A fragment without a view that the system keeps across the screen's restarts. */
    public static class CacheFragment extends Fragment {
        LruCache<String, Bitmap> cache;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }
    }
}
