package com.garmin.android.obn.client.util.text;

import android.content.Context;

import com.garmin.android.obn.client.AppResources.StringIds;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Utility class for formatting of geographic coordinates
 */
public class CoordinatesFormatter {

    /**
     * Selectable formats for coordinates
     */
    public enum CoordinatesFormat {
        DEGREES_WITH_SECONDS,
        DEGREES_WITH_MINUTES,
        DEGREES_ONLY
    }

    private static final double ZERO = 0.0d;
    private static final char SPACE = ' ';
    public static final String DEGREE_SYMBOL = "\u00B0";
    private static final char MINUTE_SYMBOL = '\'';
    private static final char SECOND_SYMBOL = '\"';

    private static final int SEXAGESIMAL_BASE = 60;
    /**
     * Shared by all instances and reconfigured by applyPattern on each call, so every branch sets
     * its pattern before formatting.
     */
    private static DecimalFormat decimalFormat = (DecimalFormat) NumberFormat
    		.getInstance(Locale.US); 
    /**
     * Values are padded to five fraction digits, e.g. 30.5 prints as 30.50000.
     */
    private static NumberFormat fiveDigitFormat = NumberFormat.getNumberInstance(Locale.US);
    static {
    	// Always show at least 5 fraction digits.
    	fiveDigitFormat.setMinimumFractionDigits(5);
    }
    private final Context context;

    private CoordinatesFormat format;

    /**
     * Constructs instance with default format specified
     *
     * @param context Application context
     */
    public CoordinatesFormatter(Context context) {
        this(context, CoordinatesFormat.DEGREES_ONLY);
    }

    /**
     * Constructs instance with the given format, or the default one if null
     *
     * @param context Application context
     * @param format  Selected format
     */
    public CoordinatesFormatter(Context context, CoordinatesFormat format) {
        // Fails at construction, because every hemisphere lookup calls context.getString.
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        this.context = context;
        // A null format falls back to DEGREES_ONLY here; setFormat does not do the same.
        this.format = format != null ? format : CoordinatesFormat.DEGREES_ONLY;
    }
    
    /**
     * Formats the DMS part of the coordinate
     *
     * @param coordinate The coordinate
     * @return Returns the formated string
     */
    @SuppressWarnings("deprecation")
	private String formatDmsPart(double coordinate) {
        StringBuilder sb = new StringBuilder();

        // Expects a non-negative value, since the public callers strip the sign first. For
        // example, 12.5 gives 12° 30' 0.00000".
        if (format == CoordinatesFormat.DEGREES_WITH_SECONDS) {
            double degrees = Math.floor(coordinate);
            double minutes = (coordinate - degrees) * SEXAGESIMAL_BASE;
            double seconds = (minutes - Math.floor(minutes)) * SEXAGESIMAL_BASE;
            double two_decimal_seconds; 
            // Seconds are rounded to one decimal first and then padded by fiveDigitFormat.
            // Double.valueOf can read the string because the format is US and the pattern has no
            // grouping.
            decimalFormat.applyPattern("0.0");
            String rounded_seconds = decimalFormat.format(seconds);
            two_decimal_seconds = Double.valueOf(rounded_seconds);
            sb.append((int) degrees);
            sb.append(DEGREE_SYMBOL);
            sb.append(SPACE);
            sb.append((int) minutes);
            sb.append(MINUTE_SYMBOL);
            sb.append(SPACE);
            sb.append(fiveDigitFormat.format(two_decimal_seconds));
            sb.append(SECOND_SYMBOL);
        }
        else if (format == CoordinatesFormat.DEGREES_WITH_MINUTES) {
            double degrees = Math.floor(coordinate);
            double minutes = (coordinate - degrees) * SEXAGESIMAL_BASE;
            double two_decimal_minutes; 
            
            // Minutes keep three decimals before padding, e.g. 12.5 gives 12° 30.00000'.
            decimalFormat.applyPattern("0.000");
            String rounded_minutes = decimalFormat.format(minutes);
            two_decimal_minutes = Double.valueOf(rounded_minutes);
             
            sb.append((int) degrees);
            sb.append(DEGREE_SYMBOL);
            sb.append(SPACE);
            sb.append(fiveDigitFormat.format(two_decimal_minutes));
            sb.append(MINUTE_SYMBOL);
        }
        else if (format == CoordinatesFormat.DEGREES_ONLY) {
            double two_decimal_coordinate; 
            
            decimalFormat.applyPattern("0.00000");
            String rounded_coordinate = decimalFormat.format(coordinate);
            char decimalSeparator = decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
            if (decimalSeparator == ',') {
            	// switch a , to a . as appropriate.
            	rounded_coordinate = rounded_coordinate.replaceAll(",", ".");
            }
            String coordinateStringValue = rounded_coordinate;
            
            // A string that does not parse prints as zero; the degree symbol is appended either
            // way.
            try {
				two_decimal_coordinate = Double.valueOf(coordinateStringValue);
				sb.append(fiveDigitFormat.format(two_decimal_coordinate));
			} catch (NumberFormatException e) {
				sb.append(fiveDigitFormat.format(ZERO));
			} finally {
				sb.append(DEGREE_SYMBOL);             
			}
        }

        return sb.toString();
    }

    /**
     * Formats the latitude into a string
     *
     * @param latitude The latitude in degrees
     * @return Returns the formatted latiude string
     */
    public String formatLatitude(double latitude) {
        StringBuilder sb = new StringBuilder();

        // Zero and NaN get no hemisphere word but still get the leading space.
        if (latitude > ZERO) {
            sb.append(context.getString(StringIds.NORTH));
        }
        else if (latitude < ZERO) {
            sb.append(context.getString(StringIds.SOUTH));
            // omit the reverse sign.
            latitude = Math.abs(latitude);
        }
        sb.append(SPACE).append(formatDmsPart(latitude));
        return sb.toString();
    }

    /**
     * Formats the longitude into a string
     *
     * @param longitude The longitude in degrees
     * @return Returns the formatted longitude string
     */
    public String formatLongitude(double longitude) {
        StringBuilder sb = new StringBuilder();
        if (longitude > ZERO) {
            sb.append(context.getString(StringIds.EAST));
        }
        else if (longitude < ZERO) {
            sb.append(context.getString(StringIds.WEST));
            // omit the reverse sign.
            longitude = Math.abs(longitude);
        }

        sb.append(SPACE).append(formatDmsPart(longitude));
        return sb.toString();
    }

    /**
     * Formats the latitude and longitude position into a string
     *
     * @param latitude  The latitiude value
     * @param longitude The longitude value
     * @return Returns the formatted value
     */
    public String formatPosition(double latitude, double longitude) {
        // Latitude comes first, separated from the longitude by one space.
        return formatLatitude(latitude) + " " + formatLongitude(longitude);
    }

    /**
     * Updates coordinate format
     *
     * @param format The new format
     */
    public void setFormat(CoordinatesFormat format) {
        // null is accepted here. formatDmsPart then matches no branch and returns an empty string.
        this.format = format;
    }
    
}
