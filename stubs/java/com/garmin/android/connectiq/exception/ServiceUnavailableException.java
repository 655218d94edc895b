// Stand-in for the watch-app SDK, which no registry serves: thrown when the companion
// service cannot be reached.
package com.garmin.android.connectiq.exception;

public class ServiceUnavailableException extends Exception {
    public ServiceUnavailableException(String message) {
        super(message);
    }
}
