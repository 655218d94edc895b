/*
 * Posts one consent state to a remote service and reports the outcome. Create it with one of two
 * constructors, then call run once on a background thread. It builds a URL from the customer and
 * consent ids, sends fixed client headers and a small JSON body, and reads the response. The
 * Handler constructor reports each outcome as a Message (what 1 on success, 2 on an HTTP error, 3
 * on an exception). The callback constructor reports the same outcomes through ConsentCallback. On
 * success for the LiveTrack consent type, the new state is also saved locally.
 */
package com.garmin.android.apps.phonelink.activities.gdpr;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.garmin.android.apps.phonelink.activities.gdpr.model.ConsentException;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConsentStateUploader implements Runnable {

    private static final String TAG = "com.garmin.android.apps.phonelink.activities.gdpr.h";

    /**
     * Set only by the callback constructor; it stays null when the Handler constructor is used, so
     * every report checks it for null.
     */
    private ConsentCallback listener;

    /**
     * Always used as the version segment of the URL path, whatever apiVersion the caller passes
     * for the header.
     */
    private final String defaultVersion = "1.0";
    private final String clientName = "spl";
    private final String clientPlatform = "android";

    private final String locale;
    private final String apiVersion;
    private final String clientGuid;
    private final String customerId;
    private final String clientVersion;
    private final String consentId;
    private final String state;
    private final String platformVersion;
    public Context getContext() {
        return context;
    }

    private Context context;


    /**
     * Set only by the Handler constructor; null otherwise.
     */
    private Handler handler;

    /**
     * Handler variant: the customer id comes from the stored device id, and concatenating it with
     * an empty string turns it into its string form.
     */
    public ConsentStateUploader(Context context, Handler handler, String consentId, String apiVersion, String state
            , String clientGuid, String locale) {
        platformVersion = Build.VERSION.RELEASE;
        this.context = context;
        this.handler = handler;
        this.consentId = consentId;
        this.apiVersion = apiVersion;
        this.state = state;
        this.clientGuid = clientGuid;
        this.customerId = "" + PreferenceHelper.getDeviceId(getContext());
        this.locale = locale;
        // If the package lookup fails, the client version falls back to an empty string, so the
        // header still gets a non-null value.
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (null != pInfo)
            clientVersion = pInfo.versionName;
        else clientVersion = "";


    }

    /**
     * Callback variant: the caller supplies the customer id directly, and handler stays null.
     */
    public ConsentStateUploader(Context context, ConsentCallback listener, String consentId, String apiVersion, String state
            , String clientGuid, String customerId, String locale) {
        platformVersion = Build.VERSION.RELEASE;
        this.context = context;
        this.listener = listener;
        this.consentId = consentId;
        this.apiVersion = apiVersion;
        this.state = state;
        this.clientGuid = clientGuid;
        this.customerId = customerId;
        this.locale = locale;
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (null != pInfo)
            clientVersion = pInfo.versionName;
        else clientVersion = "";


    }

    @Override
    public void run() {
        URL url = null;
        HttpURLConnection conn = null;
        try {
            // The base URL is joined directly with the ids, so it must end with a separator; e.g.
            // customerId "42" and consentId "C" give <base>42/consents/C/versions/1.0/state.
            url = new URL(ConsentUploadUrls.getUploadUrl(context) + customerId + "/consents/"
                    + consentId + "/versions/" + defaultVersion + "/state");
            url.toString();
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.setRequestProperty("api-version", apiVersion);
            conn.setRequestProperty("Garmin-Client-Guid", clientGuid);
            conn.setRequestProperty("Accept-Language", locale);
            conn.setRequestProperty("Garmin-Client-Name", clientName);
            conn.setRequestProperty("Garmin-Client-Version", clientVersion);
            conn.setRequestProperty("Garmin-Client-Platform", clientPlatform);
            conn.setRequestProperty("Garmin-Client-Platform-Version", platformVersion);
            // Must be enabled before getOutputStream so the connection carries a request body.
            conn.setDoOutput(true);
            DataOutputStream dataOS = new DataOutputStream(conn.getOutputStream());
            // Values are inserted verbatim; e.g. state "GRANTED" and locale "en-US" give
            // {"State":"GRANTED","LocaleCode":"en-US"}.
            dataOS.writeBytes("{\"State\":\"" + state + "\",\"LocaleCode\":\"" + locale + "\"}");
            dataOS.flush();
            dataOS.close();

            // The first getResponseCode call sends the request and blocks for the reply; later
            // calls return the cached code.
            conn.getResponseCode();
            conn.getResponseMessage();


            // Only status 200 counts as success; every other code, including other 2xx codes,
            // takes the error branch.
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                if (ConsentTypes.LIVETRACK_TYPE.equals(consentId)) {
                    PreferenceHelper.setLiveTrackConsent(getContext(), state);
                }
                // drain the response body
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder errorStr = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    errorStr.append(line);
                }
                conn.disconnect();
                if (null != handler) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = state;
                    handler.sendMessage(msg);
                }
                if (listener != null)
                    listener.onConsentText(state);

            } else {
                // Error path: both channels receive the numeric HTTP status code.
                if (listener != null)
                    listener.onHttpError(conn.getResponseCode());
                if (null != handler) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = conn.getResponseCode();
                    handler.sendMessage(msg);
                }
                conn.disconnect();
            }
        } catch (Exception e) {
            e.getMessage();
            if (null != handler) {
                Message msg = new Message();
                msg.what = 3;
                msg.obj = new ConsentException(e.getMessage());
                handler.sendMessage(msg);
            }
            if (listener != null)
                listener.onException(new ConsentException(e.getMessage()));
        } finally {
            // A second disconnect after the branches above is harmless, and any exception it
            // throws is ignored.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ex) {

                }
            }
        }
    }
}
