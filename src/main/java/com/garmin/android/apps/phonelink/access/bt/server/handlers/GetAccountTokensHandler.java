/*
 * Returns the stored accounts and their auth tokens to the device, one line per row of the
 * Account2 table, each written as a URL-encoded query string ending in CRLF. The auth.tokens
 * preference, true when unset, gates the whole list. When it is false, or no accounts are stored,
 * the reply is 200 with an empty body.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.db.tables.AccountTokenTable;
import com.garmin.android.apps.phonelink.model.Account2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Locale;

public class GetAccountTokensHandler implements RequestHandler2 {

    private static final String TAG = GetAccountTokensHandler.class.getSimpleName();
    private static final String CRLF = "\r\n";

    /**
     * Builds accountType and accountName followed by one &name=value pair per auth token, for
     * example accountType=a&accountName=b&tok=x, with each value URL-encoded.
     */
    private static String toQueryString(Account2 account) {
        StringBuilder query = new StringBuilder(String.format(Locale.US,
                "accountType=%s&accountName=%s",
                URLEncoder.encode(account.getAccountType()), URLEncoder.encode(account.getAccountName())));

        for (String name : account.getAuthTokens().keySet()) {
            query.append(String.format(Locale.US, "&%s=%s", name, URLEncoder.encode(account.getAuthToken(name))));
        }

        return query.toString();
    }

    @Override
    public InputStream handle(Context context, HttpRequest request) throws Exception {
        StringBuilder body = new StringBuilder();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref.getBoolean("auth.tokens",true)) {

            PhoneLinkApp app = PhoneLinkApp.getInstance();

            AccountTokenTable table = (AccountTokenTable) app.getDatabase().getTable(Account2.class);
            for (Account2 account : table.findAll()) {
                body.append(toQueryString(account));
                body.append(CRLF);
            }
        } // else do nothing

        String response = ResponseBuilder.buildResponse(200, body.toString());

        return new ByteArrayInputStream(response.getBytes());
    }
}
