/*
 * Holds the fixed service endpoint URLs and maps them to display names. getDefaultServerUrl
 * chooses an endpoint by the app's build scope, and getServerName matches a URL by exact string
 * equality.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.PhoneLinkApp;

public class ServerUrls {

    public final static String  URL_BRONZE      = "https://bronze.server.example/OBN/OBNServlet", URL_PYRITE = "https://pyrite.server.example/OBN/OBNServlet",
            URL_SILVER = "https://silver.server.example/OBN/OBNServlet", URL_GOLD = "https://gold.server.example/OBN/OBNServlet";

    public final static String  URL_GOLD_CHINA  = "https://gold.server-cn.example/OBN/OBNServlet";

    /**
     * Returns the China gold endpoint only for the CHINA build scope, and the regular gold
     * endpoint for every other scope.
     */
    public static String getDefaultServerUrl(Context context) {
        if(PhoneLinkApp.buildScope == PhoneLinkApp.BUILD_SCOPE.CHINA) {
            return URL_GOLD_CHINA;
        }
        else {
            return URL_GOLD;
        }
    }

    /**
     * Both gold URLs map to "Gold". Null, or any URL not listed, returns a single space rather
     * than null; that includes one differing only in case or a trailing slash.
     */
    public static String getServerName(String url) {
        if (url == null) {
            return " ";
        }

        String serverName;
        switch (url) {
            case ServerUrls.URL_GOLD:
                serverName = "Gold";
                break;
            case ServerUrls.URL_PYRITE:
                serverName = "Pyrite";
                break;
            case ServerUrls.URL_SILVER:
                serverName = "Silver";
                break;
            case ServerUrls.URL_BRONZE:
                serverName = "Bronze";
                break;
            case ServerUrls.URL_GOLD_CHINA:
                serverName = "Gold";
                break;
            default:
                return " ";
        }

        return serverName;
    }
}
