/*
 * Forwards alerts from the device to ConnectIQ. Each line of the POST body is decoded as a query
 * string, and its severity, type, status, details and locale values become a UserAlertQuery that
 * is sent as one message to the stored device. A missing body gives 400; otherwise the reply is
 * 200 OK after every line has been sent.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqPreferences;
import com.garmin.android.apps.phonelink.access.ciq.UserAlertQuery;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Map;

/**
 * Handles user alert messages posted by the PND.
 */
public class CiqUserAlertHandler implements RequestHandler2 {
    private static final String TAG = CiqUserAlertHandler.class.getSimpleName();

    private final static String SEVERITY_KEY = "severity";
    private final static String TYPE_KEY = "type";
    private final static String STATUS_KEY = "status";
    private final static String DETAILS_KEY = "details";
    private final static String LOCALE_KEY = "locale";

    @Override
    public InputStream handle(final Context context, HttpRequest request) throws Exception {
        int status;
        String response;
        // query params are ignored, message is in post body
        String post = request.getBody();
        if (post != null) {
            BufferedReader reader = new BufferedReader(new StringReader(post));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Keys absent from a line come back as null and are passed to UserAlertQuery
                    // unchanged; one message is sent per line, even for a line holding none of the
                    // keys.
                    Map<String, String> param = HttpRequest.parseQueryString(line, "ISO-8859-1");
                    String severity = param.get(SEVERITY_KEY);
                    String type = param.get(TYPE_KEY);
                    String details = param.get(DETAILS_KEY);
                    String locale = param.get(LOCALE_KEY);
                    String stat = param.get(STATUS_KEY);

                    UserAlertQuery alertQuery = new UserAlertQuery(type, severity, stat, locale, details);
                    ConnectIqManager.getInstance().sendMessage(alertQuery.toUrlQuery(), ConnectIqPreferences.getDevice(context));
                }
            } finally {
                reader.close();
            }
            // An empty body reads no lines and still gets 200 OK.
            status = 200;
            response = "OK";
        } else {
            status = 400;
            response = "Missing POST content";
        }

        response = ResponseBuilder.buildResponse(status, response);

        return new ByteArrayInputStream(response.getBytes());
    }
}
