package com.garmin.android.framework.util;

/**
 * Common build configuration constants available to code.
 * 
 * Build Type: release
 */
public final class BuildInfo {
	/**
	 * All fields are compile-time constants inlined into callers, so changes reach other modules
	 * only when those are rebuilt. IS_DEBUG is not derived from BUILD_TYPE and must be kept in
	 * step by hand.
	 */
	public static final String LIBRARY_PACKAGE = "com.garmin.android.framework.util";
	
	public static final String LEGACY_PACKAGE = "com.garmin.util";
	
	public static final String MODULE_NAME = "util";
	
	/**
	 * This build's version and revision number in x.y.z format.
	 */
	public static final String VERSION_NAME = "2.1.1";
	
	/**
	 * Tracks the type of build used to create this package.
	 */
	public static final String BUILD_TYPE = "release";
	
	/**
	 * True if and only if the build type is "debug".
	 * This boolean is provided as a convenience.
	 * It is equivalent to the string comparison [{@link #BUILD_TYPE} == "debug"].
	 */
	public static final boolean IS_DEBUG = false;

	/**
	 * True if this is a test build.
	 * This boolean is provided as a convenience.
	 */
	public static final boolean IS_TEST_BUILD = false;
}
