/*
 * Sorts places by the ascending float stored under DISTANCE_KEY in their extras; a missing key
 * reads as 0.0f.
 */
package com.garmin.android.framework.util.location;

import androidx.annotation.NonNull;

import java.util.Comparator;

/**
 * Comparator to compare distance between two Place2 objects.
 */
public class DistanceComparator implements Comparator<Place2> {
	
    public static final String DISTANCE_KEY = "com.garmin.android.location.DistanceComparator.distance";

    @Override
	public int compare(@NonNull Place2 arg0, @NonNull Place2 arg1) {
		float distance0 = arg0.getExtras().getFloat(DISTANCE_KEY);
		float distance1 = arg1.getExtras().getFloat(DISTANCE_KEY);
		
		// A NaN distance is neither smaller nor larger, so it compares equal to any value.
		if (distance0 < distance1) {
			return -1;
		}
		else if (distance0 > distance1) {
			return 1;
		}
		else {
			return 0;
		}
	}

}
