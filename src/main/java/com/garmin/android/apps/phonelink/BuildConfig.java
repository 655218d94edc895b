package com.garmin.android.apps.phonelink;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garmin.android.apps.phonelink";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "spl";
  public static final int VERSION_CODE = 211110000;
  public static final String VERSION_NAME = "2.11.11";
  public static final String VERSION_SUFFIX = "0";
  public static final boolean IS_CHINA_BUILD = false;
  public static final boolean IS_TEST_BUILD = false;
  public static final boolean IS_BETA_BUILD = false;
}
