package com.garmin.android.framework.util;

import android.content.Context;

/**
 * Provides methods to convert device units to and from various formats/metricts.
 */
public class DisplayUtil {
	
	/**
	 * Converts from DP unit to PX unit
	 * @param context Application context
	 * @param dp number of DP units
	 * @return Equivalent PX units for DP unit, or -1 is conversion failed
	 */
	public static int dpToPx(Context context, int dp) {
		if (context != null) {
	    	// The cast truncates: 3 dp at density 1.5 is 4.5, returned as 4. A negative dp can
	    	// also give -1.
	    	return (int) (dp * context.getResources().getDisplayMetrics().density);
	    } else {
	    	return -1;
	    }
	}
	
	/**
	 * Converts from SP unit to PX unit
	 * @param context Application context
	 * @param sp number of SP units
	 * @return Equivalent PX units for SP unit, or -1 is conversion failed
	 */
	public static int spToPx(Context context, int sp) {
		if (context != null) {
	    	// scaledDensity includes the user's font size setting.
	    	return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity);
	    } else {
	    	return -1;
	    }
	}

}
