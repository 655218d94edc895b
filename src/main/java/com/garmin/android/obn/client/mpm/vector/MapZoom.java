package com.garmin.android.obn.client.mpm.vector;

/**
 * Chooses the map zoom that shows a box of the map in a view. At resolution r the world's 2^32
 * semicircles of longitude span 2^r pixels.
 */
public final class MapZoom {
    private MapZoom() {
    }

    /**
     * The closest zoom at which the box between the two corners (semicircles) fits a view of the
     * given size, or the farthest zoom when none does.
     */
    public static MapZoomIndex getZoomIndex(int lat1, int lon1, int lat2, int lon2, int width, int height) {
        long latSpan = Math.abs((long) lat1 - lat2);
        long lonSpan = Math.abs((long) lon1 - lon2);
        for (MapZoomIndex zoom : MapZoomIndex.values()) {
            if (zoom.getResolution() < 0) {
                continue;
            }
            double semicirclesPerPixel = Math.pow(2, 32 - zoom.getResolution());
            if (lonSpan <= width * semicirclesPerPixel && latSpan <= height * semicirclesPerPixel) {
                return zoom;
            }
        }
        return MapZoomIndex.MAP_MAX_ZOOM_IDX;
    }
}
