/*
 * Serves a consent update. Body lines of URL-encoded key=value pairs supply the consent type id,
 * version, new consent state, client guid and unit id. These are handed, with the device locale,
 * to a ConsentStateUploader that is run in place. The uploader's outcome arrives through
 * FirmwareConsentCallback, which writes the responseMessage and responseCode fields. handle resets
 * these fields first and, once run() has returned, sends a 400 "handler error" if neither was set.
 * Success replies carry only "OK", and every failure reply is 400.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentCallback;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentStateUploader;
import com.garmin.android.apps.phonelink.activities.gdpr.model.ConsentException;

import model.ConsentResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ConsentUpdateHandler implements RequestHandler2 {

    private static final String TAG = "w";

    private static final String CONSENT_TYPE_ID_KEY = "consent-type-id";
    private static final String CLIENT_GUID_KEY = "client-guid";
    private static final String UNIT_ID_KEY = "unit-id";
    // consent update related parameters
    private static final String VERSION_KEY = "version";
    private static final String CONSENT_STATE_UPDATE_KEY = "consent-state-update";

    /**
     * Set only by FirmwareConsentCallback; null and -1 mark that no outcome has arrived for this
     * request.
     */
    private String responseMessage;
    private int responseCode;

    @Override
    public InputStream handle(final Context context, HttpRequest request) throws Exception {

        // Reset per call so a stale outcome from the previous request cannot satisfy the check
        // below.
        responseMessage = null;
        responseCode = -1;

        String body = request.getBody();

        if (body != null) {
            BufferedReader reader = new BufferedReader(new StringReader(body));
            Map<String, String> args = new HashMap<String, String>();
            try {
                String line = null;
                line = reader.readLine();
                while (line != null) {
                    // Later lines override earlier ones for the same key; entries under keys that
                    // are not looked up below are simply not read.
                    args.putAll(HttpRequest.parseQueryString(line, "ISO-8859-1"));

                    line = reader.readLine();
                }

                new StringBuilder().append("args:").append(args);
            } finally {
                reader.close();
            }

            Resources res = context.getResources();
            Configuration config = res.getConfiguration();
            Locale locale = config.locale;
            final String localeStr = locale.getLanguage() + "-" + locale.getCountry();

            // Any key missing from the body is passed as null; localeStr, such as "en-US", is
            // built from the current resource configuration.
            new ConsentStateUploader(context, new FirmwareConsentCallback(), args.get(CONSENT_TYPE_ID_KEY), args.get(VERSION_KEY), args.get(CONSENT_STATE_UPDATE_KEY), args.get(CLIENT_GUID_KEY), args.get(UNIT_ID_KEY), localeStr).run();

        } else {
            responseCode = 400;
            responseMessage = "Missing POST content";
        }

        // Reached when run() returned without a callback having fired, so the reply never goes out
        // with a -1 code.
        if (null == responseMessage || responseCode < 0) {
            responseCode = 400;
            responseMessage = "handler error";
        }

        return new ByteArrayInputStream(ResponseBuilder.buildResponse(responseCode, responseMessage).getBytes());
    }

    private class FirmwareConsentCallback implements ConsentCallback {

        @Override
        public void onConsentLoaded(ConsentResponse consentResponse) {
            new StringBuilder().append("onSuccess:").append(consentResponse);

            responseMessage = "OK";
            responseCode = 200;
        }

        @Override
        public void onConsentText(String consentText) {
            new StringBuilder().append("onSuccess:").append(consentText);

            responseMessage = "OK";
            responseCode = 200;
        }

        @Override
        public void onHttpError(int errorCode) {
            new StringBuilder().append("onError:").append(errorCode);

            responseMessage = "request error";
            responseCode = 400;
        }

        /**
         * Unlike the consent-state handler, an exception here is reported as 400, the same as an
         * HTTP error.
         */
        @Override
        public void onException(ConsentException exception) {
            new StringBuilder().append("onException:").append(exception);

            responseMessage = "request error";
            responseCode = 400;
        }
    }
}
