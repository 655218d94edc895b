package com.garmin.android.obn.client.util.text;

import app.settings.PreferenceUtils;

import android.content.Context;

import com.garmin.android.obn.client.AppResources.StringIds;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * This is a utility class to handle conversions from metric 
 * measurement to US measurements
 * 
 */
public class MeasurementConversion {

    public enum TemperatureUnit {
        CELSIUS,
        FARENHEIT 
   };

    public enum LengthUnit {
        METRIC,
        US 
    };

    public static final float FEET_PER_METER = 3.28084f;

    private TemperatureUnit temperatureUnit;
    @Deprecated
    public MeasurementConversion()
    {
    	this(Locale.getDefault(), LengthUnit.US, TemperatureUnit.FARENHEIT);
    }
    /**
     * constructor
     */
    public MeasurementConversion(Context context) {
        // Preference 0 selects US and 1 selects METRIC. Any other value leaves lengthUnit null,
        // which the formatters treat as US.
        switch (PreferenceUtils.getDistanceUnits(context)) {
        case 0:
            lengthUnit = LengthUnit.US;
           break;
        case 1:
            lengthUnit = LengthUnit.METRIC;
            break;
        }
        // 0 selects Fahrenheit and 1 selects Celsius. Any other value leaves it null, and
        // temperatures then print without symbol or unit.
        switch (PreferenceUtils.getTemperatureUnits(context)) {
        case 0:
            temperatureUnit = TemperatureUnit.FARENHEIT;
           break;
        case 1:
            temperatureUnit = TemperatureUnit.CELSIUS;
            break;
        }
        //Some locales use a comma as the decimal separator.
        decimalSeparator = new DecimalFormatSymbols(Locale.getDefault()).getDecimalSeparator();
    }

    public MeasurementConversion(Locale locale,
    							 LengthUnit lUnit, TemperatureUnit tUnit)
    {
    	lengthUnit = lUnit;
        temperatureUnit = tUnit;
        
    	//Some locales use a comma as the decimal separator.
        decimalSeparator = new DecimalFormatSymbols( locale ).getDecimalSeparator();

	}

	/**
     * getCompassDirection
     * 
     * Gets a localized compass direction for the heading
     */
    public String getCompassDirection(Context context, float directionDegrees) {
        String directionStr = null;

        // 45-degree sectors centred on each point. Negative headings pass the first test and give
        // NORTH; NaN matches nothing and gives NORTH_WEST.
        if ((directionDegrees >= 337.5) || (directionDegrees < 22.5)) {
            directionStr = context.getString(StringIds.NORTH);
        }
        else if ((directionDegrees >= 22.5) && (directionDegrees < 67.5)) {
            directionStr = context.getString(StringIds.NORTH_EAST);
        }
        else if ((directionDegrees >= 67.5) && (directionDegrees < 112.5)) {
            directionStr = context.getString(StringIds.EAST);
        }
        else if ((directionDegrees >= 112.5) && (directionDegrees < 157.5)) {
            directionStr = context.getString(StringIds.SOUTH_EAST);
        }
        else if ((directionDegrees >= 157.5) && (directionDegrees < 202.5)) {
            directionStr = context.getString(StringIds.SOUTH);
        }
        else if ((directionDegrees >= 202.5) && (directionDegrees < 247.5)) {
            directionStr = context.getString(StringIds.SOUTH_WEST);
        }
        else if ((directionDegrees >= 247.5) && (directionDegrees < 292.5)) {
            directionStr = context.getString(StringIds.WEST);
        }
        else {
            directionStr = context.getString(StringIds.NORTH_WEST);
        }

        return directionStr;
    }
    
    /**
     * getCompassDirectionFromCode
     * 
     * Gets a localized compass direction for the compass code
     */
    public String getCompassDirectionFromCode(Context context, int codeDegrees) {
        String directionStr = null;
        // Only the low 16 bits count, so the full circle is 0x10000 and each 0x2000 step is 45
        // degrees. NORTH spans 0xF000 up to 0x1000 across the wrap.
        codeDegrees &= 0xFFFF;
        int stringResId = -1;

        if ((codeDegrees >= 0XF000 && codeDegrees < 0XFFFF) || (codeDegrees >= 0X0000 && codeDegrees < 0X1000)) {
            stringResId = StringIds.NORTH;
        }
        else if (codeDegrees >= 0X1000 && codeDegrees < 0X3000) {
            stringResId = StringIds.NORTH_EAST;
        }
        else if (codeDegrees >= 0X3000 && codeDegrees < 0X5000) {
            stringResId = StringIds.EAST;
        }
        else if (codeDegrees >= 0X5000 && codeDegrees < 0X7000) {
            stringResId = StringIds.SOUTH_EAST;
        }
        else if (codeDegrees >= 0X7000 && codeDegrees < 0X9000) {
            stringResId = StringIds.SOUTH;
        }
        else if (codeDegrees >= 0X9000 && codeDegrees < 0XB000) {
            stringResId = StringIds.SOUTH_WEST;
        }
        else if (codeDegrees >= 0XB000 && codeDegrees < 0XD000) {
            stringResId = StringIds.WEST;
        }
        else {
            stringResId = StringIds.NORTH_WEST;
        }

        if (stringResId != -1) {
            directionStr = context.getString(stringResId);
        }
        return directionStr;
    }    

