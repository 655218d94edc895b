/*
 * Reports a response that could not be read as a QueryException; every constructor passes its
 * reason through toErrorCode, the scheme ConnectionException uses, with PARSE_300 as the base.
 */
package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

/**
 * The service answered with something that cannot be read. Reasons 0 to 4 map to the parse error
 * codes 300 to 304.
 */
public class InvalidResponseException extends QueryException {

    private static final long serialVersionUID = 1L;

    protected static int toErrorCode(int reason) {
        // Reason 2 gives PARSE_300 + 2; reasons outside 1 to 4, such as -1 or 9, give PARSE_300.
        return reason > 0 && reason <= 4 ? ErrorCodes.PARSE_300 + reason : ErrorCodes.PARSE_300;
    }

    /**
     * Takes no message, only the reason.
     */
    public InvalidResponseException(int reason) {
        super(toErrorCode(reason));
    }

    public InvalidResponseException(String detailMessage, int reason) {
        super(detailMessage, toErrorCode(reason));
    }

    public InvalidResponseException(String detailMessage, Throwable throwable, int reason) {
        super(detailMessage, throwable, toErrorCode(reason));
    }
}
