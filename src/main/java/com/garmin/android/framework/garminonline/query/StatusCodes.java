/*
 * Groups integer status codes as package-private constants. The 1xx through 5xx values follow
 * standard HTTP status code numbering, while the 600, 700, 800 and 99000 groups lie outside that
 * standard and carry no meaning here beyond their number. Each constant is a compile-time int, so
 * callers compare it directly with a value such as the one returned by
 * HttpURLConnection.getResponseCode().
 */
package com.garmin.android.framework.garminonline.query;

/**
 * Package-private, so only classes in this query package can refer to these constants.
 */
class StatusCodes{
    // 400 errors
    /** Malformed syntax, bad query, bad content encodingand so on. */
    static public final int  BAD_REQUEST = 400;
    /** User must authenticate and be registered. */
    static public final int  UNAUTHORIZED = 401;
    /** Payment is required. */
    static public final int  PAYMENT_REQUIRED = 402;
    /** Registered user, but access still denied. */
    static public final int  FORBIDDEN = 403;
    /** Resource not found. */
    static public final int  NOT_FOUND = 404;
    /** Method not allowed. */
    static public final int  METHOD_NOT_ALLOWED = 405;
    /**
     * 406 means the server cannot produce a response matching the request's Accept headers, such
     * as the Accept-Encoding gzip header that AbstractQuery2 sends.
     */
    static public final int  NOT_ACCEPTABLE = 406;
    /**
     * 407 is the proxy counterpart of 401: a proxy between client and server requires
     * authentication.
     */
    static public final int  PROXY_AUTH_REQUIRED = 407;

    // 500 Errors
    static public final int  INTERNAL_SERVER_ERROR = 500;
    static public final int  NOT_IMPLEMENTED = 501;
    static public final int  BAD_GATEWAY = 502;
    static public final int  SERVICE_UNAVAILABLE = 503;
    static public final int  GATEWAY_TIMEOUT = 504;
    static public final int  HTTP_VERSION_NOT_SUPPORTED = 505;

    // 600
    static public final int  SERVICE_ERROR_600 = 600;
    static public final int  SERVICE_ERROR_601 = 601;
    static public final int  SERVICE_ERROR_602 = 602;

    // 700
    static public final int  CLIENT_ERROR_700 = 700;
    static public final int  CLIENT_ERROR_701 = 701;
    static public final int  CLIENT_ERROR_702 = 702;

    // 800
    static public final int  SERVER_ERROR_800 = 800;
    static public final int  SERVER_ERROR_801 = 801;
    static public final int  SERVER_ERROR_802 = 802;
    static public final int  SERVER_ERROR_803 = 803;
    static public final int  SERVER_ERROR_804 = 804;
    static public final int  SERVER_ERROR_805 = 805;
    static public final int  SERVER_ERROR_806 = 806;

    // 99000
    static public final int  CUSTOM_ERROR_99000 = 99000;

    // 100
    static public final int CONTINUE = 100;
    static public final int SWITCHING_PROTOCOLS = 101;
    static public final int PROCESSING = 102;
    static public final int EARLY_HINTS = 103;
    /**
     * 104 and 105 are not assigned by the HTTP standard, so their names keep only the number.
     */
    static public final int CODE_104 = 104;
    static public final int CODE_105 = 105;

    // 200
    static public final int  OK = 200;
    /**
     * Only 200 leads AbstractQuery2.executeRequest to parse a body; any other code, including 201
     * or 204, makes it throw HttpResponseCodeException.
     */
    static public final int  CREATED = 201;
    static public final int  ACCEPTED = 202;
    static public final int  NON_AUTHORITATIVE = 203;
    static public final int  NO_CONTENT = 204;
    static public final int  RESET_CONTENT = 205;
    static public final int  PARTIAL_CONTENT = 206;
    static public final int  MULTI_STATUS = 207;
    static public final int  ALREADY_REPORTED = 208;
    // 300
    static public final int  MULTIPLE_CHOICES = 300;
    static public final int MOVED_PERMANENTLY = 301;
    static public final int FOUND = 302;
    static public final int SEE_OTHER = 303;
    /**
     * 304 answers a conditional request and carries no body.
     */
    static public final int NOT_MODIFIED = 304;
}
