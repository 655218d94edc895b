/*
 * Static helpers that gather identifying values for queries: settings from the default
 * SharedPreferences with string-resource fallbacks, the package version, the build model and OS
 * release, and telephony identifiers read through TelephonyManager. Telephony values are cached in
 * static fields, so the first value read is reused for every later call in the process, whatever
 * Context is passed. A static debug flag is also kept here and read and written through its
 * accessor pair.
 */
package com.garmin.android.obn.client.garminonline.query;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.garmin.android.obn.client.AppResources;

public class DeviceInfo {

    /**
     * Process-wide; read by isDebugEnabled and changed only by setDebugEnabled.
     */
    private static boolean debugEnabled;

    /** The OBN app ID. */
    public static final String getAppId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("app_id", context.getString(AppResources.StringIds.defaultAppId));
    }

    /** The OBN application version. */
    public static final String getAppVersion(Context context) {
        String appVersionName = null;
        try
        {
            // Flag 0 asks for no extra package details, since only versionName is used; a missing
            // package or a null versionName falls through to the resource default below.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = pInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {}
        
        // unlikely, return a default:
        if(appVersionName == null) {
            appVersionName = context.getString(AppResources.StringIds.defaultAppVersion);
        }
        
        return appVersionName;
    }

    /**
     * The map set code, left-padded with a zero to at least two characters.
     */
    public static final String getMapSet(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        StringBuilder mapSet = new StringBuilder(prefs.getString("map_set", context.getString(AppResources.StringIds.defaultMapSet)));
        // Only one zero is prepended, so a one-character code like "5" becomes "05" and longer
        // codes pass through unchanged.
        if (mapSet.length() < 2) {
            mapSet.insert(0, "0");
        }
        return mapSet.toString();
    }
    
    public static final String getServerUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("obn_server", context.getString(AppResources.StringIds.defaultObnServer));
    }

    /** The device model. */
    public static final String getDeviceModel() {
        return Build.MODEL;
    }
    
    private static TelephonyManager getTelephonyManager(Context context) {
    	return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
    private static String cachedDeviceId;
    /** The device ID, or {@code null} if it cannot be read. */
    public static final String getDeviceId2(Context context) {
    	// A failed read returns null without caching, and a null from getDeviceId leaves the cache
    	// empty, so either case is retried on the next call.
    	if (cachedDeviceId == null) {
    		try {
    			cachedDeviceId = getTelephonyManager(context).getDeviceId();
    		}
    		catch (Exception ignore) {
    			return null;
    		}
    	}
        return cachedDeviceId;
    }

    private static String cachedSubscriberId;
    public static final String getSubscriberId2(Context context) {
    	// Caches like getDeviceId2: failures and null values are retried on the next call.
    	if (cachedSubscriberId == null) {
    		try {
    			cachedSubscriberId = getTelephonyManager(context).getSubscriberId();
    		}
    		catch (Exception ignore) {
    			return null;
    		}
    	}
    	return cachedSubscriberId;
    }

    private static String cachedPhoneNumber;
    public static final String getPhoneNumber(Context context) {
    	if (cachedPhoneNumber == null) {
    		try {
    			cachedPhoneNumber = getTelephonyManager(context).getLine1Number();
    		}
    		catch (Exception ignored) {
    			// Unlike the other telephony getters, a failure is cached as an empty string, so
    			// after a failure the lookup is never repeated.
    			cachedPhoneNumber = "";
    		}
    	}
    	return cachedPhoneNumber;
    }

    /** The native OS version. */
    public static final String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }
    
    /** The OBN client version. */
    public static final String getClientVersion() {
        // Fixed string, not read from the package as getAppVersion is.
        return "1.0.0";
    }
    
    public static boolean isDebugEnabled() {
		return debugEnabled;
	}
    public static void setDebugEnabled(boolean enabled) {
   		debugEnabled = enabled;
   	}
}
