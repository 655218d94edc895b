/*
 * Calls a URL-shortening web service at SHORTENER_URL with an API key, either to expand the stored
 * longUrl as a short URL or to create a short URL for it. Expansion sends a GET with key and
 * shortUrl query parameters. When a Context is given it adds package-name and certificate-hash
 * headers, and when asked it applies timeouts. Both calls read the JSON reply line by line and
 * take one quoted value from the first line that starts with the wanted key, without a JSON
 * parser. A null result means no such line was found.
 */
package com.garmin.android.api.btlink.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlShortener {

    private static final String SHORTENER_URL = "https://www.googleapis.com/urlshortener/v1/url";
    private String apiKey;
    /**
     * expandShortUrl sends this value as the shortUrl query parameter, while createShortUrl puts
     * it in the JSON request body.
     */
    private String longUrl;

    public UrlShortener(String apiKey, String longUrl) {
        this.apiKey = apiKey;
        this.longUrl = longUrl;
    }

    /**
     * Returns the uppercase hex SHA-1 of the first signing certificate only, because the loop
     * returns on its first pass. A missing package, a missing SHA-1 algorithm or an empty
     * signature array yields null.
     */
    private String getAppSignature(Context context, String packageName) {
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(signature.toByteArray());
                byte[] hexBytes = md.digest();
                return BaseEncoding.base16().encode(hexBytes);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    public String expand() throws Exception {
        // A null Context means no app headers are sent, and 0 seconds means the connection's
        // default timeouts are kept.
        return expandShortUrl(null, 0);
    }

    public String expandWithTimeout(int secondsToWait) throws Exception {
        return expandShortUrl(null, secondsToWait);
    }

    public String expandShortUrl(Context context, int secondsToWait) throws Exception {
        URL url = new URL(String.format("%s?key=%s&shortUrl=%s", SHORTENER_URL, apiKey, longUrl));
        URLConnection connection = (HttpURLConnection) url.openConnection();
        if (context != null) {
            connection.setRequestProperty("X-Android-Package", context.getPackageName());
            connection.setRequestProperty("X-Android-Cert",
                    getAppSignature(context, context.getPackageName()));
        }
        // With zero or negative secondsToWait, no timeouts are set and getInputStream opens the
        // connection later with the defaults. For example, 5 seconds becomes 5000 ms for both the
        // connect and read timeouts.
        if (secondsToWait > 0) {
            int millisToWait = secondsToWait * 1000;
            connection.setConnectTimeout(millisToWait);
            connection.setReadTimeout(millisToWait);
            connection.connect();
        }
        BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;
        StringBuffer result = new StringBuffer();
        String expandedUrl = null;
        while ((line = rd.readLine()) != null) {
            line = line.trim();
            result.append(line);
            if (line.startsWith("\"longUrl\"")) {
                int longestUrlStart = line.indexOf(": \"");
                if (longestUrlStart > 0) {
                    expandedUrl = line.substring(longestUrlStart + 3, line.length() - 2);
                    break;
                }
            }
        }
        rd.close();
        return expandedUrl;
    }

    /**
     * setDoOutput makes the connection send a POST, and calling getInputStream after the flush
     * completes the request and reads the reply.
     */
    public String createShortUrl() throws Exception {
        URL url = new URL(String.format("%s?key=%s", SHORTENER_URL, apiKey));
        URLConnection connection = url.openConnection();
        connection.setDoOutput(true);
        connection.addRequestProperty("Content-Type", "application/json");
        OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
        wr.write(String.format("{\"longUrl\": \"%s\"}\r\n", longUrl));
        wr.flush();
        BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;
        String shortUrl = null;
        while ((line = rd.readLine()) != null) {
            line = line.trim();
            // The reply's id field holds the short URL, which is extracted with the same index
            // arithmetic as in expandShortUrl.
            if (line.startsWith("\"id\"")) {
                int longestUrlStart = line.indexOf(": \"");
                if (longestUrlStart > 0) {
                    shortUrl = line.substring(longestUrlStart + 3, line.length() - 2);
                    break;
                }
            }
        }
        rd.close();
        return shortUrl;
    }
}
