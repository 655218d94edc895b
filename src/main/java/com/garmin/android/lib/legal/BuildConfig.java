package com.garmin.android.lib.legal;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.garmin.android.lib.legal";
    public static final String BUILD_TYPE = "release";
}
