package com.garmin.android.framework.util.text;

import android.content.Context;

import com.garmin.android.framework.util.ResourceIds;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * This class provides units conversion and formatting for common measurements like distance
 * and temperature.
 *
 */
public class MeasurementConversion {
    public static final float FEET_PER_METER = 3.28084f;
    public static final float METERS_PER_TENTH_MILE = 160.9344f;
    public static final float METERS_PER_MILE = 1609.344f;
	public static final float LONG_DISTANCE_METERS = 16012.973f;
	public static final float MEDIUM_FEET_THRESHOLD = 47.244f;
	public static final float SHORT_FEET_THRESHOLD = 4.7244f;

	public static final int DISPLAY_SYMBOL = 0;
	public static final int DISPLAY_BRIEF = 1;
	public static final int DISPLAY_VERBOSE = 2;

	public static final int DISPLAY_FULL = 3;
	
	public enum LengthUnit { STATUTE, METRIC };
	public enum TemperatureUnit { FARENHEIT, CELSIUS };
	
	private LengthUnit lengthUnit;
	private TemperatureUnit temperatureUnit;
	private char decimalSeparator;
	
	//brief units and verbose units need to be at the same indices
	private static int[] briefUnitNames = new int[] {
		ResourceIds.StringIds.METRIC_SPEED_UNIT,
        ResourceIds.StringIds.STATUTE_SPEED_UNIT,
        ResourceIds.StringIds.METRIC_SHORT_UNIT_BRIEF,
        ResourceIds.StringIds.METRIC_LONG_UNIT_BRIEF,
        ResourceIds.StringIds.STATUTE_SHORT_UNIT_BRIEF,
        ResourceIds.StringIds.STATUTE_LONG_UNIT_BRIEF
	};
	
	private static int[] verboseUnitNames = new int[] {
		ResourceIds.StringIds.METRIC_SPEED_UNIT,
		ResourceIds.StringIds.STATUTE_SPEED_UNIT,
        ResourceIds.StringIds.METRIC_SHORT_UNIT_VERBOSE,
        ResourceIds.StringIds.METRIC_LONG_UNIT_VERBOSE,
        ResourceIds.StringIds.STATUTE_SHORT_UNIT_VERBOSE,
        ResourceIds.StringIds.STATUTE_LONG_UNIT_VERBOSE,
	};
		
	private static int statuteSpeedIndex = 1;
	private static int metricShortIndex = 2;
	private static int metricLongIndex = 3;
	private static int statuteShortIndex = 4;
	private static int statuteLongIndex = 5;
	private static int metricSpeedIndex = 0;
	
	private static char[] symbols = new char[] {
		
	};
	
	public MeasurementConversion() {
		this(Locale.getDefault(), LengthUnit.STATUTE, TemperatureUnit.FARENHEIT);
	}
	
	private void appendUnit(int units, int display, StringBuilder output, Context context) {
		if (context == null && (display == DISPLAY_BRIEF || display == DISPLAY_VERBOSE)) {
			throw new IllegalArgumentException("Cannot return brief or verbose units with a null context.");
		}
		switch (display) {
			case DISPLAY_SYMBOL:
				output.append(symbols[units]);
				break;
			case DISPLAY_BRIEF:
				output.append(context.getString(briefUnitNames[units]));
				break;
			case DISPLAY_VERBOSE:
				output.append(" ").append(context.getString(verboseUnitNames[units]));
				break;
			//add a default here if we need one
		}
	}
	
	/**
	 * Convert a navigation bearing to a compass direction.
	 * @param navBearing navigation bearing in degrees, should be within a range of 0 to 360.
	 * @return Text-based compass direction.
	 */
	public String getCompassDirection(Context context, float navBearing) {
		String value;
		if ((navBearing >= 337.5) || (navBearing < 22.5)) {
			value = context.getString(ResourceIds.StringIds.NORTH);			// N
		} else if ((navBearing >= 22.5) && (navBearing < 67.5)) {
			value = context.getString(ResourceIds.StringIds.NORTH_EAST);		// NE
		} else if ((navBearing >= 67.5) && (navBearing < 112.5)) {
			value = context.getString(ResourceIds.StringIds.EAST);
		} else if ((navBearing >= 112.5) && (navBearing < 157.5)) {
			value = context.getString(ResourceIds.StringIds.SOUTH_EAST);		// SE
		} else if ((navBearing >= 157.5) && (navBearing < 202.5)) {
			value = context.getString(ResourceIds.StringIds.SOUTH);			// S
		} else if ((navBearing >= 202.5) && (navBearing < 247.5)) {
			value = context.getString(ResourceIds.StringIds.SOUTH_WEST);		// SW
		} else if ((navBearing >= 247.5) && (navBearing < 292.5)) {
			value = context.getString(ResourceIds.StringIds.WEST);			// W
		} else {
			value = context.getString(ResourceIds.StringIds.NORTH_WEST);		// NW
		}
		
		return value;
	}
	
