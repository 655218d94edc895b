/*
 * Picks a zoom by trying zoom indices in ordinal order from MAP_MIN_ZOOM_IDX. At each resolution
 * it projects both corners with TileProjection and stops at the first zoom whose pixel box fits
 * the view, or at MAP_MAX_ZOOM_IDX.
 */
package com.garmin.android.obn.client.mpm.vector;

import projection.TileProjection;

/**
 * Map zoom helpers.
 */
public final class MapZoom {
    private MapZoom() {
    }

    public static final class ZoomCalculator {
        private ZoomCalculator() {
        }

        /**
         * The finest zoom whose Mercator projection of the box between the two corners (semicircles)
         * fits a view of the given pixel size; the coarsest zoom when none does.
         */
        public static MapZoomIndex getZoomIndex(int lat1, int lon1, int lat2, int lon2, int viewWidth, int viewHeight) {
            // One buffer is reused for every zoom: x and y of the first corner go at 0 and 1,
            // those of the second corner at 2 and 3.
            int[] corners = new int[4];
            for (MapZoomIndex zoom = MapZoomIndex.MAP_MIN_ZOOM_IDX; ; zoom = MapZoomIndex.values()[zoom.ordinal() + 1]) {
                TileProjection.toPixel(lat1, lon1, zoom.getResolution(), corners, 0);
                TileProjection.toPixel(lat2, lon2, zoom.getResolution(), corners, 2);
                // Corners 2^30 semicircles (90 degrees) apart in longitude are 256 pixels apart at
                // resolution 10, since x is the longitude's share of 2^32 times 2^10; that fits a
                // 300 pixel wide view but not a 200 pixel one.
                if ((Math.abs(corners[0] - corners[2]) <= viewWidth && Math.abs(corners[1] - corners[3]) <= viewHeight)
                        || zoom == MapZoomIndex.MAP_MAX_ZOOM_IDX) {
                    return zoom;
                }
            }
        }
    }
}
