package com.garmin.android.framework.util;

/**
 * Concrete definitions and values for float-related ranges.
 */
public class FloatLimits {
	/** A large value that can fit into a float range, but is large enough to avoid casual overlap. */
	public static final float LARGE_VALUE = 1e25f;
}
