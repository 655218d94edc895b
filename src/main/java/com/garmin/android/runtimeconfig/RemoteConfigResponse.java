/*
 * Holds one HTTP reply: URL, status code, message, headers and body.
 */
package com.garmin.android.runtimeconfig;

import java.util.List;
import java.util.Map;

class RemoteConfigResponse {

  String url;
  int responseCode;
  String responseMessage;
  Map<String, List<String>> headers;
  String body;

}
