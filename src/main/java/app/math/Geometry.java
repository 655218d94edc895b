package app.math;

public class Geometry {
	/**
	 * Returns the distance from (bx, by) to the segment (px, py) - (ax, ay),
	 * or -1 if its projection falls outside the segment.
     */
	public static int pointToSegmentDistance(final long px, final long py, final long ax, final long ay,
																					 final long bx, final long by) {
		final long sdx = px - ax;
		final long sdy = py - ay;
		// The two dot products always add up to the squared segment length, so both can't be
		// negative; if one is negative, b projects beyond an end.
		final long dot = (px - bx) * sdx + (py - by) * sdy;
		final long dot2 = (ax - px) * (ax - bx) + (ay - py) * (ay - by);
		if ((dot > 0) && (dot2 < 0) || (dot < 0) && (dot2 > 0))
			return -1;
		final long pdx = Fixed31.sqrt(sdx * sdx + sdy * sdy);
		final long qdx = bx - px;
		final long qdy = by - py;
		final long qdx2 = Fixed31.sqrt(qdx * qdx + qdy * qdy);
		final long qdx3 = qdx2;
		// A zero-length segment falls back to the plain point distance.
		if (pdx != 0) {
			// Pythagoras: squared distance to b minus the squared projection length dot / |a - p|.
			// Integer division truncates.
			final long dist = Math.max(0L, qdx3 * qdx3 - ((dot) / pdx) * ((dot) / pdx));
			return (int) Fixed31.sqrt(dist);
		}
		return (int) qdx3;
	}

	public static int cross(final int ax0, final int ay0, final int bx0, final int by0,
													final int cx0, final int cy0) {
		// z of (b - a) x (c - a); its sign tells which side of line a-b c lies on. Both products
		// must fit in an int.
		return (bx0 - ax0) * (cy0 - ay0) - (by0 - ay0) * (cx0 - ax0);
	}

	/**
	 * Tests if two segments intersect.
     */
	public static boolean segmentsIntersect(final int bx, final int by, final int cx, final int cy,
																					final int dx, final int dy, final int ex, final int ey) {

		final int cross_bcd = cross(bx, by, cx, cy, dx, dy);
		final int cross_bce = cross(bx, by, cx, cy, ex, ey);

		// Both ends of d-e strictly on one side of line b-c means no crossing.
		if (cross_bcd < 0 && cross_bce < 0 || cross_bcd > 0 && cross_bce > 0)
			return false;

		final int cross_deb = cross(dx, dy, ex, ey, bx, by);
		final int cross_dec = cross(dx, dy, ex, ey, cx, cy);

		if (cross_deb < 0 && cross_dec < 0 || cross_deb > 0 && cross_dec > 0)
			return false;

		// If neither of these products is zero the segments cross; otherwise
		// compare their extents along one axis.

		if (cross_deb != 0 && cross_dec != 0)
			return true;

		final int min_bdc;
		final int max_bc;
		final int min_ceb;
		final int max_de;

		// In the collinear or touching case the extents are compared on x, or on y when b-c is
		// vertical.
		if (bx != cx) {
			min_bdc = Math.min(bx, cx);
			max_bc = Math.max(bx, cx);
			min_ceb = Math.min(dx, ex);
			max_de = Math.max(dx, ex);
		}
		else {
			min_bdc = Math.min(by, cy);
			max_bc = Math.max(by, cy);
			min_ceb = Math.min(dy, ey);
			max_de = Math.max(dy, ey);
		}

		return max_bc >= min_ceb && max_de >= min_bdc;
	}

	/**
	 * Tests if point (x, y) lies inside the polygon whose vertices are the
	 * {@code index} entries into the interleaved {@code coords}.
	 * <p/>
	 * Counts the polygon edges crossed by a ray from the point.
     */
	public static boolean isPointInPolygon(int x, int y, final int[] coords, final int[] index) {

		// index must be non-empty. Starting from the last vertex makes the first edge close the
		// ring.
		final int size = index.length;

		// Vertex k is at coords[2k], coords[2k + 1].
		int last1 = coords[index[size - 1] << 1];
		int last2 = coords[(index[size - 1] << 1) + 1];
		boolean higher = last2 >= y;

		int count = 0;

		for (int i = 0; i < size; ++i) {
			final int i1 = index[i];
			final int i2 = i1 << 1;
			final int next1 = coords[i2];
			final int next2 = coords[i2 + 1];
			final boolean higherNext = next2 >= y;

			// Only edges that straddle y count, and >= puts a vertex lying exactly on y on one
			// side, so it is counted once.
			if (higher != higherNext) {
				final boolean side = last1 >= x;
				// Both ends at or right of x means the ray crosses; both ends left means it
				// doesn't.
				if (side == (next1 >= x)) {
					if (side) {
						++count;
					}
				} else {
					final int det = last1 - next1;

					// last2 != next2 is guaranteed here because the edge straddles y, so divRound
					// never divides by zero.
					final int inter = next1 - divRound(next2 - y, det, last2 - next2);
					if (inter >= x) {
						++count;
					}
				}
			}

			higher = higherNext;
			last1 = next1;
			last2 = next2;
		}

		// An odd number of crossings means inside.
		return (count & 1) == 1;
	}

	/**
	 * Tests if (bx, by) lies closer than tolerance to the segment (ox, oy) - (ax, ay).
	 */
	public static boolean isWithinDistance(int ox, int oy, int ax, int ay, int bx, int by, int tolerance) {
		final boolean result;
		try {
			final int distance = Geometry.pointToSegmentDistance(ox, oy, ax, ay, bx, by);
			// The -1 that marks an outside projection is never within tolerance.
			result = (distance != -1) && (distance < tolerance);
		} catch (final Exception e) {
			// Any exception from the distance computation counts as not within distance.
			return false;
		}
		return result;
	}

	private static int divRound(int v1, int v2, int v3) {

		long result = v1;
		result *= v2;
		// Rounds half up by doubling; e.g. v1 = 7, v2 = 1, v3 = 2 gives (14 / 2 + 1) >> 1 = 4.
		result = (result << 1) / v3 + 1; // r = (v1 * v2*2 / v3 + 1) / 2
		return (int) (result >> 1);
	}
}
