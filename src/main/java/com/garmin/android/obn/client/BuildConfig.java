package com.garmin.android.obn.client;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garmin.android.obn.client";
  public static final String BUILD_TYPE = "release";
}