    public String formatDistance(float distanceMeters) {
        return formatDistanceDetailed(distanceMeters, false);
    }

    /**
     * formatDistanceDetailed
     * 
     * Returns a String formatted to represent a distance: '0m', '1.0km' etc. 
     * 
     * @param distanceMeters distance in meters
     * @param includeUnits whether to append a unit text instead of a unit glyph
     * @return String
     */
    public String formatDistanceDetailed(float distanceMeters, boolean includeUnits) {
        StringBuilder distanceStr = new StringBuilder();

        // Fractional meters are dropped before any rounding.
        long distance = (long)distanceMeters;
                
        if (lengthUnit == LengthUnit.METRIC) {
            // 949 m and below show in meters; 949 rounds to 950 m.
            if (distance > 949) {
                // Format the distance in kilometers, with one decimal below 10 km
                distance += 50; // round to nearest 100
                // For 1449 m, adding 50 gives 1499: 1 km with a remainder of 499, printed as 1.4.
                // From 10 km on only whole kilometres show.
                long kilometers = distance / 1000;
                
                distanceStr.append(kilometers);
                if (kilometers < 10) {
	                distance %= 1000; // truncate to hundreds.
	                if (distance >= 100) {
	                    // add the decimal
	                    distanceStr.append( decimalSeparator ).append( distance / 100 );
	                }
                }

                if (includeUnits) {
                    distanceStr.append( " km" );
                } else {
                    distanceStr.append( Character.toChars(0xE09D)[0] );
                }
            }
            else {
                // Round to the nearest ten meters
                distanceStr.append((int)(distance + 5) / 10 * 10);
                if (includeUnits) {
                    distanceStr.append( " m" );
                } else {
                    distanceStr.append( Character.toChars(0xE09F)[0] );
                }
            }
        }
        else {
            // Convert to feet
            distance = ((distance * 328) / 100);
            
            // Feet use integer math. 162 m is 531 ft and goes to miles, while 161 m is 528 ft and
            // stays in feet.
            if (distance > 528) {
                // Format the distance in miles, with one decimal below 10 miles
                distance += 264; // round to nearest 0.1 mi.
                // Thousandths of a mile after adding half a tenth. For 200 m: 656 ft plus 264 is
                // 920, and 920000 / 5280 = 174, printed as 0.1.
                long miles = ((distance * 1000) / 5280);
                long description = miles / 1000;
                distanceStr.append( description );
                if (description < 10) {
                	miles = miles % 1000; // truncate to hundreds.
                	if (miles >= 100) {
                		// add the decimal
                		distanceStr.append( decimalSeparator ).append( miles / 100 );
                	}
                }

                if (includeUnits) {
                    distanceStr.append( " mi" );
                } else {
                    distanceStr.append( Character.toChars(0xE09E)[0] );
                }
            }
            else {
                // Round to the nearest 100 feet
                int description = (int)distance / 100;
                
                // Rounds half up to the nearest 100 ft, e.g. 100 m is 328 ft and prints as 300.
                if (distance % 100 >= 50) {
                    ++description;
                }
                distanceStr.append( (description * 100) );
                if (includeUnits) {
                    distanceStr.append( " ft" );
                } else {
                    distanceStr.append( Character.toChars(0xE09B)[0] );
                }
            }
        }

        return distanceStr.toString();        
    }
    
    public String formatDistanceLong(long distanceMeters) 
    {
    	return formatDistance(distanceMeters);
    }

    
    public String formatDistanceWithUnits(long distanceMeters, boolean includeUnits)
    {
		return formatDistanceDetailed( distanceMeters, includeUnits );
    }
    
    /**
     * formatSpeed
     * 
     * Formats the value without decimals followed by the unit glyph; 
     * for US units the value is multiplied by the feet per meter.
     * 
     * @param metersPerSecond value to format
     * @return formatted value
     */
    public String formatSpeed(float metersPerSecond) {

        float speed = metersPerSecond;
        String speedUnit;
        // Convert speed if using English units
        if (lengthUnit == LengthUnit.METRIC) {
        	speedUnit = "" + Character.toChars(0xE09F)[0];
        }
        else {
        	// US output is the meters-per-second value times FEET_PER_METER, with no time
        	// conversion.
        	speed = (FEET_PER_METER * metersPerSecond);
        	speedUnit = "" + Character.toChars(0xE09B)[0];
        }

        // %.0f rounds and uses the default locale, not decimalSeparator.
        return String.format("%.0f%s", speed, speedUnit);
    }

