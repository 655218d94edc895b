/*
 * Static conversions with no state; SEMICIRCLES_PER_DEGREE scales between degrees and semicircles,
 * and the int results are rounded with Math.round before the cast.
 */
package com.garmin.android.obn.client.util.geo;

/**
 * Converts coordinates between degrees, micro-degrees (10^6 per degree) and semicircles
 * (2^31 per 180 degrees, the fixed-point form of {@code Place}).
 */
public final class CoordinateConverter {
    private static final double SEMICIRCLES_PER_DEGREE = 2147483648.0 / 180.0;

    private CoordinateConverter() {
    }

    public static double microToDegrees(final int micro) {
        return micro / 1E6;
    }

    /** Rounded to the nearest micro-degree. */
    public static int degreesToMicro(final double degrees) {
        return (int) Math.round(degrees * 1E6);
    }

    /** Degrees to semicircles, the coordinates of the server's points; rounded to the nearest. */
    public static int toSemicircles(final double degrees) {
        // For example, 90 degrees gives 1073741824 (2^30); 180 degrees rounds to 2^31, which the
        // int cast turns into -2147483648, the value of -180.
        return (int) Math.round(degrees * SEMICIRCLES_PER_DEGREE);
    }

    /** Semicircles to degrees. */
    public static double toDegrees(final int semicircles) {
        return semicircles / SEMICIRCLES_PER_DEGREE;
    }
}
