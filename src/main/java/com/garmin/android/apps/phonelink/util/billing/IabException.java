/*
 * Wraps a billing response code and its message in an IabResult, which getResult returns for the
 * caller to inspect.
 */
package com.garmin.android.apps.phonelink.util.billing;

/**
 * A billing call that failed, with its result.
 */
public class IabException extends Exception {
    private final IabResult result;

    public IabException(int response, String message) {
        super(message);
        result = new IabResult(response, message);
    }

    public IabResult getResult() {
        return result;
    }
}
