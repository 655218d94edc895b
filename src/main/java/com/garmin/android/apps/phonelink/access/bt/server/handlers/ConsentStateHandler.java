/*
 * Serves a consent-state query. The request body is read as URL-encoded key=value lines, and the
 * consent type id, client guid and unit id are taken from them. These are run through a
 * ConsentUploadTask together with the device locale. The task reports back through
 * FirmwareConsentCallback, which writes the outcome into the responseMessage and responseCode
 * fields that handle resets at the start and reads at the end. Only an outcome recorded before
 * run() returns reaches the reply; if none was recorded, a 400 "handler error" is sent.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentCallback;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentUploadTask;
import com.garmin.android.apps.phonelink.activities.gdpr.model.ConsentException;

import model.ConsentResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ConsentStateHandler implements RequestHandler2 {

    private static final String TAG = "v";

    private static final String CONSENT_TYPE_ID_KEY = "consent-type-id";
    private static final String CLIENT_GUID_KEY = "client-guid";
    private static final String UNIT_ID_KEY = "unit-id";

    /**
     * Outcome of the current request; a null message or a negative code means no callback has
     * reported yet.
     */
    private String responseMessage;
    private int responseCode;

    @Override
    public InputStream handle(final Context context, HttpRequest request) throws Exception {

        // Cleared on each call so an outcome left by an earlier request cannot be returned for
        // this one.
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
                    // All lines merge into one map, so a key repeated on a later line overwrites
                    // the earlier value.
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
            // Formats as language-country, for example "en-US".
            final String localeStr = locale.getLanguage() + "-" + locale.getCountry();

            // A key absent from the body is passed to the task as null.
            new ConsentUploadTask(context, new FirmwareConsentCallback(), args.get(CONSENT_TYPE_ID_KEY), args.get(CLIENT_GUID_KEY), args.get(UNIT_ID_KEY), localeStr).run();

        } else {
            responseCode = 400;
            responseMessage = "Missing POST content";
        }

        if (null == responseMessage || responseCode < 0) {
            responseCode = 400;
            responseMessage = "handler error";
        }

        return new ByteArrayInputStream(ResponseBuilder.buildResponse(responseCode, responseMessage).getBytes());
    }

    /**
     * Turns each task outcome into a reply: a loaded state or text gives 200 with "consent-state="
     * and the value, an HTTP error gives 400, and an exception gives 503.
     */
    private class FirmwareConsentCallback implements ConsentCallback {

        @Override
        public void onConsentLoaded(ConsentResponse consentResponse) {
            new StringBuilder().append("onSuccess:").append(consentResponse);

            responseMessage = "consent-state=" + consentResponse.getState();
            responseCode = 200;
        }

        @Override
        public void onConsentText(String consentText) {
            new StringBuilder().append("onSuccess:").append(consentText);

            responseMessage = "consent-state=" + consentText;
            responseCode = 200;
        }

        @Override
        public void onHttpError(int errorCode) {
            new StringBuilder().append("onError:").append(errorCode);

            responseMessage = "request error";
            responseCode = 400;
        }

        @Override
        public void onException(ConsentException exception) {
            new StringBuilder().append("onException:").append(exception);

            responseMessage = "request error";
            responseCode = 503;
        }
    }
}
