package com.garmin.android.gncs;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garmin.android.gncs";
  public static final String BUILD_TYPE = "release";
}
