/*
 * Carries a cache name and a byte budget for ImageFetcher. The builder holds a fraction of the
 * heap and converts it to bytes only in build, using Runtime.maxMemory at that moment.
 */
package com.garmin.android.apps.phonelink.access.image;

import android.content.Context;

/**
 * The settings of an ImageFetcher's memory cache: its name and the share of the app's memory it
 * may hold.
 */
public class ImageCacheConfig {
    final String name;
    final int memoryCacheBytes;

    private ImageCacheConfig(String name, int memoryCacheBytes) {
        this.name = name;
        this.memoryCacheBytes = memoryCacheBytes;
    }

    public static class ImageCacheConfigBuilder {
        private final String name;
        /**
         * The default is one tenth of the heap: with a 256 MiB maximum heap, build gives about
         * 26.8 million bytes.
         */
        private float memoryCachePercent = 0.1f;

        public ImageCacheConfigBuilder(Context context, String name) {
            this.name = name;
        }

        /** A share between 0.01 and 0.8 of the largest heap the app may use. */
        public void setMemoryCachePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemoryCachePercent - percent must be between 0.01 and 0.8");
            }
            memoryCachePercent = percent;
        }

        ImageCacheConfig build() {
            // Math.round on a float returns an int, so for a very large heap the budget saturates
            // at Integer.MAX_VALUE rather than overflowing.
            return new ImageCacheConfig(name, Math.round(memoryCachePercent * Runtime.getRuntime().maxMemory()));
        }
    }
}
