/*
 * Builds a signed GET request for one named remote config and turns the reply into a
 * RemoteConfigResponse. The constructor fixes the target URL once. execute() looks up a cached
 * entry for that URL in ConfigCache and sends its ETag, signs the connection with the OAuth
 * credentials, reads the body and writes 200 replies back to the same cache. hasRequiredConfig
 * lets callers check the credentials before calling execute.
 */
package com.garmin.android.runtimeconfig;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import oauth.OAuth1Credential;
import oauth.OAuthSigner;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;

import org.slf4j.Logger;

class RemoteConfigRequest {

  private static final Logger log = RemoteConfigUtil.createLogger("RemoteConfigRequest");

  private static final String pathFormat = "/system-service/remoteConfig/{0}";

  private final String url;
  private final OAuth1Credential config;

  RemoteConfigRequest(@NonNull String baseUrl,
                      @NonNull String configName,
                      @NonNull OAuth1Credential config) {
    this.url = baseUrl.replaceAll("/$", "") + MessageFormat.format(pathFormat, configName);
    this.config = config;
  }

  RemoteConfigResponse execute() throws IOException {

    HttpURLConnection urlConnection = null;
    BufferedReader reader = null;

    try {

      URL url = new URL(this.url);

      log.debug("execute: " + url);

      urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setDoInput(true);
      urlConnection.setConnectTimeout(30000);
      urlConnection.setReadTimeout(30000);
      urlConnection.setRequestMethod("GET");

      // Validate our cache, but only on GET
      RemoteConfigResponse cached = ConfigCache.getInstance().readEntry(this.url);
      // The cache is keyed by the full request URL. Sending the first ETag as If-None-Match lets
      // the server answer 304 Not Modified instead of resending the body.
      if (cached != null) {
        List<String> etags = cached.headers.get("ETag");
        if ((etags != null) && (etags.size() > 0)) {
          urlConnection.setRequestProperty("If-None-Match", etags.get(0));
        }
      }

      // apply the credentials to the request
      OAuthSigner.sign(urlConnection, config);

      // connect
      urlConnection.connect();

      // check the result
      int responseCode = urlConnection.getResponseCode();

      log.debug("execute: " + responseCode + " [" + "GET" + "] " + this.url);

      // load the result
      RemoteConfigResponse result = new RemoteConfigResponse();
      result.url = this.url;
      result.responseCode = responseCode;
      result.responseMessage = urlConnection.getResponseMessage();
      result.headers = urlConnection.getHeaderFields();

      InputStream inputStream;
      // 2xx and 3xx replies are read from the input stream and everything else from the error
      // stream. getErrorStream may return null, so an empty stream is read instead and the body
      // becomes "".
      if ((responseCode >= 200) && (responseCode < 400)) {
        inputStream = urlConnection.getInputStream();
      } else {
        inputStream = urlConnection.getErrorStream();
        if (inputStream == null) {
          inputStream = new ByteArrayInputStream(new byte[0]);
        }
      }

      reader = new BufferedReader(new InputStreamReader(inputStream));

      String line;
      StringBuilder sb = new StringBuilder();

      // readLine drops line terminators, so a multi-line body is stored as one line with no
      // newlines between the parts.
      while ((line = reader.readLine()) != null) {
        sb.append(line);
      }
      reader.close();
      result.body = sb.toString();

      // write cache for HTTP.OK (200) responses only
      if (responseCode == HttpURLConnection.HTTP_OK) {
        ConfigCache.getInstance().writeEntry(result);
      }

      return result;

    } finally {
      // Closing again here covers the case where reading throws before the close above runs.
      // IOExceptions from connecting or reading still propagate to the caller.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignore) {
        }
      }
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
  }

  /**
   * All four OAuth values must be non-null and non-empty; a null credential object also yields
   * false.
   */
  protected boolean hasRequiredConfig() {
    return (config != null)
        && !TextUtils.isEmpty(config.getConsumerKey())
        && !TextUtils.isEmpty(config.getConsumerSecret())
        && !TextUtils.isEmpty(config.getAccessToken())
        && !TextUtils.isEmpty(config.getAccessTokenSecret());
  }

}
