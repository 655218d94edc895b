package com.garmin.android.gncs.settings;

import android.content.pm.PackageInfo;

/**
 *	Simple wrapper of a package and its display name, used for sorting by name.
 */
public class AppEntry implements Comparable<AppEntry> {
	
	/**
	 * Ordering uses displayName only; packageInfo plays no part.
	 */
	public PackageInfo packageInfo;
	public String displayName;

	/**
	 * @param packageInfo Package info of the application for this entry.
	 * @param label Descriptive name of the application for this entry.
	 */
	public AppEntry(PackageInfo packageInfo, String label) {
		this.packageInfo = packageInfo;
		displayName = label;
	}

	@Override
	public int compareTo(AppEntry another) {
		// Plain String ordering, case-sensitive, so "Zoo" sorts before "apple". A null displayName
		// throws.
		return displayName.compareTo(another.displayName);
	}
}
