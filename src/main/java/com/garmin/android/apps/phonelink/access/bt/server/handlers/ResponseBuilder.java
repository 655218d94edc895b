/*
 * Formats the raw HTTP/1.1 response text that every handler here returns. It writes a status line
 * with a reason phrase from a fixed table, a Content-Length header, a blank line, and then the
 * body followed by two CRLF pairs. No other headers are written.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import java.util.HashMap;

/**
 * Partial HTTP response builder.
 */
public class ResponseBuilder {

    private static final String HTTP_VERSION = "HTTP/1.1";
    private static final String CRLF = "\r\n";

    private static final String UNKNOWN_REASON = "Unknown";
    private static final String CONTENT_LENGTH_HEADER = "Content-Length";

    private static final int NETWORK_TIMEOUT_STATUS = 599;

    /**
     * Statuses missing from this table, such as 401, get the reason Unknown in the status line.
     */
    private static final HashMap<Integer, String> REASON_PHRASES = new HashMap<>();

    static {
        REASON_PHRASES.put(200, "OK");
        REASON_PHRASES.put(204, "No Content");
        REASON_PHRASES.put(205, "Reset Content");
        REASON_PHRASES.put(206, "Partial Content");
        REASON_PHRASES.put(202, "Accepted");
        REASON_PHRASES.put(201, "Created");
        REASON_PHRASES.put(400, "Bad Request");
        REASON_PHRASES.put(501, "Not implemented");
        REASON_PHRASES.put(403, "Forbidden");
        REASON_PHRASES.put(406, "Not acceptable");
        REASON_PHRASES.put(404, "Not Found");
        REASON_PHRASES.put(500, "Internal Error");
        REASON_PHRASES.put(503, "Service Unavailable");
        REASON_PHRASES.put(NETWORK_TIMEOUT_STATUS, "Network Connect Timeout");
    }

    /**
     * Builds a HTTP response message, with Content-Length header (excludes itself).
     * @param statusCode status code for this response
     * @param body string content for the message body (may be blank)
     * @return response message string
     */
    public static String buildResponse(int statusCode, String body) {
        StringBuilder builder = new StringBuilder();
        builder.append(buildStatusLine(statusCode));
        // body must not be null because its length is read directly; the length counts characters,
        // and the +4 covers the two CRLF pairs appended after the body. For example,
        // buildResponse(200, "OK") gives HTTP/1.1 200 OK, Content-Length: 6, a blank line, then OK
        // and two CRLFs.
        int contentLength = body.length();
        builder.append(CONTENT_LENGTH_HEADER).append(": ").append(contentLength + 4).append(CRLF);
        builder.append(CRLF); // message-header section ends with empty line

        builder.append(body).append(CRLF);
        builder.append(CRLF);
        return builder.toString();
    }

    private static String buildStatusLine(int status) {
        StringBuilder statusLine = new StringBuilder();
        statusLine.append(HTTP_VERSION);
        statusLine.append(" ");
        statusLine.append(status);
        statusLine.append(" ");
        String reason = REASON_PHRASES.get(status);
        statusLine.append(reason != null ? reason : UNKNOWN_REASON);
        statusLine.append(CRLF);
        return statusLine.toString();
    }
}
