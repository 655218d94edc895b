/*
 * Turns epoch-millisecond timestamps into ISO 8601-style text through one shared SimpleDateFormat,
 * which uses the device's default time zone because none is set.
 */
package com.garmin.android.apps.phonelink.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
  @SuppressWarnings("unused")
  private static final String TAG = "z";

  /**
   * Locale.US keeps the digits ASCII whatever the device language.
   */
  private static DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

  public static String formatTimestampToIso8601(long timestamp) {
    Date date = new Date(timestamp);
    String formattedTimestamp = isoFormat.format(date);
    new StringBuilder().append(" .formatTimestampToISO8601(): transformed timestamp: ").append(timestamp).append(" to formatted date : ").append(formattedTimestamp);
    return formattedTimestamp;
  }
}
