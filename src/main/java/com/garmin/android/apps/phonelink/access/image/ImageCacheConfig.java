package com.garmin.android.apps.phonelink.access.image;

import android.content.Context;

/**
 * The memory cache of an ImageFetcher: its name, which keeps it across a screen's restarts, and
 * the share of the app's memory it may use.
 */
public class ImageCacheConfig {
    final String name;
    final float memoryCachePercent;

    private ImageCacheConfig(String name, float memoryCachePercent) {
        this.name = name;
        this.memoryCachePercent = memoryCachePercent;
    }

    public static class ImageCacheConfigBuilder {
        private final String name;
        /** A tenth of the app's memory unless set. */
        private float memoryCachePercent = 0.1f;

        public ImageCacheConfigBuilder(Context context, String name) {
            this.name = name;
        }

        /** A share between 0.01 and 0.8 of the app's memory. */
        public void setMemoryCachePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemoryCachePercent - percent must be between 0.01 and 0.8 (inclusive)");
            }
            this.memoryCachePercent = percent;
        }

        ImageCacheConfig build() {
            return new ImageCacheConfig(name, memoryCachePercent);
        }
    }
}
