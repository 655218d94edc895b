package com.garmin.android.gncs;

/**
 * Empty placeholder class.
 */
public final class PlaceholderL {
}
