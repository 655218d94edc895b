package com.garmin.android.obn.client.util;

import java.util.TimeZone;

/**
 * Computes sunrise and sunset for one day from an integer position and a time, all in the caller's
 * millisecond time base.
 */
public class SunriseSunsetCalculator {
    private static final double DEG_TO_RAD = 0.017453292519943295d;

    private static final long NO_VALUE = -1;
    public static final long INVALID_TIME = NO_VALUE;

    private static final long SECONDS_PER_DAY = 86400;
    private static final long SECONDS_PER_HALF_DAY = SECONDS_PER_DAY / 2;

    private static final long MILLISECONDS_PER_DAY = SECONDS_PER_DAY * 1000;
    
    private static final double SUNRISE_SUNSET_ALTITUDE_DEGREES = 25.0d;

    private static final double EARTH_RADIUS_METERS = 6378137.0d;

    private static final double MIN_THRESHOLD = 0.0000019598199286092475d * 2.0d;

    private static final double SEC_TO_ANGULAR_UNITS = 1.4629180792671596E-9d;

    // Seconds of time per radian of hour angle (43200 / pi).
    private static final double adjustmentConstant = 13750.987083139758d;

    // Offset in milliseconds between the given time base and the internal one.
    private static final long timeCorrection = 631152000336L;

    private static final double DAY_NUMBER_OFFSET = -3653.5d;

    private static final double J2000meanAnomOffset = -1.3882348870362897;

    private static final double TT_Term1 = 0.017202792393721557;
    private static final double TT_Term2 = -0.04314453910929983;
    private static final double TT_Term3 = 0.017201970343643867;
    private static final double TT_Term4 = 0.03342305517569141;
    private static final double TT_Term5 = 0.0006981317007977319;
    private static final double TT_Term6 = -0.000000006981317007977318;

    private static final double DeterminantCorrectionConstant = 0.9174841046333313;
    private static final double RightAscensionConstant = 0.39777249097824097;

    /**
     * Returns {sunrise, sunset} in the time base of time, or INVALID_TIME for both when the sun
     * does not cross the threshold that day. Latitude and longitude are integers that
     * SEC_TO_ANGULAR_UNITS scales into the radians fed to sine and cosine below.
     */
    public static long[] computeSunriseSunset(int latitude, int longitude, long time) {
        long[] result = new long[2];
        // Seconds from here on; the division drops the milliseconds.
        long internalTime = toUnixTime(time);

        double[] latLon = new double[2];
        latLon[0] = latitude * SEC_TO_ANGULAR_UNITS;
        latLon[1] = longitude * SEC_TO_ANGULAR_UNITS;

        // Local midnight as UTC seconds. The day number below divides this long by SECONDS_PER_DAY
        // in integer arithmetic, so only whole days add to d.
        long dayStart = startOfDay(internalTime);
        double sinLat = Math.sin(latLon[0]);
        double cosLat = Math.cos(latLon[0]);

        // day number relative to the reference epoch, corrected by the longitude
        double d = latLon[1] / (2 * Math.PI) + DAY_NUMBER_OFFSET + dayStart / SECONDS_PER_DAY;

        double meanLongitude = restrainAngle(TT_Term1 * d + J2000meanAnomOffset);
        double meanAnomaly = restrainAngle(TT_Term3 * d + TT_Term2);

        // ecliptic longitude of the sun including the equation of center
        double year = meanLongitude + Math.sin(meanAnomaly) * (Math.cos(meanAnomaly) * TT_Term5 + TT_Term4);
        double sinYear = Math.sin(year);
        double cosYear = Math.cos(year);
        double obliquityCorrection = d * TT_Term6;

        double sunRightAscension = atan2(sinYear * (DeterminantCorrectionConstant - obliquityCorrection * RightAscensionConstant), cosYear);

        // sine of the sun's declination
        double sunDeclination = (obliquityCorrection * DeterminantCorrectionConstant + RightAscensionConstant) * sinYear;

        // sunDeclination holds a sine, so the square root is the cosine of the declination. That
        // makes minusThreshold cos(lat + dec) and plusThreshold cos(lat - dec).
        double approxMinus = Math.sqrt(1 - sunDeclination * sunDeclination) * cosLat;
        double declinationTerm = sinLat * sunDeclination;
        double minusThreshold = approxMinus - declinationTerm;
        double plusThreshold = approxMinus + declinationTerm;

        // Without both thresholds above the minimum the sun does not rise or set.
        if (minusThreshold > MIN_THRESHOLD && plusThreshold > MIN_THRESHOLD) {
            // Both thresholds are positive here, so the ratio and the root are defined. With equal
            // thresholds atan gives pi/4 and the first term is exactly 21600 s, six hours either
            // side of noon.
            double halfDayLength = (1.0 - atanRad(Math.sqrt(minusThreshold / plusThreshold)) / (Math.PI / 2)) * SECONDS_PER_HALF_DAY
                    + 204.0 / Math.sqrt(plusThreshold * minusThreshold);

            // the adjustment constant is applied in single precision
            double obliquitude = (sunRightAscension - meanLongitude - latLon[1]) * (float) adjustmentConstant;

            // Rounds down to a UTC day boundary, e.g. 82800 becomes 0.
            long currentDay = dayStart - dayStart % SECONDS_PER_DAY;

            // Sunrise is noon minus half the day length, shifted by the obliquitude seconds;
            // sunset adds the same half length.
            long sunrise = toLocalTime((long) (SECONDS_PER_HALF_DAY - halfDayLength + obliquitude) + currentDay);
            long sunset = toLocalTime((long) (halfDayLength + SECONDS_PER_HALF_DAY + obliquitude) + currentDay);

            // toLocalTime and toUtcTime both read the offset at call time, so together they cancel
            // unless the offset changes between calls.
            result[0] = toGarminTime(toUtcTime(sunrise));
            result[1] = toGarminTime(toUtcTime(sunset));
            // move both times by a day so that they do not lie wholly before or too far after the given time
            if (result[0] < time && result[1] < time) {
                // Both times have already passed, so move to the next day.
                result[0] += MILLISECONDS_PER_DAY;
                result[1] += MILLISECONDS_PER_DAY;
            }
            else if (result[1] - time > MILLISECONDS_PER_DAY) {
                // Sunset is more than a day ahead, so move back one day; sunset then ends no later
                // than a day after time.
                result[0] -= MILLISECONDS_PER_DAY;
                result[1] -= MILLISECONDS_PER_DAY;
            }
        } 
        else {
            // No sunrise or sunset on this day because the threshold test failed.
            result[0] = result[1] = INVALID_TIME;
        }

        return result;
    }
    
