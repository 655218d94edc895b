/*
 * Wraps a failed connection to the query service in a QueryException whose error code both
 * constructors derive from a reason number through toErrorCode.
 */
package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

/**
 * The connection to the query service failed. Reasons 0 to 4 (open, write, read, stream, no
 * network or timeout) map to the connection error codes 500 to 504.
 */
public class ConnectionException extends QueryException {

    private static final long serialVersionUID = 1L;

    protected static int toErrorCode(int reason) {
        // Reason 3 gives CONNECTION_500 + 3; 0, a negative reason or anything above 4, such as 7,
        // falls back to CONNECTION_500 itself.
        return reason > 0 && reason <= 4 ? ErrorCodes.CONNECTION_500 + reason : ErrorCodes.CONNECTION_500;
    }

    public ConnectionException(String detailMessage, int reason) {
        super(detailMessage, toErrorCode(reason));
    }

    public ConnectionException(String detailMessage, Throwable throwable, int reason) {
        super(detailMessage, throwable, toErrorCode(reason));
    }
}
