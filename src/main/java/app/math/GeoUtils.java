/*
 * Converts degrees to 32-bit fixed angles, where 180 degrees maps to 2^31, and back, and estimates
 * bearing and distance between fixed points with Fixed31. distance takes the mean of the x
 * coordinates as a latitude, shrinks the y difference by its cosine and scales the rounded
 * hypotenuse by a constant ratio.
 */
package app.math;

import app.poi.BoundingBox;
import com.garmin.android.obn.client.nav.Point2;

public class GeoUtils {
  private static long CHORD_LIMIT = Fixed31.fromInt(25);

  private static long EARTH_RADIUS = Fixed31.fromInt(6378137); // earth radius in m

  // Ratio of CHORD_LIMIT to EARTH_RADIUS
  private static long RADIUS_RATIO = Fixed31.divideScaled(CHORD_LIMIT, EARTH_RADIUS);
  /**
   * RADIUS_RATIO times 2^31, used as the lower bound for the cosine factor in distance.
   */
  private static long SCALED_RADIUS_RATIO = (RADIUS_RATIO * 2147483648L);

  public static int bearing(final int x1, final int y1, final int x2, final int y2) {
    final long diffX = x2 - x1;
    final long diffY = y2 - y1;
    final long atan2 = Fixed31.atan2((int) diffY, (int) diffX);
    // Dropping 16 bits turns the 2^32-per-turn angle into 2^16 units per turn.
    return (int) (atan2 >> 16);
  }

  public static int degreesToFixed(final double degrees) {
    return (int) (degrees * 2.147483648E09 / 180.0);
  }

  public static String describe(final BoundingBox box) {
    return "Center :" + fixedToDegrees(box.getCenterLatitude()) + "," + fixedToDegrees(box.getCenterLongitude()) + "\n"
            + "SW: " + fixedToDegrees(box.getSouthWestLatitude()) + "," + fixedToDegrees(box.getSouthWestLongitude()) + "\n"
            + "NE: " + fixedToDegrees(box.getNorthEastLatitude()) + "," + fixedToDegrees(box.getNorthEastLongitude());
  }

  public static long distance(final int x0, final int y0, final int x1, final int y1) {
    final int averageLat = (x0 + x1) >> 1;
    final int cos = Fixed31.cos(averageLat);
    // Clamps the cosine from below so the y difference keeps a nonzero weight where the mean
    // latitude's cosine falls under that bound.
    long diffCos = cos < (int) SCALED_RADIUS_RATIO ? (int) SCALED_RADIUS_RATIO : cos;
    final long diffX = (int) ((((long) (y1 - y0)) * diffCos) >> 31);
    final long diffY = x1 - x0;
    final long hypot = Fixed31.sqrt((diffX * diffX) + (diffY * diffY));
    return (hypot * 2002735018) / 214748364800L;
  }

  /**
   * Returns the distance in meters between two points.
   */
  public static long distanceBetween(final Point2 from, final Point2 to) {
    return distance(from.xPos, from.yPos, to.xPos, to.yPos);
  }

  public static double fixedToDegrees(final int fixed) {
    return fixed * 180.0 / 2.147483648E09;
  }
}
