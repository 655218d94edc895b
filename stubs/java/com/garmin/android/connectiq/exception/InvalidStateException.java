// Stand-in for the watch-app SDK, which no registry serves: thrown when the SDK is
// called before it is initialized.
package com.garmin.android.connectiq.exception;

public class InvalidStateException extends Exception {
    public InvalidStateException(String message) {
        super(message);
    }
}
