package com.garmin.android.apps.phonelink.activities.gdpr;

import android.content.Context;

import com.garmin.android.apps.phonelink.access.gcs.ServerUrls;

public class ConsentTextUrls {

    /**
     * Only four environments map to a text service, and all four use the same base. Any other
     * server, env5 included, yields null, so the fetch ends with STATUS_EXCEPTION.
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

        return null;
    }

}
