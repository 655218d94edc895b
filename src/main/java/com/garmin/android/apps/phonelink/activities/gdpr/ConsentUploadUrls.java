package com.garmin.android.apps.phonelink.activities.gdpr;

import android.content.Context;

import com.garmin.android.apps.phonelink.access.gcs.ServerUrls;

public class ConsentUploadUrls {

    /**
     * Exact string match on the default server URL. The three test environments share one host.
     * Any other server yields the consent server setting, or null when that is unset. The upload
     * task then builds a URL starting with "null", which
     * fails and is reported as STATUS_EXCEPTION. The returned base must end with "/" because the
     * device id is appended directly.
     */
    public static String getUploadUrl(Context context){
        if (ServerUrls.getDefaultServerUrl(context).equals("https://env1.example/OBN/OBNServlet")) {
            return "https://consent-test.example/api/upload-consent/units/";

        }  else if (ServerUrls.getDefaultServerUrl(context).equals("https://env2.example/OBN/OBNServlet")) {
            return "https://consent-test.example/api/upload-consent/units/";

        }  else if (ServerUrls.getDefaultServerUrl(context).equals("https://env3.example/OBN/OBNServlet")) {
            return "https://consent-test.example/api/upload-consent/units/";

        } else if(ServerUrls.getDefaultServerUrl(context).equals("https://env4.example/OBN/OBNServlet")) {
            return "https://consent.example/api/upload-consent/units/";

        }  else if (ServerUrls.getDefaultServerUrl(context).equals("https://env5.example/OBN/OBNServlet")) {
            return  "https://consent-cn.example/api/upload-consent/units/";

        }

        return ConsentTextUrls.getConsentServer(context, "api/upload-consent/units/");
    }

}
