/*
 * Converts physical quantities between metric, imperial and other units by multiplying, dividing
 * or adding an offset with fixed factors. Most methods take and return float, the angle
 * conversions return double, and the semicircle pair converts between long and double. Several
 * pairs use one factor in opposite directions, such as kilogramsToPounds and poundsToKilograms, so
 * a round trip returns the input apart from float rounding. The double constants sit alongside the
 * methods and round some factors differently.
 */
package com.garmin.android.api.btlink.util;

@SuppressWarnings("unused")
public class UnitConverter {
    public static float kilogramsToPounds(float arg0) {
        return arg0 * 2.2046225f;
    }

    public static float metersPerSecondToMph(float arg0) {
        return arg0 * 2.2369363f;
    }

    public static float metersToFeet(float arg0) {
        return arg0 * 3.28084f;
    }

    public static float metersToMiles(float arg0) {
        // Divides by 1609.344 meters per mile, the same factor that milesToMeters and
        // milesToKilometers multiply by.
        return (float) (arg0 / 1609.344f);
    }

    public static float poundsToKilograms(float arg0) {
        return arg0 / 2.2046225f;
    }

    public static float feetToMiles(float arg0) {
        return arg0 / 5280f;
    }

    public static float litersToGallons(float arg0) {
        return arg0 * 0.26417205f;
    }

    public static float gallonsToLiters(float arg0) {
        return arg0 * 3.7854118f;
    }

    public static float milesToFeet(float arg0) {
        return arg0 * 5280f;
    }

    public static float psiToKilopascal(float arg0) {
        return arg0 * 6.895f;
    }

    public static float milesToKilometers(float arg0) {
        return arg0 * 1.609344f;
    }

    public static float kpaToPsi(float arg0) {
        return arg0 * 0.14503263f;
    }

    public static float usGallonsToLiters(float arg0) {
        // Uses the same factor as gallonsToLiters, so both give identical results.
        return arg0 * 3.7854118f;
    }

    public static float kilometersPerHourToMph(float arg0) {
        return arg0 * 0.6213712f;
    }

    public static float kilometersToMiles(float arg0) {
        // 0.6213712 is 1 / 1.609344, the same factor used by kilometersPerHourToMph.
        return arg0 * 0.6213712f;
    }

    public static float celsiusToKelvin(float arg0) {
        return arg0 + 273.15f;
    }

    public static double radiansToDegrees(float arg0) {
        // 57.29577951308232 is 180 / π. The float input is widened, so the result is a double.
        return arg0 * 57.29577951308232;
    }

    public static float metersToKilometers(float distance) {
        return distance / 1000;
    }

    public static float toFuelEconomyFactor(float fuelEconomyMpg) {
        return fuelEconomyMpg * 2.352146f;
    }

    public static float fromFuelEconomyFactor(float fuelEconomyFactor) {
        // Divides by the same 2.352146 that toFuelEconomyFactor multiplies by, which reverses that
        // conversion.
        return fuelEconomyFactor / 2.352146f;
    }

    public static final double milli = 0.001;
    /**
     * Rounded to four places, unlike the 2.2369363 in metersPerSecondToMph. mphToMetersPerSecond
     * below is the reciprocal of this rounded value, 1 / 2.2369.
     */
    public static final double metersPerSecondToMph = 2.2369;
    public static final double metersPerSecondToKmh = 3.6;
    /**
     * Equal to 1 / 3.6, the reciprocal of metersPerSecondToKmh.
     */
    public static final double kmhToMetersPerSecond = 0.2777777777777778;
    public static final long millisPerSecond = 1000L;
    public static final double mphToMetersPerSecond = 0.447047252894631;

    public static float toKilogramForce(float nominalXG) {
        return nominalXG * 0.10197f;
    }

    public static double semicirclesToDegrees(long semicircles) {
        // Half a turn, 180 degrees, equals 2^31 semicircles, so 1,073,741,824 (2^30) semicircles
        // gives 90.0 degrees.
        final double semicircleFactor = 180.00 / Math.pow(2.0, 31.0);
        return semicircles * semicircleFactor;
    }

    public static long degreesToSemicircles(double degrees) {
        final double degreeFactor = Math.pow(2.0, 31.0) / 180.00;
        // The cast truncates toward zero and drops fractional semicircles. 90 degrees gives
        // 1,073,741,824.
        return (long) (degrees * degreeFactor);
    }
    
    public static double degreesToRadians(float inDegrees) {
    	return inDegrees * (Math.PI/180.00);
    }

    public static float wattsToHorsepower(float watts) {
    	return watts / 746F;
    }
    
    public static float footPoundsToHorsepower(float footLbs) {
    	return footLbs / 550F;
    }
    
    public static float mphToMetersPerSecondFactor(float mph) {
    	return mph * .44704f;
    }
    
    public static float metersPerSecondToKmhFactor(float mph) {
    	// The factor 3.6 matches metersPerSecondToKmh, and the .27778 below is its reciprocal
    	// rounded to five places.
    	return mph * 3.6f;
    }
    
    public static float kmhToMetersPerSecondFactor(float mph) {
    	return mph * .27778f;
    }
    
    public static float kelvinToCelsius(float kelvin) {
    	// Subtracts the same 273.15 offset that celsiusToKelvin adds.
    	return kelvin - 273.15f;
    }
    
    public static float milesToMeters(float miles) {
    	return miles * 1609.344f;
    }

    public static float inchesMercuryToMillibars(float value) {
        return value * 33.8f;
    }
}
