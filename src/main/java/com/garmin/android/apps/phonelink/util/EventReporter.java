/*
 * Sends a single HTTP GET to a fixed redirect address tagged with the app's package name, on a new
 * thread. run composes the URL, opens and configures the connection, and connects. It then checks
 * for a 200–204 response, requests the input stream and disconnects. A malformed URL, an I/O error
 * or a failed cast ends the run quietly. Nothing is returned or retried.
 */
package com.garmin.android.apps.phonelink.util;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.obn.client.garminonline.query.HttpResponseCodeException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class EventReporter implements Runnable {
    private static final String baseUrl = "http://mobile.weather.example/appredirects/vendor/iphone/weather/?app=";
    private String eventType;
    private String url;

    public EventReporter(String url, String eventType) {
        this.url = url;
        this.eventType = eventType;
    }

    private String buildUrl() {
        StringBuilder sb = new StringBuilder(this.url);
        // An empty eventType adds no parameter. Example: with eventType "launch", "…?app=com.x"
        // becomes "…?app=com.x&eventType=launch".
        if(this.eventType.length() > 0) {
            sb.append("&eventType=");
            sb.append(this.eventType);
        }

        return sb.toString();
    }

    public static void sendReport() {
        // The event type is empty, so the request carries only the app parameter. The caller does
        // not wait for the thread.
        Thread thread = new Thread(new EventReporter("http://mobile.weather.example/appredirects/vendor/iphone/weather/?app=" + PhoneLinkApp.getInstance().getPackageName(), ""));
        thread.start();
    }

    @Override  // java.lang.Runnable
    public void run() {
        HttpURLConnection connection;
        String url = this.buildUrl();
        URL target;
        try {
            target = new URL(url);
        }
        catch(MalformedURLException e) {
            return;
        }

        try {
            connection = (HttpURLConnection)target.openConnection();
        }
        catch(IOException e) {
            return;
        }
        catch(ClassCastException e) {
            return;
        }

        // This stays -1 if getResponseCode throws, so the message built below then shows -1.
        int responseCode = -1;
        try {
            // Each timeout is 30000 ms, i.e. 30 seconds.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(false);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.connect();
        }
        catch(IOException e) {
            return;
        }

        try {
            responseCode = connection.getResponseCode();
            // Only codes 200 through 204 count as success; a 301, for example, throws and is
            // caught just below, and the run continues.
            if(responseCode < 200 || responseCode > 204) {
                throw new HttpResponseCodeException(responseCode);
            }
        }
        catch(Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("EventReporter - No OK response code: ").append(responseCode);
        }

        try {
            // Errors while opening the response stream are ignored so that disconnect still runs.
            connection.getInputStream();
        }
        catch(IOException e) {
        }

        connection.disconnect();
    }
}
