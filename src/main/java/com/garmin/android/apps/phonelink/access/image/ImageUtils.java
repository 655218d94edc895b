package com.garmin.android.apps.phonelink.access.image;

import android.widget.ImageView;

/**
 * Helpers for the image views that an ImageFetcher fills.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** Drops the load still pending for the view, so a late image does not land in it. */
    public static void release(ImageView imageView) {
        ImageFetcher.TARGETS.remove(imageView);
    }
}