    /**
     * Millisecond time base to seconds since the Unix epoch; integer division truncates toward
     * zero.
     */
    private static long toUnixTime(long garminTime) {
        return (garminTime - timeCorrection) / 1000;
    }
    
    private static long toGarminTime(long unixTime) {
        return unixTime * 1000 + timeCorrection;
    }

    // convert UTC seconds to local seconds using the current offset of the default time zone.
    private static final long toLocalTime(long utcTime) {
        return utcTime + (TimeZone.getDefault().getOffset( System.currentTimeMillis() ) / 1000);
    }
    
    // convert local seconds to UTC seconds using the current offset of the default time zone.
    private static final long toUtcTime(long localTime) {
        return localTime - (TimeZone.getDefault().getOffset( System.currentTimeMillis() ) / 1000);
    }

    /**
     * Takes seconds. With an offset of +3600 s, UTC 90000 is local 93600, local midnight is 86400,
     * and the result is 82800 UTC. NO_VALUE passes through unchanged.
     */
    private static long startOfDay(long milliSeconds) {
        if ( milliSeconds != NO_VALUE) {
            return toUtcTime((toLocalTime(milliSeconds)/SECONDS_PER_DAY) * SECONDS_PER_DAY);
        }
        return NO_VALUE;
    }

    // Restrain a radian angle to about (-pi, pi]; the bounds are single precision values.
    private static double restrainAngle(double inAngle) {
        double result;

        // The int cast truncates toward zero, so this leaves the angle in (-2pi, 2pi) with its
        // sign kept. For example, 7 gives 0.717, while -4 stays -4 and the last branch makes it
        // 2.283.
        double wrappedBy360 = inAngle - ((int)(inAngle / (Math.PI * 2)) * (Math.PI * 2));
        if (wrappedBy360 > Math.PI) {
            result = wrappedBy360 - (float) (Math.PI * 2);
        }
        else if (wrappedBy360 > -(float) Math.PI) {
            result = wrappedBy360;
        }
        else {
            result = wrappedBy360 + (float) (Math.PI * 2);
        }

        return result;
    }

    // Use the Pade approximate to produce atan result
    private static double atanCore(final double x) {
        double z = x * x;
        double temp1 = (0.4378497304000000 * z + 1.6867629106000000) * x;
        double temp2 = z + 1.6867633134000000;
        return temp1 / temp2;
    }

    // atan using the Pade approximation, reducing arguments above tan(pi/12) by pi/6.
    private static final double atanRad(double x) {
        // tan(pi / 12)
        double offset = Math.tan(0.2617993877991494);
        // tan(pi / 6)
        double constant3 = Math.tan(0.5235987755982988);
        boolean flippedSign = false;
        boolean complemented = false;
        boolean adjustedOffset = false;
        boolean treatTooBigByInverting = false;

        // The reductions run in this order and are undone in reverse below: sign, then 1/x, then
        // the pi/6 shift. atanCore therefore only sees 0 <= x <= tan(pi/12).
        if (x < 0.0) {
            flippedSign = true;
            x = -x;
        }

        if (x > 1.0) {
            treatTooBigByInverting = true;
            // atan(x) = pi/2 - atan(1/x) for x > 0.
            x = 1.0 / x;
        }

        if (x>offset) {
            adjustedOffset = true;
            // Tangent subtraction: atan(x) = pi/6 + atan((x - tan(pi/6)) / (1 + x tan(pi/6))).
            x = (x - constant3) / (1.0 + x * constant3);
        }

        double resultNew = atanCore(x);

        if (adjustedOffset) {
            resultNew += 0.5235987755982988;
        }

        if (treatTooBigByInverting) {
            resultNew = (Math.PI / 2) - resultNew;
        }

        if(flippedSign){
            resultNew = -resultNew;
        }

        return resultNew;
    }

    private static double atan2(double y, double x) {
        // When x is zero the result is a single precision ±pi/2, or 0 when y is also zero.
        if (x == 0.0) {
            if (y == 0.0) {
                return 0.0;
            }

            if (y > 0.0) {
                return (float) (Math.PI * 0.5);
            }

            return -(float) (Math.PI * 0.5);
        }

        double angle = atanRad(y / x);

        // atan alone covers only the right half plane; adding pi and restraining moves the result
        // into the left half.
        if (x < 0.0) {
            angle = restrainAngle(angle + Math.PI);
            
        }
        
        return angle;
    }

}
