package com.garmin.android.framework.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

/**
 * Helper class, for converting/looking up package names with activity and intents.
 */
public class PackageLookup {
	
	/**
	 * Intent extra keys; sender and receiver must use the same strings.
	 */
	public static final String EXTRA_MIME_TYPE = "mimetype";
	public static final String EXTRA_DOWNLOAD_SIZE = "downloadsize";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_CONTENT_ID = "contentid";
	public static final String EXTRA_CONTENT_TYPE = "contenttype";
	
	public static ComponentName findActivityComponent(Context context, String appName, String activityName) {
		
		try {
			// Under package visibility rules, a package not visible to this app throws
			// NameNotFoundException and is reported as absent.
			PackageInfo info = context.getPackageManager().getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
			if(info == null || info.activities == null) {
				return null;
			}

			for(ActivityInfo act : info.activities) {
				// Suffix match on the fully qualified name; the first match in the array wins, so
				// "MainActivity" also matches a name ending in "OtherMainActivity".
				if(act.name.endsWith(activityName)) {
					return new ComponentName(appName, act.name);
				}
			}
			return null;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
	
	public static ActivityInfo findActivityInfo(Context context, String appName, String activityName) {
		
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
			if(info == null || info.activities == null) {
				return null;
			}

			for(ActivityInfo act : info.activities) {
				if(act.name.endsWith(activityName)) {
					// Same suffix rule and first-match order as findActivityComponent.
					return act;
				}
			}
			return null;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
	
	/**
	 * Retrieve activity meta data
	 * @param context application context
	 * @param packageName package name
	 * @param activityName activity name
	 * @return metadata bundle
	 */
	public static Bundle getActivityMetaData(Context context, String packageName, String activityName ) {
	    try {
	        PackageManager packageManager = context.getPackageManager();
	        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	        if(packageInfo.activities == null) {
	            return null;
	        }
	        for(ActivityInfo activityInfo : packageInfo.activities) {
	            if(activityInfo.name.endsWith(activityName)) {
	                ComponentName componentName = new ComponentName(packageInfo.packageName, activityInfo.name);
	                // A second lookup is needed because the GET_ACTIVITIES result has no metaData;
	                // an activity without metadata is skipped and the scan goes on.
	                ActivityInfo result = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
	                if(null != result.metaData) {
	                    return result.metaData;
	                }
	            }
	        }
	    }
	    catch (PackageManager.NameNotFoundException e) {
	    	// no package found with the given name
	    }
	    return null;
	}
	
	/**
	 * Returns the component for a DownloadActivity belonging to the given package
	 * @param context Application context
	 * @param appName Name of the application
	 * @return Component name of the download activity
	 */
	public static ComponentName findDownloadActivity(Context context, String appName) {
		// Matches any activity whose name ends in DownloadActivity; null if there is none or the
		// package is missing.
		return findActivityComponent(context, appName, "DownloadActivity");
	}
	
	/**
	 * Get intent to launch an app
	 * @param context Application context
	 * @param appName Name of the application to launch
	 * @return Intent to launch app
	 */
	public static Intent getLaunchIntent(Context context, String appName) {
		PackageManager pm = context.getPackageManager();
		Intent launch = new Intent(Intent.ACTION_MAIN, null);
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		// Scans every launcher activity on the device and takes the first one from appName; null
		// if it has none.
		List<ResolveInfo> list = pm.queryIntentActivities(launch, 0);
		
		for (int i = 0; i < list.size(); i++) {
			ResolveInfo info = list.get(i);
			if (info.activityInfo.packageName.equals(appName)) {
				launch = new Intent(Intent.ACTION_MAIN);
				launch.addCategory(Intent.CATEGORY_LAUNCHER);
				// NEW_TASK lets the intent start from a non-activity context; RESET_TASK_IF_NEEDED
				// makes it act like a launch from the home screen.
				launch.setFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK |
						Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				launch.setComponent(new ComponentName(
						info.activityInfo.packageName,
	                    info.activityInfo.name));
				return launch;
			}
		}
		return null;
	}
	
	/**
	 * Get component info for a main activity belonging to the given package
	 * @param context Application context
	 * @param appName Name of the application
	 * @return Component name of the main activity
	 */
	public static ComponentName findMainActivity(Context context, String appName) {
		return findActivityComponent(context, appName, "MainActivity");
	}
	
	/**
	 * Get intent to about page for apk
	 * @param context Application context
	 * @param appName Name of the application
	 * @return Info intent head to about page
	 */
	public static Intent getInfoIntent(Context context, String appName) {
		PackageManager pm = context.getPackageManager();
		Intent launch = new Intent(Intent.ACTION_MAIN, null);
		launch.addCategory(Intent.CATEGORY_INFO);
		// Same lookup as getLaunchIntent, but for activities in CATEGORY_INFO.
		List<ResolveInfo> list = pm.queryIntentActivities(launch, 0);
		
		for (int i = 0; i < list.size(); i++) {
			ResolveInfo info = list.get(i);
			if (info.activityInfo.packageName.equals(appName)) {
				launch = new Intent(Intent.ACTION_MAIN);
				launch.addCategory(Intent.CATEGORY_INFO);
				launch.setFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK |
						Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				launch.setComponent(new ComponentName(
						info.activityInfo.packageName,
	                    info.activityInfo.name));
				return launch;
			}
		}
		return null;
	}
	
	/**
	 * Return true if the given package is installed
	 * @param context Application context
	 * @param appName Name of the application
	 * @return true if apk is already installed
	 */
	public static boolean isPackageInstalled(Context context, String appName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
			// A missing package throws NameNotFoundException, which falls through to false.
			if(info != null) {
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// not installed
		}
		return false;
	}
}
