/*
 * Q16.16 integer arithmetic plus a sine on angles of 0x10000 units per turn. sin finds a quadrant,
 * evaluates one of two polynomials scaled to Short.MAX_VALUE, and converts that to Q16 through
 * divide; cos reuses sin and exp reuses divide.
 */
package app.math;

/**
 * 16.16 fixed point math routines that use only integer operations.
 * values are only valid over the range +/- 32k
 * Angles use 0x10000 units per full turn; {@link #sin(int)} and {@link #cos(int)}
 * use polynomial approximations.
 */
public class FixedMath {

    public static int cos(final int x) {
		return sin(x + 0x4000);
	}

	/**
	 * Shifts x up 32 bits in a long and drops 16 after dividing, leaving a Q16 quotient; y = 0
	 * throws ArithmeticException.
	 */
	public static int divide(final int x, final int y) {
		final long xl = x;
		final long yl = y;
		final long l = (xl << 32) / yl;
		return (int) (l >> 16);
	}

	/**
	 * Sums a Taylor series: currentX starts at x and each step multiplies by x in Q16 and divides
	 * by n; negative exponents return the reciprocal.
	 */
	public static int exp(final int exponent) {
		if (exponent == 0)
			return 1 << 16;
		boolean invert = exponent < 0;
		final int x = invert ? -exponent : exponent;

		int sum = 1 << 16;
		int currentX = x;
		for (int n = 2; n < 50; n++) {
			sum += currentX;
			currentX = (int) (((long) currentX * x) >> 16);
			currentX /= n;
		}

		if (invert)
			return divide(1 << 16, sum);

		return sum;
	}

	/**
	 * Counts right shifts until x reaches zero: floorLog2(10) = 3.
	 */
	public static int floorLog2(int x) {
		int logValue = 0;
		while ((x >>= 1) != 0) {
		    logValue++;
        }
		return logValue;
	}

	/**
	 * Takes a plain int, not Q16: log10(1024) = 10 * 30103 / 100000 = 3.
	 */
	public static int log10(final int x) {
		return floorLog2(x) * 30103 / 100000;
	}

	public static int multiply(final int x, final int y) {
		return (int) (((long) x * y) >> 16);
	}

	public static int sin(int x) {
		// 0x4000 is a quarter rotation in our fixed-point system.
		// Reduce to a quadrant.
		x += 0x2000;

		final int quadrant = (x >> 14) & 3;
		x = (x & 0x3FFF) - 0x2000;

		final long sample;
		switch (quadrant) {
		case 0:
			sample = cosPoly(x);
			break;
		case 1:
			sample = sinPoly(x);
			break;
		case 2:
			sample = -cosPoly(x);
			break;
		case 3:
			sample = -sinPoly(x);
			break;
		default:
			sample = 0;
			break;
		}
		// Example: sin(0x4000) takes quadrant 1 with offset 0, sinPoly gives 32767, and divide
		// turns 32767 << 16 over itself into 65536, which is 1.0.
		return divide((int) sample << 16, Short.MAX_VALUE << 16);
	}

	/**
	 * Polynomial used by sin() for quadrants 1 and 3.
	 */
	private static long sinPoly(final long x) {
		final long scaledX = (int) ((x * 25736) >> 13);
		final long squaredX = (int) ((scaledX * scaledX) >> 15);
		final int tempSq0 = (Short.MAX_VALUE - (int) ((17476L * squaredX) >> 19));
		final int tempSq1 = (int) ((tempSq0 * squaredX) >> 15);
		final int tempSq2 = (int) ((21845L * tempSq1) >> 18);
		final int tempSq3 = (Short.MAX_VALUE - tempSq2);
		return Short.MAX_VALUE - (int) ((squaredX * tempSq3) >> 16);
	}

	/**
	 * Polynomial used by sin() for quadrants 0 and 2.
	 */
	private static int cosPoly(final int x) {
		final long scaledX = (int) (((long) x * 25736) >> 13);
		final long squaredX = (int) ((scaledX * scaledX) >> 15);
		final int tempSq0 = (Short.MAX_VALUE - (int) ((24966L * squaredX) >> 20));
		final int tempSq1 = (int) (((long) tempSq0 * squaredX) >> 15);
		final int tempSq2 = (int) ((26214L * tempSq1) >> 19);
		final int tempSq3 = (Short.MAX_VALUE - tempSq2);
		final int tempSq4 = (int) (((long) tempSq3 * squaredX) >> 15);
		final int tempSq5 = (int) ((21845L * tempSq4) >> 17);
		return (int) ((scaledX * (Short.MAX_VALUE - tempSq5)) >> 15);
	}

	public static final int sqrt(final int x) {
		long l = 0;
		long b = 1 << 30;
		long remainder = x;
		while (b > 0) {
			if (remainder >= l + b) {
				remainder -= l + b;
				l += (b << 1);
			}
			l = l >> 1;
			b = b >> 2;
		}
		return (int) ((remainder > l) ? l + 1 : l);
	}

	public static int fromInt(final int i) {
		return i << 16;
	}

	public static int toInt(final int fixed) {
		return fixed >> 16;
	}
}
