/*
 * Holds an immutable box of four fixed-point coordinates and answers containment, overlap, centre
 * and area questions. Every comparison counts both edges as inside. Arithmetic that could overflow
 * an int is first widened to long or BigInteger. Nothing here checks or swaps the bounds, so a box
 * whose min exceeds its max contains no point.
 */
package app.poi;

import java.math.BigInteger;

/**
 * A latitude/longitude box in fixed-point units (2^31 per 180 degrees), with inclusive edges:
 * a box from 0 to 9 holds the ten values 0..9.
 */
public class BoundingBox {
    private final int minLat;
    private final int minLon;
    private final int maxLat;
    private final int maxLon;

    public BoundingBox(final int minLat, final int minLon, final int maxLat, final int maxLon) {
        this.minLat = minLat;
        this.minLon = minLon;
        this.maxLat = maxLat;
        this.maxLon = maxLon;
    }

    /** The number of fixed-point cells in the box; a whole quadrant of the earth exceeds a long. */
    public BigInteger area() {
        // Widening to long before subtracting keeps each width exact: minLat = -2^31 and maxLat =
        // 2^31 - 1 give 2^32 cells, which an int would wrap to 0. The product of two such widths,
        // 2^64, needs BigInteger.
        return BigInteger.valueOf((long) maxLat - minLat + 1).multiply(BigInteger.valueOf((long) maxLon - minLon + 1));
    }

    public boolean contains(final int lat, final int lon) {
        return lat >= minLat && lat <= maxLat && lon >= minLon && lon <= maxLon;
    }

    /** True when the other box lies wholly inside this one. */
    public boolean encloses(final BoundingBox other) {
        return other.minLat >= minLat && other.maxLat <= maxLat && other.minLon >= minLon && other.maxLon <= maxLon;
    }

    public boolean intersects(final BoundingBox other) {
        // Touching edges count as overlap: boxes 0..9 and 9..20 share row 9, so this returns true.
        return other.minLat <= maxLat && other.maxLat >= minLat && other.minLon <= maxLon && other.maxLon >= minLon;
    }

    public int getCenterLatitude() {
        // Adding in long avoids int overflow, and the arithmetic shift rounds toward negative
        // infinity: min -3 and max 0 give -3 >> 1 = -2.
        return (int) (((long) minLat + maxLat) >> 1);
    }

    public int getCenterLongitude() {
        return (int) (((long) minLon + maxLon) >> 1);
    }

    public int getSouthWestLatitude() {
        return minLat;
    }

    public int getSouthWestLongitude() {
        return minLon;
    }

    public int getNorthEastLatitude() {
        return maxLat;
    }

    public int getNorthEastLongitude() {
        return maxLon;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof BoundingBox)) {
            return false;
        }
        final BoundingBox b = (BoundingBox) o;
        return minLat == b.minLat && minLon == b.minLon && maxLat == b.maxLat && maxLon == b.maxLon;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal boxes always hash alike;
        // overflow in the multiplications only wraps.
        return ((minLat * 31 + minLon) * 31 + maxLat) * 31 + maxLon;
    }
}