	public String getSectorLabel(Context context, int bearing) {
		bearing &= 0xFFFF;
		int resourceId = -1;
		
		if ((bearing >= 0xF000) && (bearing <= 0xFFFF) || (bearing >= 0x0000) && (bearing < 0x1000)) {
			resourceId = ResourceIds.StringIds.NORTH;
		} else if ((bearing >= 0x1000) && (bearing < 0x3000)) {
			resourceId = ResourceIds.StringIds.NORTH_EAST;
		} else if ((bearing >= 0x3000) && (bearing < 0x5000)) {
			resourceId = ResourceIds.StringIds.EAST;
		} else if ((bearing >= 0x5000) && (bearing < 0x7000)) {
			resourceId = ResourceIds.StringIds.SOUTH_EAST;
		} else if ((bearing >= 0x7000) && (bearing < 0x9000)) {
			resourceId = ResourceIds.StringIds.SOUTH;
		} else if ((bearing >= 0x9000) && (bearing < 0xB000)) {
			resourceId = ResourceIds.StringIds.SOUTH_WEST;
		} else if ((bearing >= 0xB000) && (bearing < 0xD000)) {
			resourceId = ResourceIds.StringIds.WEST;
		} else {
			resourceId = ResourceIds.StringIds.NORTH_WEST;
		}
		
		return resourceId != -1 ? context.getString(resourceId) : null;
	}
			
	
	/**
	 * Formats a distance value with the units for the current locale.
	 * @param meters distance in meters
	 * @return String value of distance, in feet or miles for statute units, meters or kilometers for metric units.
	 */
	public String formatDistance(float meters) {
		return formatScaledDistance(null, DISPLAY_SYMBOL, meters, false);
	}
	
	public String formatWholeDistance(long meters) {
		return formatDistance((float)meters);
	}
	
	public String formatDistanceWithUnit(Context context, int display, float meters) {
		return formatScaledDistance(context, display, meters, false);
	}

	/**
	 * Converts to a scaled distance.
	 * @param meters distance in meters
	 * @return String value of distance, in feet or miles for statute units, meters or kilometers for metric units.
	 * @param wantsLong true if formatting for a 'long' distance in native units, regardless of size.
	 */
	public String formatScaledDistance(Context context, int display, float meters, boolean wantsLong) {
		StringBuilder output = new StringBuilder();
		float increment = 1.0f;
		int units;
		if (lengthUnit == LengthUnit.METRIC) {
			if (wantsLong || (meters >= 950)) {
				if (!(meters >= 9500)) {
					increment = 0.1f;
				}
				units = metricLongIndex;
				meters = meters / 1000; //converted to kilometers
			}
			else {
				if (meters >= 155) {
					increment = 50f; /* round to 50 meters increments. */
				} else if (meters >= 15.5) {
					increment = 10f; /* round to 10 meters increments. */
				}
				units = metricShortIndex;
			}
		}
		else if (wantsLong || (meters >= METERS_PER_TENTH_MILE)) {
			if (!(meters >= LONG_DISTANCE_METERS)) {
				increment = 0.1f;
			}
			units = statuteLongIndex;
			meters = meters / METERS_PER_MILE; //converted to miles
		}
		else {
			if (meters >= MEDIUM_FEET_THRESHOLD) {
				increment = 100;
			}
			else if (meters >= SHORT_FEET_THRESHOLD) {				
				increment = 10;
			}
			units = statuteShortIndex;
			meters = meters * FEET_PER_METER;
		}

		//round to the nearest increment if needed
		int scaledFactor = (int)((meters + (increment / 2)) / increment);
		meters = scaledFactor * increment;
		
		if (increment > 0.1f || meters == 0) {
			//increments of 1 unit or above don't need to display decimals
			output.append(String.format("", (int) meters));
		} else {
			output.append(String.format("", (int) (meters * 10) / 10f));
		}
		
		appendUnit(units, display, output, context);

        return output.toString();
	}
	
