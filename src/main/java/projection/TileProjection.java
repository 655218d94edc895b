/*
 * Static, stateless math. toPixel is the forward projection, and project first looks up the
 * resolution by zoom ordinal. The two pixel methods invert x and y separately. Each step up in
 * resolution doubles the grid on both axes.
 */
package projection;

import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;

/**
 * Mercator projection of positions in semicircles (2^31 per 180 degrees) onto the world pixel
 * grid of a resolution: at resolution r the world is 2^r pixels wide and high, x grows eastward
 * from longitude -180 and y southward from the northern edge (about 85.05 degrees).
 */
public final class TileProjection {
    private static final double SEMICIRCLE_TO_RAD = Math.PI / 2147483648.0;

    private TileProjection() {
    }

    /**
     * Projects at the resolution of a MapZoomIndex, given by its ordinal.
     */
    public static void project(int lat, int lon, int zoomIndex, int[] out, int offset) {
        // An ordinal outside MapZoomIndex.values() throws ArrayIndexOutOfBoundsException.
        toPixel(lat, lon, MapZoomIndex.values()[zoomIndex].getResolution(), out, offset);
    }

    /**
     * Writes the pixel x of the longitude to out[offset] and the pixel y of the latitude to
     * out[offset + 1].
     */
    public static void toPixel(int lat, int lon, int res, int[] out, int offset) {
        double size = Math.scalb(1.0, res);
        // The longitude's share of the full 2^32 circle, counted from -180; for example, lon 0 at
        // resolution 8 gives 2^31 / 2^32 * 256 = 128. The int range keeps x in [0, size).
        out[offset] = (int) Math.floor((lon + 2147483648.0) / 4294967296.0 * size);
        double latRad = lat * SEMICIRCLE_TO_RAD;
        double mercator = Math.log(Math.tan(Math.PI / 4 + latRad / 2));
        double y = (1 - mercator / Math.PI) / 2 * size;
        // Latitudes past the Mercator edge are clamped, so 90 degrees maps to row 0 instead of a
        // negative y; lat 0 at resolution 8 gives mercator 0 and row 128.
        out[offset + 1] = (int) Math.floor(Math.max(0, Math.min(size - 1, y)));
    }

    public static int pixelXToLongitude(int x, int res) {
        return (int) Math.round(x / Math.scalb(1.0, res) * 4294967296.0 - 2147483648.0);
    }

    public static int pixelYToLatitude(int y, int res) {
        // Inverse of toPixel's y: row 128 at resolution 8 gives mercator 0 and therefore latitude
        // 0.
        double mercator = Math.PI * (1 - 2 * y / Math.scalb(1.0, res));
        return (int) Math.round(Math.atan(Math.sinh(mercator)) / SEMICIRCLE_TO_RAD);
    }
}
