package com.garmin.android.apps.phonelink.activities.gdpr;

import android.content.Context;
import android.preference.PreferenceManager;

import com.garmin.android.apps.phonelink.access.gcs.ServerUrls;

public class ConsentTextUrls {

    /**
     * Setting that points the consent services at another server (its base URL, ending in "/").
     */
    public static final String CONSENT_SERVER_PREF = "consent.server.url";

    /**
     * Only four environments map to a text service, and all four use the same base. Any other
     * server, env5 included, yields the consent server setting, or null when that is unset, so the
     * fetch ends with STATUS_EXCEPTION.
     */
    public static String getConsentTextUrl(Context context){

        if (ServerUrls.getDefaultServerUrl(context).equals("https://env1.example/OBN/OBNServlet")) {
            return "https://text-service.example/consentTextServices/";

        }  else if (ServerUrls.getDefaultServerUrl(context).equals("https://env2.example/OBN/OBNServlet")) {
            return "https://text-service.example/consentTextServices/";
        }  else if (ServerUrls.getDefaultServerUrl(context).equals("https://env3.example/OBN/OBNServlet")) {
            return "https://text-service.example/consentTextServices/";
        } else if(ServerUrls.getDefaultServerUrl(context).equals("https://env4.example/OBN/OBNServlet")) {
            return "https://text-service.example/consentTextServices/";
        }

        return getConsentServer(context, "consentTextServices/");
    }

    /**
     * The consent server setting with the given path, or null when it is unset.
     */
    static String getConsentServer(Context context, String path) {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString(CONSENT_SERVER_PREF, null);
        return server == null ? null : server + path;
    }

}