    public String formatSpeedLong(long feetPerHour) 
    {
    	return formatSpeed(feetPerHour);
    }
    
    /**
     * formatDuration
     * 
     * Formats a duration in seconds as h:mm:ss, or m:ss when below an hour.
     * @param seconds duration in seconds
     * @return formatted duration
     */
    public String formatDuration(long seconds) {
        
        // For example, 3725 gives 1:02:05 and 125 gives 2:05.
        long hours = (long)Math.floor(seconds/(3600.0f));
        seconds = seconds - (hours*3600);
        int minutes = (int)Math.floor(seconds/60.0f);
        int realSeconds = (int)Math.floor(seconds - (minutes*60));
        
        String outDuration = null;
        
        if (hours > 0) {
            outDuration = String.format( "%d:%02d:%02d", hours, minutes, realSeconds);
        }
        else {
            outDuration = String.format("%d:%02d", minutes, realSeconds);
        }
        
        return outDuration;        
    }
    
    /**
     * formatPace
     * 
     * Converts a speed in meters per second to km/h or mph, shown with one 
     * decimal below 10 and followed by the unit glyph. 
     * 
     * @param secondsPerHour speed in meters per second
     * @return formatted value
     */
    public String formatPace(float secondsPerHour) {
        
        int convertedPace = 0; 

        StringBuilder paceStr = new StringBuilder();
        
        // Zero and negative speeds both print 0, still followed by the unit glyph.
        if (secondsPerHour == 0.0f) {
            paceStr.append("0");
        }
        else if (secondsPerHour < 0.0f) {
            paceStr.append("0");
        }
        else {
            // Convert to tenths of km/h or mph
            if (lengthUnit == LengthUnit.METRIC) {
                // Meters per second to tenths of km/h, truncated. 2.5 m/s becomes 90 and prints as
                // 9.0 with the locale separator.
                convertedPace = (int)(secondsPerHour*10.0f*3600.0f/1000.0f);
                
                if (convertedPace < 100) {
                    int numerator = convertedPace/10;
                    int tenths = (convertedPace % 10);
                    paceStr.append(numerator).append( decimalSeparator ).append(tenths);
                }
                else {
                    // drops the decimal place of --.- down to --.
                    convertedPace += 5; // rounding up to closest whole 
                    // Values of 10 and above show whole units rounded half up: 5 m/s is 180, plus
                    // 5 is 185, printed as 18.
                    int numerator = convertedPace/10;
                    paceStr.append(numerator);
                }
            }
            else {
                // The same conversion in tenths of mph, using 1609 m per mile.
                convertedPace = (int)(secondsPerHour*10.0f*3600.0f/1609.0f);
                
                if (convertedPace < 100) {
                    int numerator = convertedPace/10;
                    int tenths = (convertedPace % 10);
                    paceStr.append(numerator).append( decimalSeparator ).append(tenths);
                }
                else {
                    // drops the decimal place of --.- down to --.
                    convertedPace += 5; // rounding up to closest whole 
                    int numerator = convertedPace/10;
                    paceStr.append(numerator);
                }
            }
        }
        
        if (lengthUnit == LengthUnit.METRIC) {
            paceStr.append(Character.toChars(0xE0AA)[0]);
        }
        else {
            paceStr.append(Character.toChars(0xE0AC)[0]);
        }
        
        return paceStr.toString();
    }

    public String formatPaceInt(int secondsPerHour) 
    {
    	return formatPace(secondsPerHour);
    }
        
    public String formatTemperature(int temperature)
    {
    	return formatTemperatureWithUnit(temperature, true);
    }

    public String formatTemperatureWithUnit(int temperature, boolean includeUnits)
    {
    	StringBuilder temperatureStr = new StringBuilder();
    	
    	String unit = "";
    	
    	// Input is Celsius, and the int cast truncates toward zero. 20 gives 68, while -1 gives
    	// 30.2 and prints 30.
    	if (temperatureUnit == TemperatureUnit.FARENHEIT) {
            // Celsius to Fahrenheit
            temperature = (int)(((9.0f * temperature)/5.0f) + 32.0f);    		
    		temperatureStr.append( temperature ).append( CoordinatesFormatter.DEGREE_SYMBOL );
    		unit = "F";
    	}
    	else if (temperatureUnit == TemperatureUnit.CELSIUS) {
    		temperatureStr.append( temperature ).append( CoordinatesFormatter.DEGREE_SYMBOL );
    		unit = "C";
    	}
    	else
    		temperatureStr.append( temperature );
    	
    	if (includeUnits)
    		temperatureStr.append( unit );
    	
    	return temperatureStr.toString();
    }
    
    public void setLengthUnit(LengthUnit lengthUnit) {
         this.lengthUnit = lengthUnit;
    }
    
    // Decimal separator of the locale used for formatting.
    private final char decimalSeparator;

    // Unit used for distances and speeds.
    private LengthUnit lengthUnit;


};
