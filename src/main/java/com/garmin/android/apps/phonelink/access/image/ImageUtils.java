/*
 * Lets code outside the package cancel a view's pending load, since ImageFetcher exposes
 * cancelWork only within its package. The view's current image is left as it is.
 */
package com.garmin.android.apps.phonelink.access.image;

import android.widget.ImageView;

/**
 * Helpers for image views that an ImageFetcher fills.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** Cancels the load still pending for the view, so its result is not set on a released view. */
    public static void release(ImageView imageView) {
        ImageFetcher.cancelWork(imageView);
    }
}
