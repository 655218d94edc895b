/*
 * Holds the status a billing call ends with: the raw response code, which isSuccess compares with
 * IabHelper's OK constant, and a message that toString prints before the code.
 */
package com.garmin.android.apps.phonelink.util.billing;

/**
 * The outcome of a billing call: Google Play's response code (0 is success) and a message.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (" + response + ")";
    }
}
