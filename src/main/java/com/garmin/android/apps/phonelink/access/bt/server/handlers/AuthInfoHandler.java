/*
 * Answers the device's authorization request. It records the unit identifier from the request
 * path, starts the app's auth service, and reads the POST body line by line to learn which
 * services and local features the unit supports. Lines of the form category=<number> become
 * supported-service rows that replace the unit's earlier rows in the database. Other lines may
 * switch on a feature flag in the default shared preferences, which other handlers, such as the
 * live-track check, read. When a default user account is stored, the reply is a query string
 * describing this installation with an app-hash computed from the installation id and time;
 * otherwise it is a plain OK.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.api.btlink.util.ClientToken;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.db.tables.PndSupportedServiceTable;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.model.IdNameCount;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.framework.util.Installation;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AuthInfoHandler implements RequestHandler2 {

    private static final String TAG = AuthInfoHandler.class.getSimpleName();
    private static final String CRLF = "\r\n";

    private void startAuthService(){
        MobileAppAuthService.startAuth(PhoneLinkApp.getInstance());
    }
    @Override
    public InputStream handle(Context context, HttpRequest request) throws Exception {
        String uri = request.getPath();
        // The query string is taken from the path itself and decoded as ISO-8859-1; a request
        // without unit-identifier goes straight to the 400 reply at the end.
        Map<String, String> params = HttpRequest.parseQueryString(uri, "ISO-8859-1");
        String pndUnitId = params.get("unit-identifier");
        int status = 200;
        String response;
        if (pndUnitId != null) {
            // Save the unit id.
            BluetoothDevice device=PhoneLinkApp.getInstance().getConnectedDevice();
            // The unit id is stored twice: once under a key formatted with the connected Bluetooth
            // device's address, and once under a fixed key.
            SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);
            preferences.edit()
                        .putString(String.format("unit.id:%s", device.getAddress()),pndUnitId)
                        .apply();
            preferences.edit()
                    .putString("unit.id:%s",pndUnitId)
                    .apply();

            // Records when this unit last authorized, in epoch milliseconds.
            preferences.edit()
                        .putLong("last.auth.date.pnd",new Date().getTime())
                        .apply();

            String accountId = null;
            // Read before any parsing; whether it is null later decides between the account query
            // reply and a plain OK.
            String account =preferences.getString("default.user.account",null);

            List<IdNameCount> supportedServices = new ArrayList<>();

            // The auth service is started for every request that carries a unit id, even when the
            // body turns out to be missing.
            startAuthService();

            String body = request.getBody();
            if (body != null) {
                BufferedReader reader = new BufferedReader(new StringReader(body));
                // Runs once before any line is read, so the feature flags set in the loop below
                // are written after it.
                LocalFeatureCategory.clean(preferences);
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        IdNameCount supportedService = parseSupportedService(pndUnitId, line);
                        // Runs for each line; a unit id that is not a decimal number makes
                        // parseLong throw, and the exception leaves handle after the finally block
                        // closes the reader.
                        PreferenceHelper.setDeviceId(context, Long.parseLong(pndUnitId, 10));
                        // A line is tried first as a supported-service category and falls through
                        // to LocalFeatureCategory only when that yields null, so a numeric
                        // category line never sets a feature flag.
                        if (supportedService != null) {
                            supportedServices.add(supportedService);
                        } else {
                            LocalFeatureCategory category = LocalFeatureCategory.parseAuthResponseLine(line);
                            if (category != null) {

                                preferences.edit().putBoolean(category.getStringKey(), true).apply();

                                // Besides setting its flag, the smart-notifications category
                                // broadcasts an intent so a receiver can enable notifications.
                                if (LocalFeatureCategory.SMART_NOTIFICATIONS == category) {
                                    Intent intent = new Intent("com.garmin.android.apps.phonelink.access.bt.ACTION_MESSAGE_TO_ENABLE_NOTIFICATIONS");
                                    context.sendBroadcast(intent);
                                }
                            }

                        }
                    }
                } finally {
                    reader.close();
                }
                PndSupportedServiceTable pndSupportedServiceTable = (PndSupportedServiceTable) PhoneLinkApp.getInstance().getDatabase().getTable(IdNameCount.class);
                // Deleting before inserting makes the stored list exactly the categories in this
                // body; a body with none leaves the unit with no rows.
                pndSupportedServiceTable.deleteByUnitId(pndUnitId);
                if (supportedServices.size() > 0) {
                    pndSupportedServiceTable.insertBatch(supportedServices);
                }
                if (account != null) {
                    Map<String, String> currentParams = new HashMap<>();
                    // Seconds, not milliseconds, are passed together with the installation id to
                    // computeSignature for the app-hash value.
                    long timeStamp = System.currentTimeMillis() / 1000;
                    String deviceId = Installation.getInstallationId(context);
                    currentParams.put("device-identifier", deviceId);

                    int hashCode = ClientToken.getTokenHash(context);

                    currentParams.put("client-generated-token", Integer.toString(hashCode));
                    currentParams.put("application-version",PhoneLinkApp.getInstance().getAppVersion());
                    currentParams.put("app-hash", PhoneLinkApp.getInstance().computeSignature(deviceId, timeStamp));
                    // For example, Android 13 yields the value Android13.
                    currentParams.put("device-type", String.format(Locale.US, "%s%s", "Android", Build.VERSION.RELEASE));
                    currentParams.put("operating-system", "Android");

                    // Falls back to 105 when no client type id has been stored.
                    String accountTypeId = PreferenceManager.getDefaultSharedPreferences(context).getString("client_type_id", "105");
                    currentParams.put("client-type-id", accountTypeId);
                    currentParams.put("account-id", account.isEmpty()?accountId:account);
                    String query = HttpRequest.buildQuery(currentParams);
                    // The reply body is the encoded query on one line followed by a fixed
                    // subscription-token=0 line, each ending in CRLF.
                    StringBuilder bb = new StringBuilder();
                    bb.append(query);
                    bb.append(CRLF);
                    bb.append("subscription-token").append("=0").append(CRLF);
                    response = bb.toString();
                } else {
                    response = "OK";
                }
            } else {
                // A unit id with no POST body is answered with 404.
                status = 404;
                response = "User account ID not found";
            }
        } else {
            status = 400;
            response = "Missing unit-id parameter";
        }

        response = ResponseBuilder.buildResponse(status, response);

        return new ByteArrayInputStream(response.getBytes());
    }

    /**
     * Splits on '=' and accepts only exactly two parts whose key is category in any letter case;
     * for example 'Category= 7 ' gives '7', while 'category=7=8' or 'category=' gives null.
     */
    private static String parseCategory(final String line) {
        String[] parts = line.split("=");
        if (parts.length == 2 && "category".equalsIgnoreCase(parts[0])) {
            return parts[1].trim();
        }
        return null;
    }

    /**
     * Returns a row pairing the unit id with the numeric category, or null when the line is not a
     * category line or its value is not an integer, e.g. category=abc; the parse failure is
     * swallowed so the caller tries the line as a feature category instead.
     */
    private static IdNameCount parseSupportedService(String deviceId, String line) {
        String categoryStr = parseCategory(line);
        if (categoryStr != null) {
            try {
                int category = Integer.valueOf(categoryStr);
                return new IdNameCount(deviceId, category);
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
        return null;
    }
}
