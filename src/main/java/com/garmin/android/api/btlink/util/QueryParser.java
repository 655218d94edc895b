package com.garmin.android.api.btlink.util;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Allows for the parsing of query parameters within a string.
 */
@SuppressWarnings("unused")
public class QueryParser {
    public static Map<String, String> parseQueryParams(String u, String encoding) throws Exception {
        Map<String, String> queryParams = new HashMap<String, String>();
        String noprotocol = (u.contains("://")) ? "" : "http://noop";
        // A "?" is added only when the string has none, so "a=1&b=2" is parsed as a query.
        String noquery = (u.contains("?")) ? "" : "?";
        String urlString = noprotocol + noquery + u;

        //if the token contained "\n" replace it with "+" because "\n" is an invalid character in URI.
        if (urlString.indexOf("\n") > 0) {
            urlString = urlString.replaceAll("\n", "+");
        }

        URI uri = new URI(urlString);
        List<NameValuePair> pairs = URLEncodedUtils.parse(uri, encoding);
        for (NameValuePair pair : pairs) {
            String value = pair.getValue();
            // Parameters without a value are dropped. If a name repeats, the last value wins.
            if (value != null) {
                queryParams.put(pair.getName(), value);
            }
        }

        return queryParams;
    }
}
