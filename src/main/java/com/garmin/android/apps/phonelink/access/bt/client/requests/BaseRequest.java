/*
 * Builds the text of an HTTP/1.1-style request from a request name, method and host, and turns it
 * into bytes. Subclasses supply only the body through getBody. buildRequest writes the request
 * line and the Host header, adds Content-Length when the body has bytes, then writes a blank line
 * and the body. The setters return the same instance so calls can be chained before building.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public abstract class BaseRequest
{
    private String requestName;
    private String httpMethod;
    private String host;


    /**
     * CRLF, written after the request line, after each header, after the header block and after
     * the body.
     */
    protected final static String newline = "\r\n";
    protected final static String getMethod = "GET";
    protected final static String postMethod = "POST";
    /**
     * Host passed by most subclasses; setHost can replace it after construction.
     */
    protected final static String defaultHost = "gps-device";

    public BaseRequest(String requestName, String httpMethod, String host)
    {
        this.requestName = requestName;
        this.httpMethod = httpMethod;
        this.host = host;
    }

    /**
     * Percent-encodes the value as UTF-8 form data, so a space becomes "+" and "&" becomes "%26".
     * If the UTF-8 lookup throws, the value is returned unchanged.
     */
    protected static String urlEncode(String value)
    {
        String result = value;

        try
        {
            result = URLEncoder.encode(value, "utf-8");
        }
        catch (UnsupportedEncodingException e)
        {
        }

        return result;
    }

    public abstract String getBody();

    /**
     * @return The return value of {@link #buildRequest()} converted to an array of {@code byte}s
     */
    public byte[] toBytes()
    {
        // Uses the platform default charset, the same one buildRequest uses to count
        // Content-Length, so the header matches these bytes.
        return buildRequest().getBytes();
    }

    public String getHost()
    {
        return host;
    }

    public String getHttpMethod()
    {
        return httpMethod;
    }

    public String getRequestName()
    {
        return requestName;
    }

    public BaseRequest setHost(String host)
    {
        this.host = host;
        return this;
    }

    public BaseRequest setHttpMethod(String httpMethod)
    {
        this.httpMethod = httpMethod;
        return this;
    }

    public BaseRequest setRequestName(String requestName)
    {
        this.requestName = requestName;
        return this;
    }

    public String buildRequest()
    {
        StringBuilder stringBuilder = new StringBuilder();

        String request = this.requestName.trim();
        // Ensures a leading slash, so "re-auth" becomes "/re-auth" while "/re-auth" is kept as it
        // is.
        request = (request.startsWith("/") ?  request : "/" + this.requestName.trim());

        // getBody is called once per build; RouteShareRequest reads and deletes a file inside it,
        // so a second build would see different data.
        String body = getBody();

        int length = 0;
        if (body != null)
            length = body.getBytes().length;

        // Build the request...
        stringBuilder.append(String.format("%s %s HTTP/1.1", httpMethod.toUpperCase(), request));
        stringBuilder.append(newline);
        stringBuilder.append(String.format("Host: %s", getHost()));
        stringBuilder.append(newline);

        // The header is left out for a null or empty body. It counts the body only, not the CRLF
        // appended after it, so a 5-byte body gives "Content-Length: 5" followed by 7 bytes after
        // the blank line.
        if (length > 0)
        {
            stringBuilder.append(String.format(Locale.US, "Content-Length: %d", length));
            stringBuilder.append(newline);
        }

        // Add an empty line for the end of the headers.
        stringBuilder.append(newline);

        // An empty but non-null body still gets the trailing CRLF.
        if (body != null)
        {
            // Add the body...
            stringBuilder.append(body);
            // Don't forget to add the newline at the end of the body!
            stringBuilder.append(newline);
        }

        return stringBuilder.toString();
    }
}