	/**
	 * Formats a speed value (in meters per second) with the units for the current locale.
	 * 
	 * @param metersPerSecond speed in meters per second
	 * @return String value of speed, in miles per hour or km per hour
	 */
	public String formatSpeed(float metersPerSecond) {
		return formatSpeedWithUnit(null, DISPLAY_SYMBOL, metersPerSecond);
	}
	
	public String formatSpeedWithUnit(Context context, int display, float metersPerSecond) {
		StringBuilder output = new StringBuilder(formatSpeedValue(metersPerSecond));
		
		if (lengthUnit == LengthUnit.METRIC) {
			appendUnit(metricSpeedIndex, display, output, context);
		} else {
			appendUnit(statuteSpeedIndex, display, output, context);
		}
		
		return output.toString();
	}
	
	public final String formatSpeedValue(float metersPerSecond) {
		StringBuilder output = new StringBuilder();
		if (metersPerSecond <= 0) {
			output.append("0");
		} else {
			double factor;
			if (lengthUnit == LengthUnit.METRIC) {
				factor = 3.6; //when multiplied, converts from meters per second to km per hour
			} else {
				factor = 2.23693629; //when multiplied, converts from meters per second to miles per hour
			}
			double convertedSpeed = metersPerSecond * factor;
			if (convertedSpeed < 9.95) {
				int rawString = (int) Math.round(convertedSpeed * 10);
				if (rawString > 0) {
					output.append(rawString / 10);
					output.append(decimalSeparator);
					output.append(rawString % 10);
				} else {
					output.append("0");
				}
			} else {
				output.append((int)Math.round(convertedSpeed));
			}
		}
		
		return output.toString();
	}

	public String formatTemperature(int factory) {
		return formatTemperatureOptionalSymbol(factory, true);
	}
	
	/**
	 * Gets a formatted string for the factory temperature.
	 * @param factory the temperature value to format, in Celsius.
	 * @param isSymbolNeeded true if the Fahrenheit or Celsius symbol should be added to the textual reference of the temperature
	 */
	public String formatTemperatureOptionalSymbol(int factory, boolean isSymbolNeeded) {
		StringBuilder output = new StringBuilder();
		String symbol;
		
		if (temperatureUnit == TemperatureUnit.FARENHEIT) {
			output.append((int)((factory * 9 / 5) + 32));
			output.append("");
			symbol = "";
		} else if (temperatureUnit == TemperatureUnit.CELSIUS) {
			output.append(factory);
			output.append("");
			symbol = "";
		} else {
			output.append(factory);
			symbol = "";
		}
		
		if (isSymbolNeeded) {
			output.append(symbol);
		}
		
		return output.toString();
	}

	/**
	 * Sets the measurement unit to use for subsequent distance and speed display.
	 * @param unit unit of measure to use
	 */
	public void setLengthUnit(LengthUnit unit) {
		lengthUnit = unit;
	}
	
	/**
	 * Sets the decimal separator for the locale.
	 * @param locale users locale
	 */
	public void setLocale(Locale locale) {
		DecimalFormatSymbols separator = new DecimalFormatSymbols(locale);		
		decimalSeparator = separator.getDecimalSeparator();
	}
	
	/**
	 * Sets the measurement unit to use for subsequent temperature display.
	 * @param unit unit of measure to use
	 */
	public void setTemperatureUnit(TemperatureUnit unit) {
		temperatureUnit = unit;
	}
	
	/**
	 * Rounds the passed-in distance to whole meters or feet, depending on the length unit.
	 * 
	 * @param meters distance in meters
	 * @return the rounded distance as text
	 */
	public final String formatDistanceValue(float meters) {
		if (lengthUnit == LengthUnit.METRIC) {
			return Integer.toString(Math.round(meters)) + "";
		} else {			
			return Integer.toString(Math.round(meters * FEET_PER_METER)) + "";
		}
	}

	/**
	 * Creates a converter with the given locale and units.
	 * @param locale locale used for the decimal separator
	 * @param unit unit of measure to use for distance and speed
	 * @param target unit of measure to use for temperature
	 */
	public MeasurementConversion(Locale locale, LengthUnit unit, TemperatureUnit target) {
		lengthUnit = unit;
		temperatureUnit = target;
		setLocale(locale);
	}
}
