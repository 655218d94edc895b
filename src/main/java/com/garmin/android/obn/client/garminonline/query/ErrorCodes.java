/*
 * Holds the numeric error codes that the query exceptions pass to QueryException, grouped by
 * hundreds for each kind of failure. InvalidRequestException maps its reasons into the 400 range
 * and ParseException into 700. RemoteQueryException uses the 800 range, ActivityStatusException
 * 200, TransactionStatusException 100, and AuthenticationException uses 602.
 */
package com.garmin.android.obn.client.garminonline.query;

public class ErrorCodes {

    public static final int REQUEST_401 = 401;

    public static final int REQUEST_402 = 402;

    public static final int REQUEST_403 = 403;

    public static final int REQUEST_404 = 404;

    public static final int REQUEST_405 = 405;

    public static final int REQUEST_406 = 406;

    public static final int REQUEST_407 = 407;

    public static final int CONNECTION_500 = 500;

    public static final int CONNECTION_501 = 501;

    public static final int CONNECTION_502 = 502;

    public static final int CONNECTION_503 = 503;

    public static final int CONNECTION_504 = 504;

    public static final int AUTHENTICATION_600 = 600;

    public static final int AUTHENTICATION_601 = 601;

    public static final int AUTHENTICATION_602 = 602;

    public static final int PARSE_700 = 700;

    public static final int PARSE_701 = 701;

    public static final int PARSE_702 = 702;

    public static final int PARSE_703 = 703;

    public static final int REMOTE_800 = 800;

    public static final int REMOTE_801 = 801;

    public static final int REMOTE_802 = 802;

    public static final int REMOTE_803 = 803;

    public static final int REMOTE_804 = 804;

    public static final int REMOTE_805 = 805;

    public static final int REMOTE_806 = 806;

    /**
     * HttpResponseCodeException adds a positive HTTP status to this base, so a 404 response
     * becomes 99404; a zero or negative status leaves 99000.
     */
    public static final int HTTP_RESPONSE_99000 = 99000;

    public static final int TRANSACTION_100 = 100;

    public static final int TRANSACTION_101 = 101;

    public static final int TRANSACTION_102 = 102;

    public static final int TRANSACTION_103 = 103;

    public static final int TRANSACTION_104 = 104;

    public static final int TRANSACTION_105 = 105;

    public static final int ACTIVITY_200 = 200;

    public static final int ACTIVITY_201 = 201;

    public static final int ACTIVITY_202 = 202;

    public static final int ACTIVITY_203 = 203;

    public static final int ACTIVITY_204 = 204;

    public static final int ACTIVITY_205 = 205;

    public static final int ACTIVITY_206 = 206;

    public static final int ACTIVITY_207 = 207;

    public static final int ACTIVITY_208 = 208;

    /**
     * This 300 range is distinct from the 700 range that ParseException.toErrorCode returns.
     */
    public static final int PARSE_300 = 300;

    public static final int PARSE_301 = 301;

    public static final int PARSE_302 = 302;

    public static final int PARSE_303 = 303;

    public static final int PARSE_304 = 304;

    /**
     * The starting value in InvalidRequestException.toErrorCode, kept for REQUEST_0 and for any
     * reason without its own case.
     */
    public static final int REQUEST_400 = 400;

}
