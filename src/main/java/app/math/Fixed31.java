/*
 * Integer-only trigonometry and arithmetic on angles where one full turn is 2^32, so int overflow
 * wraps an angle modulo a turn. sin splits an angle into one of four quadrants and evaluates one
 * of two fixed-point polynomials, and cos calls sin shifted by a quarter turn. atan2 reduces a
 * vector to a ratio below one with divideScaled, passes it through atanReduced and arcTan, and
 * then mirrors the angle into the right quadrant. sqrt and hypot give rounded integer magnitudes.
 */
package app.math;

/**
 * Fixed point math routines; angles use 2^32 units per full turn.
 */
public class Fixed31 {
	public static final int ZERO_ANGLE = 0x00000000;
	public static final int EIGHTH_TURN = 0x20000000;
	public static final int QUARTER_TURN = 0x40000000;
	/**
	 * As an int this literal is Integer.MIN_VALUE, so HALF_TURN is negative and shares its bit
	 * pattern with NEG_HALF_TURN.
	 */
	public static final int HALF_TURN = 0x80000000;
	public static final long MAX_SCALED = 16509673728L;
	private static final int FOUR_OVER_PI = 1367130550;
	public static final int NEG_HALF_TURN = 0x80000000;
	/**
	 * Indexed by octant - 1 in atanReduced, which adds the entry to half the arcTan of the reduced
	 * argument.
	 */
	private static final int[] ATAN_TABLE = { 316933405, 536870912 };

    /**
     * Polynomial used by sin() for quadrants 1 and 3.
     */
    private static int sinPoly(final int x) {
        // Rescales x, squares it in Q31 and evaluates nested stages, each MAX_VALUE minus a scaled
        // product, so the result is even in x; at x = 0 every product is 0 and Integer.MAX_VALUE
        // is returned.
        final long scaledX = (int) (((long) x * 1686629713) >> 29);
        final long squaredX = (int) ((scaledX * scaledX) >> 31);
        final int tempSq0 = Integer.MAX_VALUE - (int) ((2082408386L * squaredX) >> 38);
        final int tempSq1 = (int) ((tempSq0 * squaredX) >> 31);
        final int tempSq2 = Integer.MAX_VALUE - (int) ((tempSq1 * 1527099483L) >> 37);
        final int tempSq3 = (int) ((tempSq2 * squaredX) >> 31);
        final int tempSq4 = Integer.MAX_VALUE - (int) ((tempSq3 * 1227133513L) >> 36);
        final int tempSq5 = (int) ((tempSq4 * squaredX) >> 31);
        final int tempSq6 = Integer.MAX_VALUE - (int) ((tempSq5 * 1145324612L) >> 35);
        final int tempSq7 = (int) ((tempSq6 * squaredX) >> 31);
        final int tempSq8 = Integer.MAX_VALUE - (int) ((tempSq7 * 1431655765L) >> 34);
        return Integer.MAX_VALUE - (int) ((squaredX * tempSq8) >> 32);
    }

    /**
     * Polynomial used by sin() for quadrants 0 and 2.
     */
    private static int cosPoly(final int x) {
        // Same rescaling and nesting as sinPoly with one more stage; the final product with
        // scaledX makes the result odd in x, so x = 0 gives 0.
        final long scaledX = (int) (((long) x * 1686629713) >> 29);
        final long squaredX = (int) ((scaledX * scaledX) >> 31);
        final int tempSq0 = Integer.MAX_VALUE - (int) ((1762037865L * squaredX) >> 38);
        final int tempSq1 = (int) ((tempSq0 * squaredX) >> 31);
        final int tempSq2 = Integer.MAX_VALUE - (int) ((tempSq1 * 1249445031L) >> 37);
        final int tempSq3 = (int) ((tempSq2 * squaredX) >> 31);
        final int tempSq4 = Integer.MAX_VALUE - (int) ((tempSq3 * 1908874353L) >> 37);
        final int tempSq5 = (int) ((tempSq4 * squaredX) >> 31);
        final int tempSq6 = Integer.MAX_VALUE - (int) ((tempSq5 * 1636178017L) >> 36);
        final int tempSq7 = (int) ((tempSq6 * squaredX) >> 31);
        final int tempSq8 = Integer.MAX_VALUE - (int) ((tempSq7 * 1717986918L) >> 35);
        final int tempSq9 = (int) ((squaredX * tempSq8) >> 31);
        final int tempSq10 = Integer.MAX_VALUE - (int) ((tempSq9 * 1431655765L) >> 33);
        return (int) ((scaledX * tempSq10) >> 31);
    }

	/**
	 * Rational polynomial approximation of the arctangent.
	 */
	public static int arcTan(final int x) {
		// Builds numerator and denominator polynomials in x squared (Q30), takes their Q30
		// quotient, multiplies by x, then by FOUR_OVER_PI with a 32-bit shift; at x = 0 the
		// quotient is 1 << 30 and the result is 0.
		final long longX = x;
		final long longSquaredX = ((int) ((longX * longX) >> 30));
		final int squaredX2 = (int) ((longSquaredX * longSquaredX) >> 30);
		final int powerTerm0 = (int) ((1541406720L * longSquaredX) >> 34) + 1981808640 + (squaredX2 >> 11);
		final int powerTerm1 = (int) ((longSquaredX * 1101004800L) >> 33) + 1981808640
				+ (int) ((squaredX2 * 471859200L) >> 38);
		final int recipTerm0 = (int) (((long) powerTerm0 << 30) / powerTerm1);
		final int recipTerm1 = (int) ((longX * recipTerm0) >> 30);
		return (int) ((recipTerm1 * (long) FOUR_OVER_PI) >> 32);
	}

