/*
 * Base checked exception for query failures, carrying an int error code fixed at construction; the
 * four constructors mirror Exception's own and each adds the code.
 */
package com.garmin.android.framework.garminonline.query;

/**
 * Base of every query failure: an error code (the groups of obn ErrorCodes, or a service status
 * number) with an optional message and cause.
 */
public class QueryException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Final and set by every constructor, so getErrorCode always returns the value given when the
     * exception was created.
     */
    private final int errorCode;

    public QueryException(int errorCode) {
        this.errorCode = errorCode;
    }

    public QueryException(String detailMessage, int errorCode) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public QueryException(String detailMessage, Throwable throwable, int errorCode) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
    }

    public QueryException(Throwable throwable, int errorCode) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
