package com.garmin.android.framework.util;

/**
 * On-device version of GpsTime.
 */
public class GpsTime {
	
	/**
	 * Number of seconds between GPS and regular Unix Epoch in UTC time
	 */
    public final static long GPS_EPOCH_OFFSET = 631065600L;
    
    /**
     * Converts an epoch value in seconds from the gps epoch time
     * to an epoch value in milliseconds from the universal time epoch
     * 
     * @param gpsTime  GPS time to convert
     * @return UTC epoch in milliseconds
     */
    public static long gpsToMillis(long gpsTime) {
    	// A plain offset, so millisToGps(gpsToMillis(x)) returns x.
    	return (gpsTime + GPS_EPOCH_OFFSET) * 1000L;
    }
    
    /**
     * Converts an epoch value in milliseconds from the universal time epoch
     * to an epoch value in seconds from the gps epoch
     * 
     * @param utcTime time to convert
     * @return GPS epoch
     */
    public static long millisToGps(long utcTime) {
    	// Divides before subtracting, so sub-second milliseconds are dropped; 631065600999 gives
    	// 0.
    	return utcTime / 1000L - GPS_EPOCH_OFFSET;
    }
    
}