	/**
	 * Quotient with 31 fractional bits, truncated to int, so atan2 passes the smaller magnitude
	 * first to keep it below 2^31; divideScaled(1, 2) = (1 << 31) / 2 = 2^30. A zero y throws
	 * ArithmeticException.
	 */
	public static long divideScaled(final long x, final long y) {
		final long lx = x;
		final long ly = y;

		final long numerator = lx << 31;
		final long l2 = numerator / ly;
		return (int) l2;
	}

	public static int atan2(final int y, final int x) {
		int angle = 0;
		final boolean xNeg = x < 0;
		final boolean yNeg = y < 0;
		int absNumerator = x;
		// Math.abs(Integer.MIN_VALUE) stays negative, so that value is replaced by x - 1, which
		// wraps to Integer.MAX_VALUE.
		if (x == 0x80000000)
			absNumerator = x - 1; // fixup the special case
		else
			absNumerator = Math.abs(x);
		int absDenominator = y;
		if (y == 0x80000000)
			absDenominator = y - 1;
		else
			absDenominator = Math.abs(y);
		// Axis and diagonal vectors get exact angles without dividing: x = 0 gives a quarter turn,
		// y = 0 gives zero, equal magnitudes an eighth turn.
		if (absNumerator == 0)
			angle = QUARTER_TURN;
		else if (absDenominator == 0)
			angle = 0;
		else if (absNumerator == absDenominator)
			angle = EIGHTH_TURN;
		else if (absNumerator > absDenominator) {
			final long div = divideScaled(absDenominator, absNumerator);
			angle = (int) div;
			angle = atanReduced(angle);
		}
		else {
			// Above an eighth turn the reciprocal ratio is used and the angle is reflected about
			// the quarter turn.
			final long div = divideScaled(absNumerator, absDenominator);
			angle = (int) div;
			angle = QUARTER_TURN - atanReduced(angle);
		}
		// Mirrors into the left half for negative x, then across the axis for negative y;
		// wraparound keeps both exact modulo a turn. Example: x = -1, y = 0 gives HALF_TURN - 0 =
		// HALF_TURN.
		if (xNeg)
			angle = HALF_TURN - angle;
		if (yNeg)
			angle = -angle;
		// Moving that case to HALF_TURN + 1 means the result is never Integer.MIN_VALUE.
		if (angle == HALF_TURN) // special case
			angle += 1;

		return angle;
	}

	public static int cos(final int angle) {
		return sin(angle + Fixed31.QUARTER_TURN);
	}

	private static int atanReduced(final int x) {
		// Adding an eighth turn before reading bits 30-31 puts the octant edges at odd multiples
		// of an eighth turn; octant 0 evaluates arcTan at the doubled argument and halves it.
		final short octant = (short) (((x + 0x20000000) >> 30) & 0x03);
		if (octant == 0)
			return arcTan(x << 1) / 2;
		final long l0 = x - (octant << 30);
		final long div = Fixed31.divideScaled(l0, (x >> (3 - octant)) + QUARTER_TURN);

		return (ATAN_TABLE[octant - 1]) + (arcTan((int) div) / 2);
	}

	/**
	 * Full 64-bit product shifted right 32, matching fromInt: multiplyScaled(fromInt(4), 2) = 8.
	 */
	public static long multiplyScaled(final long x, final long y) {
		final long lx = x;
		final long ly = y;
		final long multiply = lx * ly;
		return multiply >> 32;
	}

	public static int sin(final int angle) {
		// After adding an eighth turn, bits 30-31 pick the quadrant and the low 30 bits minus an
		// eighth turn give an offset in [-EIGHTH_TURN, EIGHTH_TURN). Example: QUARTER_TURN gives
		// 0x60000000, quadrant 1, offset 0, so sinPoly(0) returns Integer.MAX_VALUE; angle 0 gives
		// cosPoly(0) = 0.
		final int halfTurn = angle + EIGHTH_TURN;
		final int quadrant = (halfTurn >> 30) & 3;
		final int x = (halfTurn & 0x3FFFFFFF) - EIGHTH_TURN;

		switch (quadrant) {
		case 0:
			return cosPoly(x);
		case 1:
			return sinPoly(x);
		case 2:
			return -cosPoly(x);
		case 3:
			return -sinPoly(x);
		}
		return 0;
	}

	/**
	 * Rounded integer square root.
     */
	public static long sqrt(final long x) {
		// Digit-by-digit root: b walks down the even powers of two from 2^62, l holds the partial
		// root and is halved each step, remainder holds x minus the root squared so far.
		long remainder = x;
		long l = 0;
		long b = 1L << 62;

		while (b > 0L) {
			if (remainder >= l + b) {
				remainder = remainder - (l + b);
				if (b >= 0x40000000L)
					l = l + (b << 1) - 1;
				else
					l = l + (b << 1);
			}
			l = l >> 1;
			b = b >> 2;
		}
		// Rounds up when the leftover exceeds the floor root: 13 leaves root 3 and remainder 4,
		// returning 4; 10 leaves remainder 1, returning 3.
		return (remainder > l) ? l + 1L : l;
	}

	public static long fromInt(final long i) {
		return i << 32;
	}

	/**
	 * Arithmetic shift, so negative values round toward negative infinity.
	 */
	public static long toInt(final long fixed31) {
		return fixed31 >> 32;
	}

	public static long hypot(long x, long y, long cosLat) {
		// Unless cosLat is -2^31, x is scaled by cosLat as a Q31 factor before the rounded sqrt of
		// x^2 + y^2 is taken.
		if (cosLat != 0x80000000)
			x = (int) ((x * cosLat) >> 31);
		return sqrt((x * x) + (y * y));
	}
}
