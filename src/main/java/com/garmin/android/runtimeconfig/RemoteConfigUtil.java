/*
 * Shared helpers for the remote config code. They build loggers with a common "RC#" prefix and
 * load key/value defaults from an XML resource into a map sorted by key. They also parse numbers
 * leniently, falling back to a default, and pretty-print JSON for debug output.
 */
package com.garmin.android.runtimeconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;

class RemoteConfigUtil {

  private static final Logger log = createLogger("RemoteConfigUtil");

  /**
   * For example, the name "RemoteConfigUtil" gives the logger "RC#RemoteConfigUtil".
   */
  @NonNull protected static Logger createLogger(@NonNull String name) {
    return LoggerFactory.getLogger("RC#" + name);
  }

  /**
   * This method parses the default config XML, then returns all key-value entries as a map.
   *
   * @param c application context
   * @param resId XML resource id
   * @return a {@link TreeMap} instance that contains all entries from the config XML
   */
  public static @NonNull Map<String, String> loadDefaultConfig(@NonNull Context c, @XmlRes int resId) throws IllegalStateException {
    Map<String, String> params = new HashMap<>();

    XmlResourceParser xrp = c.getResources().getXml(resId);

    try {
      // key and value survive across parser events until both have been seen; then the pair is
      // stored and both are reset. A later duplicate key overwrites the earlier value, and a key
      // followed by another key before any value is replaced.
      String key = null;
      String value = null;
      while (xrp.getEventType() != XmlPullParser.END_DOCUMENT) {
        if (xrp.getEventType() == XmlResourceParser.START_TAG) {
          String name = xrp.getName();
          if (name.equals("key")) {
            key = xrp.nextText();
          } else if (name.equals("value")) {
            value = xrp.nextText();
          }
        }
        if ((key != null) && (value != null)) {
          params.put(key, value);
          key = null;
          value = null;
        }
        // nextText leaves the parser on the END_TAG, so next() then moves on to the following
        // event.
        xrp.next();
      }
      // need to return sorted map, so convert HashMap to TreeMap here
      return new TreeMap<>(params);
    } catch (Exception e) {
      log.error("parseDefaultConfigAsMap", e);
      // Any failure while parsing is logged and rethrown as IllegalStateException, so callers get
      // no partial map.
      throw new IllegalStateException(e);
    }
  }

  public static double parseDouble(@NonNull String key, @Nullable String value, double defaultValue) {
    try {
      // requireNonNull turns a null value into an exception, so null and unparsable text both
      // return defaultValue, e.g. "1.5" gives 1.5 and "abc" gives the default.
      return Double.parseDouble(Objects.requireNonNull(value));
    } catch (Exception e) {
      log.warn("failed to parse [" + key + ": " + value + "] as double");
      return defaultValue;
    }
  }

  public static long parseLong(@NonNull String key, @Nullable String value, long defaultValue) {
    try {
      // Long.parseLong rejects decimals, so "12" gives 12 but "1.5" falls back to defaultValue.
      return Long.parseLong(Objects.requireNonNull(value));
    } catch (Exception e) {
      log.warn("failed to parse [" + key + ": " + value + "] as long");
      return defaultValue;
    }
  }

  public static @NonNull String prettyPrintJson(@NonNull String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    try {
      // Objects and arrays are re-serialised with a three-space indent. Scalar JSON values such as
      // numbers or quoted strings fall through and are returned unchanged.
      Object json = new JSONTokener(str).nextValue();
      if (json instanceof JSONObject) {
        return ((JSONObject)json).toString(3);
      } else if (json instanceof JSONArray) {
        return ((JSONArray)json).toString(3);
      }
    } catch (JSONException e) {
      // mark the input string as invalid JSON
      return "!!! BAD JSON STRING !!!\n\n" + str;
    }
    return str;  // return original string
  }

}
