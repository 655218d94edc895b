package com.garmin.android.framework.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Helper class, used to create unique installation IDs.
 * Also contains helper methods for interacting with other apps.
 */
public class Installation {

	/**
	 * The ID file name inside the app's private files directory; changing it makes existing
	 * installs generate a new ID.
	 */
	private static final String FILE_NAME = "INSTALLATION";
	/**
	 * Cached for the life of the process; after the first call the context argument is no longer
	 * consulted.
	 */
	private static String installationId;

	/**
	 * @return Unique installation ID for this context.
	 */
	public synchronized static String getInstallationId(Context context) {
		// The method is synchronized, so two first calls cannot both find the file missing and
		// write different IDs.
		if (installationId == null) {
			// Stored in private app storage, so the ID lasts until app data is cleared or the app
			// is removed.
			File installation = new File(context.getFilesDir(), FILE_NAME);
			try {
				if (!installation.exists())
					writeInstallationFile(installation);
				installationId = readInstallationFile(installation);
			} catch (Exception e) {
				// Any I/O failure is rethrown unchecked and leaves the cache null, so the next
				// call tries again.
				throw new RuntimeException(e);
			}
		}
		return installationId;
	}

	private static String readInstallationFile(File installation) throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		// Decoded with the platform default charset; a UUID string is ASCII, so it reads back
		// unchanged.
		return new String(bytes);
	}

	private static void writeInstallationFile(File installation) throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		String id = UUID.randomUUID().toString();
		out.write(id.getBytes());
		out.close();
	}
	
	public enum AppEnum {
		GARMIN_CONNECT_MOBILE("Garmin Connect Mobile", "com.garmin.android.apps.connectmobile"),
		GARMIN_GOLF("Garmin Golf", "com.garmin.android.apps.golf"),
		GARMIN_DIVE("Garmin Dive", "com.garmin.android.apps.dive"),
		GARMIN_VIRB("Garmin VIRB", "com.garmin.android.apps.virb"),
		GARMIN_CONNECT_IQ("Connect IQ", "com.garmin.connectiq"),
		GARMIN_DEZL("Garmin dēzl", "com.garmin.android.driveapp.dezl"),
        AB_SYNAPSE_GARMIN("AB Synapse - Garmin", "com.ab.garmin.tactix"),
        FACEBOOK("Facebook", "com.facebook.katana"),
        TWITTER("Twitter", "com.twitter.android"),
        STRAVA("Strava", "com.strava");	
		
		private String displayName;
		private String packageName;
		
		AppEnum(String displayName, String packageName) {
			this.displayName = displayName;
			this.packageName = packageName;
		}
		
		public String getDisplayName() {
			return displayName;
		}
		
		public String getPackageName() {
			return packageName;
		}
	}
	
	/**
	 * Check and see if we have the app installed.
	 * @param app app to check for
	 * @param context context to use for check, usually current Activity
	 * @return true if we have app installed, false if not
	 */
	public static boolean isAppInstalled(@NonNull AppEnum app, @NonNull Context context) {
		try {
			// Under package visibility rules, a package not visible to this app is reported as not
			// installed.
			context.getPackageManager().getApplicationInfo(app.getPackageName(), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	/**
	 * Attempt to open the app in the Play Store. If the Play Store is not installed,
	 * it will instead open a browser window with for the app.
	 * @param app app to check for
	 * @param context context to use for check, usually current Activity
	 */
	public static void openAppStore(@NonNull AppEnum app, @NonNull Context context) {
		// The @NonNull annotations are not enforced at runtime, hence these explicit checks.
		if(app == null) {
			throw new IllegalArgumentException("AppEnum is null");
		}
		
		if(context == null) {
			throw new IllegalArgumentException("Context is null");
		}
		
		// The market scheme needs the store app; with no handler, the https page opens in a
		// browser.
		String url = "market://details?id=" + app.getPackageName();
		String backupUrl = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
		try {
		    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
		    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(backupUrl)));
		}
	}
}
