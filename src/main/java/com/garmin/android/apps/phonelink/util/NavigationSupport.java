/*
 * Builds a view intent that routes to given coordinates. getNavigationIntent asks
 * isNavigationSupported, which probes the package manager and stores the answer in a static field,
 * then picks a google.navigation URI or a Google Maps web URL. Both builders take coordinates as a
 * preformatted "lat,lon" string plus an optional address, which is URL-encoded.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class NavigationSupport {

	/**
	 * Unknown means no answer has been stored yet, so the next check probes again.
	 */
	public enum NavSupport {
		Unknown,
		Supported,
		NotSupported
	};

	private static NavSupport cachedSupport = NavSupport.Unknown;

	protected static Intent buildMapsIntent(Context context, String coordinates, String address) {
		Intent intent = null;
		Location location = LocationHelper.getLastKnownLocation(context);
		if (location != null) {
			String country = Locale.getDefault().getCountry().toLowerCase();
			StringBuilder to = new StringBuilder();
			if (address != null) {
				to.append(URLEncoder.encode(address));
				to.append("+");
			}
			to.append(String.format(Locale.US, "@%s", coordinates));
			String params = String.format(Locale.US, "http://maps.google.com/maps?gl=%s&daddr=%s&saddr=@%s", country,
					to.toString(), formatCoordinates(location));
			intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(params));
		} else {
			String country = Locale.getDefault().getCountry().toLowerCase();
			StringBuilder to = new StringBuilder();
			if (address != null) {
				to.append(URLEncoder.encode(address));
				to.append("+");
			}
			to.append(String.format(Locale.US, "@%s", coordinates));
			String params = String.format(Locale.US, "http://maps.google.com/maps?gl=%s&q=%s", country, to.toString());
			intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(params));
		}

		return intent;
	}

	protected static Intent buildNavigationIntent(Context context, String coordinates, String address) {
		Intent intent = null;
		StringBuilder sb = new StringBuilder();
		sb.append(String.format(Locale.US, "google.navigation:ll=%s&entry=w", coordinates));
		if (address != null) {
			sb.append(String.format("&title=%s", URLEncoder.encode(address)));
		}
		Uri uri = Uri.parse(sb.toString());

		intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
		return intent;
	}

	public static Intent getNavigationIntent(Context context, String coordinates, String address) {
		Intent intent = null;
		if (isNavigationSupported(context)) {
			intent = buildNavigationIntent(context, coordinates, address);
		} else {
			intent = buildMapsIntent(context, coordinates, address);
		}
		return intent;
	}

	/**
	 * The answer is stored only when a last known location exists, since the probe URI needs real
	 * coordinates. With no location the cache stays Unknown, false is returned and the next call
	 * probes again. Once stored, the answer is never recomputed.
	 */
	public static boolean isNavigationSupported(Context context) {
		if (cachedSupport == NavSupport.Unknown) {
			PackageManager packageManager = context.getPackageManager();
			Location location = LocationHelper.getLastKnownLocation(context);

			if (location != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(String.format(Locale.US, "google.navigation:ll=%s,%s&entry=w",
						Double.toString(location.getLatitude()), Double.toString(location.getLongitude())));
				Uri uri = Uri.parse(sb.toString());
				List<ResolveInfo> activities =
						packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), PackageManager.MATCH_DEFAULT_ONLY);
				cachedSupport = activities.size() > 0 ? NavSupport.Supported : NavSupport.NotSupported;
			}
		}
		return cachedSupport == NavSupport.Supported;
	}

	/**
	 * Locale.US keeps the decimal point a period whatever the device locale, e.g.
	 * 38.90000000,-94.70000000.
	 */
	private static String formatCoordinates(Location location) {
		return String.format(Locale.US, "%.8f,%.8f", location.getLatitude(), location.getLongitude());
	}

}
