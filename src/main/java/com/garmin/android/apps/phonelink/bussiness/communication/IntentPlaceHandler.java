/*
 * Turns incoming Android intents (geo: text, view links with query parameters, shared plain text,
 * shared web links) into Place objects for a PlaceCallback, and sends a chosen place to a
 * connected device over Bluetooth. handleLaunchIntent is the entry point: shared text containing
 * "http" goes through handleSharedText and fetchCoordinatesFromUrl, which download the page, scan
 * it for coordinates and fall back to handleIntent; everything else goes straight to handleIntent,
 * which chooses between geo parsing, daddr geocoding, query building and geocoding of free text.
 * Results reach the callback either at once or later from GeocoderTask and AsyncTask completions.
 * sendPlace stores the place as a favorite, then sendToDevice waits for a response broadcast,
 * guarded by a five-second timeout on the single handler that the lazily created instance owns.
 */
package com.garmin.android.apps.phonelink.bussiness.communication;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.client.RouteSender;
import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.apps.phonelink.util.GeocoderTask;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.location.Place.PlaceType;
import app.place.attributes.PlaceAddressAttributes;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class IntentPlaceHandler {

   private static final String TAG = IntentPlaceHandler.class.getSimpleName();

   /**
    * Message code shared by the timeout message and the receiver-release message, so one
    * removeMessages call with this code cancels both.
    */
   private static final int MESSAGE_TIMEOUT = 1001;

   /**
    * Five seconds (1000 * 5 ms) to wait for the device response after routes are sent.
    */
   private static final long TIMEOUT_MS = 1000 * 5;

   /**
    * Text searched for in a downloaded page; coordinates are looked for in the 1000 characters
    * that follow it.
    */
   private static final String SPOTLIGHT_MARKER = "spotlight";

   /**
    * Upper-case prefix that parseGeoUri puts on coordinate results, letting handleIntent tell them
    * apart from decoded q= search text.
    */
   private static final String GEO_FORMAT = "GEO:%s";

   private static final String MIME_TEXT_PLAIN = "text/plain";

   /**
    * Created on the first getInstance call; the constructor builds the handler, so it binds to the
    * Looper of the thread making that first call.
    */
   private static IntentPlaceHandler instance;

   private final Handler handler;

   private IntentPlaceHandler() {
      // Handles only the timeout message: it clears the callback's places and shows the send
      // error. Messages carrying a Runnable are dispatched to the Runnable instead of this
      // callback, so the release message with the same code never shows a second toast.
      handler = new Handler(new Handler.Callback() {
         @Override
         public boolean handleMessage(final Message message) {
            if (message.what == MESSAGE_TIMEOUT) {
               final Object obj = message.obj;
               if (obj != null && obj instanceof PlaceCallback) {
                  ((PlaceCallback) obj).onPlacesCleared();
               }
               Toast.makeText(GarminMobileApplication.getAppContext(), R.string.dds_error_sending_to_logos,
                     Toast.LENGTH_SHORT).show();
            }
            // Returning false lets Handler.handleMessage run after this callback.
            return false;
         }
      });
   }

   /**
    * Stores the place in the favorites table before sendToDevice triggers the route transfer;
    * syncRemotely picks insertPlace with its extra flag, otherwise upsertPlace.
    */
   private void saveFavorite(final Place place, final boolean syncRemotely) {
      final FavoriteLocationTable favoritesTable =
            ((FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class));
      if (syncRemotely) {
         favoritesTable.insertPlace(place, true, true);
      }
      else {
         favoritesTable.upsertPlace(place, true);
      }
   }

   /**
    * Reads the daddr parameter from the intent's data string, or returns null when there is no
    * data string or no such parameter. A string with spaces is first passed through
    * LocationParser.encodeQueryParams so that parseQueryString sees it as one query string.
    */
   private String getDaddrFromIntent(final Intent intent) {
      String stringQuery = intent.getDataString();
      if (stringQuery != null) {
         stringQuery = stringQuery.trim();

         if (stringQuery.indexOf(" ") != -1) {
            final String encoded = LocationParser.encodeQueryParams(stringQuery);
            stringQuery = encoded;
         }
         final Map<String, String> params = HttpRequest.parseQueryString(stringQuery, "UTF-8");
         return params.get("daddr");
      }
      return null;
   }

   /**
    * Builds a coordinate Place from a query string or a bare "lat,lon" pair. When parseQueryString
    * finds parameters, sll, then ll, then q is used and the raw split below is never reached; when
    * the map is empty, the raw value is split instead. Either way exactly two comma-separated
    * numbers are required, e.g. "37.33, -122.03" gives latitude 37.33 and longitude -122.03, and
    * the name comes from getDescription2. Any parse failure returns null.
    */
   private Place parseCoordinatePlace(final String value) {
      Place place = null;
      String[] coordinates;
      final Map<String, String> params = HttpRequest.parseQueryString(value.toString(), "utf-8");
      if (!params.isEmpty()) {
         String coordinatesString = params.get("sll");
         if (coordinatesString == null) {
            coordinatesString = params.get("ll");
         }

         if (coordinatesString == null) {
            coordinatesString = params.get("q");

            if (coordinatesString != null) {
               // Remove the name if present, ex ("Cupertino").
               if (coordinatesString.contains("(") && coordinatesString.contains(")")) {
                  coordinatesString = coordinatesString.substring(0, coordinatesString.indexOf("("));
               }
            }
         }

         if (coordinatesString != null) {
            coordinates = coordinatesString.split(",");
            // A single number or three values such as lat,lon,alt are rejected here and null is
            // returned.
            if (coordinates == null || coordinates.length != 2) {
               return place;
            }
            else {
               try {
                  final double latitude = Double.valueOf(coordinates[0].trim());
                  final double longitude = Double.valueOf(coordinates[1].trim());
                  final PndLocationItem location = new PndLocationItem(PlaceType.COORDINATE, latitude, longitude);
                  location.setName(location.getDescription2(GarminMobileApplication.getAppContext()));
                  place = location;
               }
               catch (final NumberFormatException ex) {
                  place = null;
               }
               return place;
            }
         }
         else {
            // The map had parameters but none of sll, ll or q, so null is returned without trying
            // the raw split.
            return place;
         }

      }

      // Reached only when parseQueryString returned an empty map.
      coordinates = value.split(",");
      if (coordinates == null || coordinates.length != 2) {
         return place;
      }
      else {
         try {
            final double latitude = Double.valueOf(coordinates[0].trim());
            final double longitude = Double.valueOf(coordinates[1].trim());
            final PndLocationItem location = new PndLocationItem(PlaceType.COORDINATE, latitude, longitude);
            location.setName(location.getDescription2(GarminMobileApplication.getAppContext()));
            place = location;
         }
         catch (final NumberFormatException ex) {
            place = null;
         }
         return place;

      }
   }

   /**
    * Keeps the text before the first "http", so "Cafe Roma http..." becomes "Cafe Roma " and text
    * that starts with "http" becomes an empty string.
    */
   private String trimBeforeHttp(final String input) {
      if (input.contains("http")) {
         return input.split("http")[0];
      }
      return input;
   }

   /**
    * With a callback this calls onLoadStarted instead of showing anything; only when there is no
    * callback does the user see the not-found toast.
    */
   private void notifyNoPlace(final PlaceCallback callback) {
      if (callback != null) {
         callback.onLoadStarted();
      }
      else {
         Toast.makeText(GarminMobileApplication.getAppContext(), R.string.location_not_found, Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Returns "http" plus the piece after the first "http", so a link starting with "https" keeps
    * its "s" and anything after a second "http" in the text is cut off. Text without "http" is
    * returned unchanged.
    */
   private String extractHttpUrl(final String input) {
      if (input.contains("http")) {
         final String[] split = input.split("http");
         return "http" + split[1];
      }
      return input;
   }

   /**
    * Geocodes free text in the background and names the first result after the query. Empty or
    * null results go to notifyNoPlace; a null query starts nothing and the callback hears nothing.
    */
   @SuppressWarnings("deprecation")
   private void geocodeAddress(final String query, final PlaceCallback callback) {
      if (query != null) {
         final GeocoderTask task = new GeocoderTask(GarminMobileApplication.getAppContext()) {

            @Override
            protected void onPostExecute(final List<Address> results) {
               // Only the first address is used, even when the geocoder returns several.
               if (results != null && results.size() > 0) {
                  final Address address = results.get(0);
                  final Place place = new Place(PlaceType.COORDINATE, address.getLatitude(), address.getLongitude());
                  place.setName(query);
                  if (callback != null) {
                     callback.onPlaceSelected2(place);
                  }
               }
               else {
                  notifyNoPlace(callback);
               }
            }

         };

         task.execute(new String[] { query });
      }
   }

   /**
    * Geocodes a search string; one result becomes a single place named by the title, or by the
    * query when the title is empty, while several results become an unnamed list, each carrying
    * its address attributes, passed to onPlacesLoaded. A single null result produces no callback.
    */
   @SuppressWarnings("deprecation")
   private void geocodeQuery(final String query, final PlaceCallback callback, final String title) {
      if (query != null) {
         final GeocoderTask task = new GeocoderTask(GarminMobileApplication.getAppContext()) {

            @Override
            protected void onPostExecute(final List<Address> results) {
               if (results != null && results.size() > 0) {
                  if (results.size() == 1) {
                     final Address firstResult = results.get(0);
                     if (firstResult != null) {
                        final Place place =
                              new Place(PlaceType.COORDINATE, firstResult.getLatitude(), firstResult.getLongitude());
                        place.setName(!TextUtils.isEmpty(title) ? title : query);
                        if (callback != null) {
                           callback.onPlaceSelected2(place);
                        }
                     }
                  }
                  else {
                     final ArrayList<Place> places = new ArrayList<Place>();
                     for (final Address address : results) {
                        if (address != null) {
                           final Place place = new Place(PlaceType.COORDINATE, address.getLatitude(), address.getLongitude());
                           PlaceAddressAttributes.setAddress(place, address);
                           places.add(place);
                        }
                     }
                     if (callback != null) {
                        callback.onPlacesLoaded(places);
                     }

                  }
               }
               else {
                  notifyNoPlace(callback);
               }
            }

         };
         task.execute(new String[] { query });
      }
   }

   /**
    * Downloads the page at url in the background and looks for a coordinate pair in the HTML; any
    * failure to download or parse falls back to handleIntent on the original intent. The intent
    * must carry extras, because EXTRA_SUBJECT is read from them here and later becomes the place
    * name.
    */
   private void fetchCoordinatesFromUrl(final String url, final Intent intent, final PlaceCallback callback,
         final Context context) {

      final Bundle extras = intent.getExtras();
      final String subject = extras.getString(Intent.EXTRA_SUBJECT);

      new AsyncTask<String, Void, String>() {

         @SuppressWarnings("deprecation")
         @Override
         protected String doInBackground(final String... params) {
            String pageContent = null;
            final HttpClient client = new DefaultHttpClient();
            // The URL is trimmed because the shared text can carry trailing whitespace or line
            // breaks after the link.
            final HttpGet request = new HttpGet(params[0].trim());

            // An IOException returns null, which onPostExecute treats as "nothing to parse" and
            // hands back to handleIntent.
            try {
               final HttpResponse response = client.execute(request);
               pageContent = EntityUtils.toString(response.getEntity());
               return pageContent;
            }
            catch (final IOException ex) {
               return null;
            }
         }

         @Override
         protected void onPostExecute(final String pageContent) {
            Place place = null;
            String coordinates = null;

            if (pageContent == null) {
               handleIntent(intent, context, callback);
               return; // exit, there's nothing to parse.
            }

            final int spotLightLoc = pageContent.indexOf(SPOTLIGHT_MARKER);
            // A marker at index 0 is not greater than 0, so that page takes the alternative branch
            // below.
            if (spotLightLoc > 0) {
               int end;
               // Limits the search window to 1000 characters after the marker, or up to the end of
               // a shorter page.
               if (pageContent.length() > spotLightLoc + 1000) {
                  end = spotLightLoc + 1000;
               }
               else {
                  end = pageContent.length();
               }
               final String smallChunkAfterSpotlight = pageContent.substring(spotLightLoc, end);
               // Matches two decimal numbers separated by a comma, the second followed by "]"; for
               // "[37.33, -122.03]" the match is "37.33, -122.03]" and the next line drops the
               // closing bracket.
               final String regex = "([+-]?\\d+\\.\\d+)\\s*,\\s*([+-]?\\d+\\.\\d+\\])";
               final Pattern p = Pattern.compile(regex);
               final Matcher m = p.matcher(smallChunkAfterSpotlight);
               if (m.find()) {
                  coordinates = m.group();
                  coordinates = coordinates.substring(0, coordinates.length() - 1);
               }
            }
            else {
               // Alternative solution to extract coordinates
               final String latLonRegex = "null\\s*,\\s*([+-]?\\d+\\.\\d+)\\s*,\\s*([+-]?\\d+\\.\\d+\\])";
               final Pattern p = Pattern.compile(latLonRegex);
               final Matcher m = p.matcher(pageContent);
               if (m.find()) {
                  coordinates = m.group();
                  coordinates = coordinates.substring(5, coordinates.length() - 1);
               }
            }

            if (coordinates != null) {
               place = parseCoordinatePlace(coordinates);
               if (place != null) {
                  // The shared subject, when present, replaces the name generated from the
                  // coordinates.
                  if (subject != null) {
                     place.setName(subject);
                  }
                  if (callback != null) {
                     callback.onPlaceSelected2(place);
                  }
               }
               else {
                  // Coordinates were found but did not parse, so the intent is handled as ordinary
                  // shared text instead.
                  handleIntent(intent, context, callback);
               }

            }
            else {
               handleIntent(intent, context, callback);
            }
         }
      }.execute(url);
   }

   /**
    * Lazily creates the single instance; there is no locking, so callers are expected to use it
    * from one thread.
    */
   public static IntentPlaceHandler getInstance() {
      if (instance == null) {
         instance = new IntentPlaceHandler();
      }
      return instance;
   }

   /**
    * Returns the first clip item's text up to any "http", or null when there is no clip, no items
    * or no text. ClipData needs Honeycomb, hence the target annotation.
    */
   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   private String getTextFromClip(final ClipData clip) {
      if (clip != null && clip.getItemCount() > 0) {
         if (clip.getItemAt(0).getText() != null) {
            return trimBeforeHttp(clip.getItemAt(0).getText().toString());
         }
      }
      return null;
   }

   /**
    * For "geo:0,0?q=..." returns the URL-decoded text after "q=", which is a place search; for any
    * other geo: text returns the coordinates behind the "GEO:" prefix, e.g. "geo:37.33,-122.03"
    * gives "GEO:37.33,-122.03". The prefix checks ignore case; "geo:0,0" without "q=" and non-geo
    * text return null.
    */
   private String parseGeoUri(final String geoUri) {
      if (geoUri.toLowerCase().startsWith("geo:0,0")) {
         final int indexOfQ = geoUri.indexOf("q=");
         if (indexOfQ > 0) {
            // Everything after "q=" is taken, including any later parameters.
            final String query = geoUri.substring(indexOfQ + 2).trim();
            if (query.indexOf(" ") != -1) {
               return URLDecoder.decode(query.replaceAll(" ", "+"));
            }
            return URLDecoder.decode(query);
         }
      }
      else if (geoUri.toLowerCase().startsWith("geo:")) {
         return String.format(GEO_FORMAT, geoUri.substring("geo:".length(), geoUri.length()));
      }
      return null;
   }

   /**
    * Accepts a geo: URI's coordinates only when both latitude and longitude are non-zero, so a
    * point on the equator or the prime meridian falls through to the q search. Otherwise q is read
    * as a query parameter for hierarchical URIs, or from the part after "?" for opaque ones, and
    * geocoded. The callback is used without a null check.
    */
   private boolean handleGeoUri(final Uri uri, final PlaceCallback callback, final String title) {
      if (uri == null) {
         return false;
      }

      final String schemeSpecificPart = uri.getSchemeSpecificPart();
      final String[] params = schemeSpecificPart.split("\\?");

      final Location location = LocationParser.parseLocationWithAltitude(params[0]);
      if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0) {
         final Place place = new Place(PlaceType.COORDINATE, location.getLatitude(), location.getLongitude());
         place.setName(title);
         callback.onPlaceSelected2(place);
         return true;
      }

      String query = "";
      if (uri.isHierarchical()) {
         query = uri.getQueryParameter("q");
      }
      else {
         if (params.length >= 2 && params[1].contains("q")) {
            // Drops the first two characters, taking the part to start with "q=".
            query = params[1].substring(2);
         }
      }

      if (!TextUtils.isEmpty(query)) {
         geocodeQuery(query, callback, title);
         return true;
      }

      return false;
   }

   /**
    * Sends geo-scheme URIs to handleGeoUri and all others to handleQueryParams, returning true
    * when either one produced or started a result.
    */
   private boolean handleUri(final Uri uri, final PlaceCallback callback, final String title) {
      if (uri == null) {
         return false;
      }
      if (!TextUtils.isEmpty(uri.getScheme()) && uri.getScheme().startsWith("geo:")) {
         if (handleGeoUri(uri, callback, title)) {
            return true;
         }
      }
      else {
         if (handleQueryParams(uri, callback, title)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Reads coordinates from ll, then sll, then google.navigation:ll, and a search from q, then
    * google.navigation:q, then daddr. Coordinates win: when they are present but do not parse,
    * false is returned without trying the search. Opaque URIs are skipped because
    * Uri.getQueryParameter throws for them.
    */
   private boolean handleQueryParams(final Uri uri, final PlaceCallback callback, final String title) {
      if (uri != null && !uri.isOpaque()) {
         String coordinates = uri.getQueryParameter("ll");
         String query = uri.getQueryParameter("q");

         if (TextUtils.isEmpty(query)) {
            query = uri.getQueryParameter("google.navigation:q");
         }

         if (TextUtils.isEmpty(query)) {
            query = uri.getQueryParameter("daddr");
         }

         if (TextUtils.isEmpty(coordinates)) {
            coordinates = uri.getQueryParameter("sll");
         }
         if (TextUtils.isEmpty(coordinates)) {
            coordinates = uri.getQueryParameter("google.navigation:ll");
         }

         if (!TextUtils.isEmpty(coordinates)) {
            final Location location = LocationParser.parseLocationWithAltitude(coordinates);
            if (location != null) {
               final Place place = new Place(PlaceType.COORDINATE, location.getLatitude(), location.getLongitude());
               // An empty title falls back to the search text as the place name.
               place.setName(TextUtils.isEmpty(title) ? query : title);
               callback.onPlaceSelected2(place);
               return true;
            }
         }
         else if (!TextUtils.isEmpty(query)) {
            geocodeQuery(query, callback, title);
            return true;
         }
      }
      return false;
   }

   /**
    * Normalizes the intent's data into a string for parseCoordinatePlace. When parameters parse,
    * it rebuilds "ll=...&q=...&title=..." from them; e.g. ll=37.33,-122.03, q=Cafe and title=Home
    * give "ll=37.33,-122.03&q=Cafe&title=Home". With no parameters it strips the scheme and
    * returns the raw ll= or q= value. No data returns null.
    */
   private String buildLocationQuery(final Intent intent) {
      final Uri data = intent.getData();
      final String dataString = intent.getDataString();

      if (data != null) {
         final String dataQuery = data.toString();
         final Map<String, String> params = HttpRequest.parseQueryString(dataQuery, "utf-8");
         if (!params.isEmpty()) {
            String coordinates = params.get("ll");
            String query = params.get("q");
            if (query == null) {
               query = params.get("google.navigation:q");
            }
            String title = params.get("title");

            final StringBuilder geoQuery = new StringBuilder();
            // Goes false when ll is not coordinates or when there is no usable pair at all; the
            // title is then left out.
            boolean isValid = true;

            // Copies google.navigation:ll into ll so the coordinate checks below treat both keys
            // alike.
            if (coordinates == null && params.containsKey("google.navigation:ll")) {
               params.put("ll", params.get("google.navigation:ll"));
               coordinates = params.get("ll");
            }

            if (coordinates != null) {
               if (LocationParser.parseLocationWithAltitude(coordinates) != null) {
                  geoQuery.append(String.format(Locale.US, "ll=%s", coordinates));
                  if (query != null) {
                     final String encoded = URLEncoder.encode(query);
                     geoQuery.append(String.format(Locale.US, "&q=%s", encoded));
                  }
               }
               else {
                  // The query parameter "ll" does not contain valid coordinates
                  // Use it as a string address to be geocoded
                  geoQuery.append(String.format("q=%s", URLEncoder.encode(coordinates)));
                  isValid = false;
               }
            }
            else {
               // Without ll, a q value that itself parses as coordinates is used as ll; otherwise
               // nothing is appended and an empty string is returned.
               if (query != null && LocationParser.parseLocationWithAltitude(query) != null) {
                  geoQuery.append(String.format(Locale.US, "ll=%s", query));
               }
               else {
                  isValid = false;
               }
            }

            if (title != null && isValid) {
               geoQuery.append(String.format(Locale.US, "&title=%s", URLEncoder.encode(title)));
            }
            return geoQuery.toString();
         }
         else {
            // No parameters parsed, so the raw data string is scanned by hand; e.g.
            // "geo:?ll=1.0,2.0&z=3" loses "geo:" and the leading "?", and the ll= value up to the
            // next "&" gives "1.0,2.0".
            String prefix = data.getScheme() + ":";
            if (dataString != null && dataString.startsWith(prefix)) {
               prefix = dataString.substring(prefix.length());
            }
            else {
               prefix = dataString;
            }
            prefix = prefix.trim();

            while (prefix.startsWith("/") || prefix.startsWith("?")) {
               prefix = prefix.substring(1);
            }

            final int qPos = prefix.indexOf("q=");
            final int llPos = prefix.indexOf("ll=");

            // ll= is checked before q=, so a string containing both returns the coordinates.
            if (llPos != -1) {
               final int end = prefix.indexOf("&", llPos);
               String coords = "";
               if (end > llPos) {
                  coords = prefix.substring(llPos + 3, end);
               }
               else {
                  coords = prefix.substring(llPos + 3);
               }

               // Try parsing the coordinate string.
               LocationParser.parseLocationWithAltitude(coords);
               // The parse result above is discarded; coords is returned as found and
               // parseCoordinatePlace later decides whether it is usable.
               return coords;

            }
            else if (qPos != -1) {
               final int queryEnd = prefix.indexOf("&", qPos);
               String queryString = "";
               if (queryEnd > qPos) {
                  queryString = prefix.substring(qPos + 2, queryEnd);
               }
               else {
                  queryString = prefix.substring(qPos + 2);
               }
               return queryString;
            }
         }
      }
      return null;
   }

   /**
    * Waits for the device's SPP response: a receiver is registered before the pending-route
    * broadcast and the send, and two delayed messages with the timeout code are queued, one
    * reporting failure to the callback and one unregistering the receiver. Status 200 calls
    * onLoadFinished with a success toast; any other status, including the missing-extra default of
    * -1, calls onPlacesCleared with an error toast. No connected client means the receiver is
    * removed at once and notifyNoPlace runs.
    */
   private void sendToDevice(final PlaceCallback callback) {
      final BroadcastReceiver responseListener = new BroadcastReceiver() {
         @Override
         public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if ("com.garmin.android.private.action.EVENT_SPP_RESPONSE".equals(action)) {
               // Removes both pending timeout-coded messages, so neither the timeout notice nor
               // the release Runnable runs after a response.
               handler.removeMessages(MESSAGE_TIMEOUT);
               final int status = intent.getIntExtra("extra.status.code", -1);
               if (status == 200) {
                  if (callback != null) {
                     callback.onLoadFinished();
                  }
                  Toast.makeText(GarminMobileApplication.getAppContext(), R.string.dds_send_success, Toast.LENGTH_SHORT)
                        .show();
               }
               else {
                  if (callback != null) {
                     callback.onPlacesCleared();
                  }
                  Toast.makeText(GarminMobileApplication.getAppContext(), R.string.dds_error_sending_to_logos,
                        Toast.LENGTH_SHORT).show();
               }
            }
            // With the release message removed above, this self-unregistration is the only one on
            // the response path.
            GarminMobileApplication.getAppContext().unregisterReceiver(this);
         }
      };

      final IntentFilter requestFilter = new IntentFilter("com.garmin.android.private.action.EVENT_SPP_RESPONSE");
      // Not exported, so only broadcasts from this app reach the receiver.
      GarminMobileApplication.getAppContext().registerReceiver(responseListener, requestFilter,
            Context.RECEIVER_NOT_EXPORTED);
      // This broadcast is sent before the connection check, so it goes out even when no device is
      // connected.
      GarminMobileApplication.getAppContext().sendBroadcast(
            new Intent("com.garmin.android.private.EVENT_PENDING_ROUTE_ADDED"));
      final SppClient activeClient = BluetoothWrapperService.getActiveClient();
      if (activeClient != null && activeClient.isConnected()) {
         try {
            RouteSender.sendRoutes(activeClient, GarminMobileApplication.getAppContext());
            final Message msg = new Message();
            // Without a callback msg.obj stays null and the timeout only shows the error toast.
            if (callback != null) {
               msg.obj = callback;
            }
            msg.what = MESSAGE_TIMEOUT;
            handler.sendMessageDelayed(msg, TIMEOUT_MS);
            // Runs only when no response arrives within the timeout, removing the receiver that
            // would otherwise stay registered.
            final Message release = Message.obtain(handler, new Runnable() {
               @Override
               public void run() {
                  GarminMobileApplication.getAppContext().unregisterReceiver(responseListener);
               }
            });
            release.what = MESSAGE_TIMEOUT;
            handler.sendMessageDelayed(release, TIMEOUT_MS);
         }
         catch (final Exception ex) {
            GarminMobileApplication.getAppContext().unregisterReceiver(responseListener);
            notifyNoPlace(callback);
         }
      }
      else {
         GarminMobileApplication.getAppContext().unregisterReceiver(responseListener);
         notifyNoPlace(callback);
      }

   }

   /**
    * Pulls the link out of EXTRA_TEXT and starts fetchCoordinatesFromUrl from a background task,
    * which in turn starts its own download task. Extras are read without a null check;
    * handleLaunchIntent only calls this after hasExtra(EXTRA_TEXT).
    */
   private void handleSharedText(final Intent intent, final PlaceCallback callback, final Context context) {
      final Bundle extras = intent.getExtras();
      final String text = extractHttpUrl(extras.getString(Intent.EXTRA_TEXT));
      new AsyncTask<String, Void, String>() {

         @Override
         protected String doInBackground(final String... params) {
            fetchCoordinatesFromUrl(text, intent, callback, context);
            return null;
         }
      }.execute(text);
   }

   /**
    * Picks one route per intent: text starting with "geo:" is parsed directly; a VIEW intent with
    * data is geocoded from its daddr parameter; any other intent goes through buildLocationQuery
    * and parseCoordinatePlace. When no query results, the shared text or the first clip item is
    * geocoded as an address. Text is EXTRA_TEXT, or the data string when that is missing; with
    * neither, notifyNoPlace runs at once.
    */
   public void handleIntent(final Intent intent, final Context context, final PlaceCallback callback) {
      String query = null;
      String title = "";
      String text = null;

      final Bundle extras = intent.getExtras();

      if (extras != null) {
         final Bundle extrasBundle = intent.getExtras();
         // The subject may be null; a null title keeps the name that parseCoordinatePlace
         // generated.
         title = extrasBundle.getString(Intent.EXTRA_SUBJECT);
         text = extrasBundle.getString(Intent.EXTRA_TEXT);
      }

      if (text == null && intent.getDataString() != null) {
         text = intent.getDataString();
      }

      if (text == null) {
         notifyNoPlace(callback);
         return;
      }

      if (text.trim().startsWith("geo:")) {
         final String parsedGeoUri = parseGeoUri(text);
         // Builds the bare "GEO:" prefix from the same format parseGeoUri uses, so the two checks
         // stay in step.
         final String geoPrefix = String.format(GEO_FORMAT, "");
         if (parsedGeoUri == null) {
            notifyNoPlace(callback);
            return;
         }
         else if (!parsedGeoUri.startsWith(geoPrefix)) {
            // No "GEO:" prefix means parseGeoUri returned decoded q= search text, which is
            // geocoded as an address.
            geocodeAddress(parsedGeoUri, callback);
            return;
         }
         else {
            // For "geo:37.33,-122.03" the prefix is cut and "37.33,-122.03" is parsed into a
            // coordinate place.
            final Place place = parseCoordinatePlace(parsedGeoUri.substring(geoPrefix.length()));
            if (place == null) {
               notifyNoPlace(callback);
               return;
            }
            if (title != null) {
               place.setName(title);
            }
            if (callback != null) {
               callback.onPlaceSelected2(place);
            }
            return;
         }
      }
      else if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)
            && intent.getDataString() != null) {
         final String daddr = getDaddrFromIntent(intent);
         if (daddr != null) {
            geocodeAddress(daddr, callback);
         }
      }
      else {
         query = buildLocationQuery(intent);
      }

      if (query != null) {
         // buildLocationQuery can return an empty string here, which parseCoordinatePlace turns
         // into null and so into notifyNoPlace.
         final Place place = parseCoordinatePlace(query);
         if (place == null) {
            notifyNoPlace(callback);
            return;
         }
         if (title != null) {
            place.setName(title);
         }
         if (callback != null) {
            callback.onPlaceSelected2(place);
         }
      }
      else {
         String input = null;
         if (intent.hasExtra(Intent.EXTRA_TEXT)) {
            final Bundle bundle = intent.getExtras();
            final String intentText = bundle.getString(Intent.EXTRA_TEXT);
            if (intentText != null) {
               // Free text is cleaned before geocoding: anything from "http" on is dropped,
               // literal "null" words are removed and commas become line breaks, so "Cafe, Main St
               // http..." becomes "Cafe\n Main St ".
               input = trimBeforeHttp(intentText).replace("null", "").replace(",", "\n");
            }
         }
         if (input == null) {
            // The clipboard item is read only when no EXTRA_TEXT string was present.
            input = getTextFromClip(intent.getClipData());
         }

         if (input != null) {
            geocodeAddress(input, callback);
         }
         else {
            notifyNoPlace(callback);
         }
      }
   }

   /**
    * Saves the place first and then starts the send, so the favorite is already stored when the
    * device transfer begins.
    */
   public void sendPlace(final PlaceCallback callback, final Place place, final boolean syncRemotely) {
      saveFavorite(place, syncRemotely);
      sendToDevice(callback);
   }



   /**
    * Tells the callback an intent arrived, then sends scheme-less "text/plain" shares whose text
    * contains "http" to the link-scraping path and every other intent to handleIntent. The type
    * must equal "text/plain" exactly, so a type with parameters takes the handleIntent route.
    */
   public void handleLaunchIntent(final Intent intentExt, final PlaceCallback callback, final Context context) {
      if (callback != null) {
         callback.onIntentReceived(intentExt);
      }

      if (intentExt.getScheme() == null && intentExt.getType() != null && intentExt.getType().equals(MIME_TEXT_PLAIN)
            && intentExt.hasExtra(android.content.Intent.EXTRA_TEXT)) {
         final Bundle extras = intentExt.getExtras();
         final String text = extras.getString(Intent.EXTRA_TEXT);
         if (!TextUtils.isEmpty(text) && (text.contains("http") || text.contains("https"))) {
            handleSharedText(intentExt, callback, context);
         }
         else {
            handleIntent(intentExt, context, callback);
         }
      }
      else {
         handleIntent(intentExt, context, callback);
      }
   }
}
