/*
 * Turns decimal latitude and longitude values into display text. formatLatitude and
 * formatLongitude take the hemisphere letter from the Context's string resources based on the
 * sign, then pass the positive value to formatValue. formatValue splits that value into degrees,
 * minutes and seconds to suit the current CoordinatesFormat. formatCoordinates joins both results
 * on two lines. Every instance shares one DecimalFormat, and formatValue sets its pattern again on
 * each call.
 */
package com.garmin.android.framework.util.text;

import android.content.Context;

import com.garmin.android.framework.util.ResourceIds;

import java.text.DecimalFormat;

/**
 * Use this class to format coordinates for use in UI elements.
 *
 */
public class CoordinatesFormatter {

	/**
	 * Selects which branch of formatValue runs, and so how many sexagesimal parts are shown and
	 * which one carries the decimals.
	 */
	public enum CoordinatesFormat {
		DEGREES_WITH_SECONDS, DEGREES_WITH_MINUTES, DEGREES_ONLY
	}

	private static final double ZERO = 0d;
	private static final char SPACE = ' ';
	public static final String EMPTY = "";
	private static final char MINUTE_MARK = '\'';
	private static final char SECOND_MARK = '\"';
	private static final int SEXAGESIMAL_BASE = 60;

	/**
	 * Static, so all formatters share this one object; each branch applies its own pattern just
	 * before formatting so a pattern left by another format cannot leak in.
	 */
	private static DecimalFormat decimalFormat = new DecimalFormat();

	private CoordinatesFormat format;
	private Context context;

	public CoordinatesFormatter(Context context) {
		this(context, CoordinatesFormat.DEGREES_ONLY);
	}

	/**
	 * A null context fails here at construction rather than later on the first getString call; a
	 * null format falls back to DEGREES_ONLY.
	 */
	public CoordinatesFormatter(Context context, CoordinatesFormat format) {
		if (context == null) {
			throw new NullPointerException("Context is null");
		}

		this.context = context;

		if (format == null) {
			format = CoordinatesFormat.DEGREES_ONLY;
		}
		this.format = format;
	}

	/**
	 * Expects a non-negative value because the callers strip the sign first; Math.floor on a
	 * negative number would round away from zero and give wrong parts.
	 */
	private String formatValue(double coordinate) {
		StringBuilder result = new StringBuilder();

		if (format == CoordinatesFormat.DEGREES_WITH_SECONDS) {
			// Example: 12.5125 gives degrees 12, then 0.5125 * 60 = 30.75 minutes, then 0.75 * 60
			// = 45.0 seconds, shown as 12 30' 45.0".
			double degrees = Math.floor(coordinate);
			coordinate = (coordinate - degrees) * SEXAGESIMAL_BASE;
			double minutes = coordinate;
			coordinate = (coordinate - Math.floor(coordinate)) * SEXAGESIMAL_BASE;
			double seconds = coordinate;

			decimalFormat.applyPattern("0.0");
			String formattedSeconds = decimalFormat.format(seconds);

			// The int cast truncates minutes on purpose, since their fraction has already been
			// carried into seconds.
			result.append((int) degrees)
			.append(EMPTY)
			.append(SPACE)
			.append((int) minutes)
			.append(MINUTE_MARK)
			.append(SPACE)
			.append(formattedSeconds)
			.append(SECOND_MARK);
		}
		else if (format == CoordinatesFormat.DEGREES_WITH_MINUTES) {
			// Example: 12.5125 gives 12 degrees and 30.75 minutes, shown as 12 30.750'.
			double degrees = Math.floor(coordinate);
			coordinate = (coordinate - degrees) * SEXAGESIMAL_BASE;
			double minutes = coordinate;

			decimalFormat.applyPattern("0.000");
			String formattedMinutes = decimalFormat.format(minutes);

			result.append((int) degrees)
			.append(EMPTY)
			.append(SPACE)
			.append(formattedMinutes)
			.append(MINUTE_MARK);
		}
		else if (format == CoordinatesFormat.DEGREES_ONLY) {
			decimalFormat.applyPattern("");
			String formattedDegrees = decimalFormat.format(coordinate);
			result.append(formattedDegrees).append(EMPTY);
		}

		return result.toString();
	}

	/**
	 * Gets the latitude coordinate in human-readable format.
	 */
	public String formatLatitude(double latitude) {
		StringBuilder result = new StringBuilder();

		// A zero value gets no hemisphere text, so the result starts with the space; a negative
		// value has its sign dropped so that only the hemisphere shows it.
		if (latitude > ZERO) {
			result.append(context.getString(ResourceIds.StringIds.NORTH));
		}
		else if (latitude < ZERO) {
			result.append(context.getString(ResourceIds.StringIds.SOUTH));
			latitude = Math.abs(latitude);
		}

		result.append(SPACE).append(formatValue(latitude));

		return result.toString();
	}

	/**
	 * Gets the coordinates in human-readable format.
	 */
	public String formatCoordinates(double latitude, double longitude) {
		StringBuilder result = new StringBuilder();

		// The newline puts the latitude on the first line and the longitude on the second.
		result.append(formatLatitude(latitude).toString())
			.append("\n")
			.append(formatLongitude(longitude));

		return result.toString();
	}

	/**
	 * Gets the longitude coordinate in human-readable format.
	 */
	public String formatLongitude(double longitude) {
		StringBuilder result = new StringBuilder();

		// Same sign handling as formatLatitude, with east for positive values and west for
		// negative ones.
		if (longitude > ZERO) {
			result.append(context.getString(ResourceIds.StringIds.EAST));
		}
		else if (longitude < ZERO) {
			result.append(context.getString(ResourceIds.StringIds.WEST));
			longitude = Math.abs(longitude);
		}

		result.append(SPACE).append(formatValue(longitude));

		return result.toString();
	}

	/**
	 * Unlike the constructor, this stores null as given; formatValue then matches no branch and
	 * returns an empty string.
	 */
	public void setFormat(CoordinatesFormat format) {
		this.format = format;
	}

}
