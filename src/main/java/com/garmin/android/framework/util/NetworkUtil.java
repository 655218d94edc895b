package com.garmin.android.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extra constants, defines, helper functions for network classes.
 */
public class NetworkUtil {
	/**
	 * Rates are in bytes per second, written as bits per second divided by 8; e.g. WIFI_RATE is
	 * 3000000 / 8 = 375000.
	 */
	public static final int UNKNOWN_RATE = 1;
    /**
     * Used for types with no case below, such as EVDO_0 and EVDO_A.
     */
    public static final int DEFAULT_RATE = 64000;
    public static final int WIFI_RATE = 3000000 / 8;
    public static final int GPRS_RATE = 1000000 / 8;
    public static final int FALLBACK_RATE = 512000 / 8;
    public static final int UMTS_RATE = 1000000 / 8;
    public static final int EDGE_RATE = 100000 / 8;
    public static final int CDMA_RATE = 1000000 / 8;
    public static final int XRTT_RATE = 1000000 / 8;
    public static final int HSDPA_RATE = 1000000 / 8;
    public static final int HSUPA_RATE = 1000000 / 8;
    public static final int HSPA_RATE = 1000000 / 8;
    
    public static enum NetworkType {
    	UNKNOWN, GPRS, EDGE, UMTS, CDMA, EVDO_0, EVDO_A, XRTT, HSDPA, HSUPA, HSPA, WIFI
    }
	
	/**
	 * One matcher is shared and reset by every call with no lock, so calls from different threads
	 * must not overlap. The match is case-sensitive.
	 */
	public static Matcher httpUrlMatcher = Pattern.compile("(https?://).+").matcher("");
	
	/**
	 * @param url  URL without scheme
	 * @return URL with default "http://" scheme added, if needed
	 */
	public static String ensureHttpScheme(String url) {
		if (!httpUrlMatcher.reset(url).matches()) {
			return "http://" + url;
		}
		else {
			return url;
		}
	}
	
	
	/**
	 * Estimates a download time for some number of bytes on the current network
	 * 
	 * @param context  Application context
	 * @param bytes  Bytes to download
	 * @return Estimate of transfer time in ms, or -1 if we don't have a transfer estimate
	 */
	public static long estimateTransferMillis(Context context, long bytes) {
		return estimateTransferMillisFor(context, getCurrentNetworkType(context), bytes);
	}
	
	/**
	 * Estimates a download time for some number of bytes on a specific network type
	 * 
	 * @param context  Application context
	 * @param netType  Network type
	 * @param bytes  Bytes to download
	 * @return Estimate of transfer time in ms, or -1 if we don't have a transfer estimate
	 */
	public static long estimateTransferMillisFor(Context context, NetworkType netType, long bytes) {
	
		long ms = -1;
		// Zero or negative sizes and an UNKNOWN network yield -1.
		if (bytes > 0 && netType != NetworkType.UNKNOWN) {
			
			int eff = DEFAULT_RATE;
            switch (netType) {
                case EDGE:
                    eff = EDGE_RATE;
                    break;
                case GPRS:
                    eff = GPRS_RATE;
                    break;
                case CDMA:
                    eff = CDMA_RATE;
                    break;
                case XRTT:
                    eff = XRTT_RATE;
                    break;
                case UMTS:
                    eff = UMTS_RATE;
                    break;
                case UNKNOWN:
                    eff = UNKNOWN_RATE;
                    break;
                case WIFI:
                    eff = WIFI_RATE;
                    break;
                case HSDPA:
                    eff = HSDPA_RATE;
                    break;
                case HSUPA:
                    eff = HSUPA_RATE;
                    break;
                case HSPA:
                    eff = HSPA_RATE;
                    break;
            }
			
			// Integer division runs before the multiply, so the estimate is in whole seconds:
			// 1000000 bytes on EDGE (12500 B/s) gives 80000 ms, while 100000 bytes on WIFI gives
			// 0.
			ms = (bytes / eff) * 1000;
		}
		
		return ms;		
	}
	
	/**
	 * Do our best to determine network type, network can change at any time.
	 * @param context Application context
	 * @return Current NetworkType of the app
	 */
	public static NetworkType getCurrentNetworkType(Context context) {
		NetworkType type = NetworkType.UNKNOWN;
		
		TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Cellular is checked first, and only while mobile data is connected; unmapped cellular
		// types stay UNKNOWN and fall through to the WiFi check.
		if (tel.getDataState() == TelephonyManager.DATA_CONNECTED) {
			switch (tel.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
				type = NetworkType.GPRS;
                break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				type = NetworkType.EDGE;
                break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				type = NetworkType.CDMA;
                break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				type = NetworkType.EVDO_0;
                break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				type = NetworkType.EVDO_A;
                break;
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				type = NetworkType.XRTT;
                break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				type = NetworkType.UMTS;
                break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				type = NetworkType.HSDPA;
                break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				type = NetworkType.HSUPA;
                break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				type = NetworkType.HSPA;
                break;
			}
		} 
		
		if (type==NetworkType.UNKNOWN) {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// WiFi counts only when cellular gave no type, it is enabled, and connection info is
			// available.
			if (wifi.isWifiEnabled() && wifi.getConnectionInfo()!=null) {
				type = NetworkType.WIFI;
			}
		}
		
		return type;
	}
	
	/**
	 * @return true if the phone is connected to a network. Does not determine internet access.
	 * @param ctx Application context
	 */
	public static boolean isNetworkConnected(Context ctx) {
		if (ctx == null) return false;
		
        ConnectivityManager connManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
	}
	
	/**
	 * @param url URL string
	 * @return true if url is valid
	 */
	public static boolean isValidUrl(String url) {
	    // Null and empty strings fail; Patterns.WEB_URL also accepts URLs without a scheme.
	    return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
	}
	
}
