/*
 * Reports a failure to parse a service response and stores an ErrorCodes value in the 700 range,
 * derived from a reason number. Every constructor converts the reason with toErrorCode before
 * passing it to QueryException.
 */
package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

/**
 * This exception is thrown when a parse error occurs.
 */
public class ParseException extends QueryException {
    private static final long serialVersionUID = 1L;

    public static final int PARSE_0 = 0;
    public static final int PARSE_1 = 1;
    public static final int PARSE_2 = 2;
    public static final int PARSE_3 = 3;

    /**
     * Reasons 1 to 3 become 701 to 703. PARSE_0 and any other value fall back to 700, so reason 5
     * yields 700.
     */
    protected static int toErrorCode(int reason) {
        int errorCode = ErrorCodes.PARSE_700;
        switch (reason) {
        case PARSE_1:
            errorCode = ErrorCodes.PARSE_701;
            break;
        case PARSE_2:
            errorCode = ErrorCodes.PARSE_702;
            break;
        case PARSE_3:
            errorCode = ErrorCodes.PARSE_703;
            break;
        }
        return errorCode;
    }
    
    public ParseException(int reason) {
        super(toErrorCode(reason));
    }
    
    public ParseException(String detailMessage, int reason) {
        super(detailMessage, toErrorCode(reason));
    }
    
    public ParseException(String detailMessage, Throwable throwable, int reason) {
        super(detailMessage, throwable, toErrorCode(reason));
    }
    
    public ParseException(Throwable throwable, int reason) {
        super(throwable, toErrorCode(reason));
    }
}
