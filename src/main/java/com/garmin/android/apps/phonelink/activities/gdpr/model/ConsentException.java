/*
 * Checked exception carrying only a message, used for consent failures.
 */
package com.garmin.android.apps.phonelink.activities.gdpr.model;

public class ConsentException extends Exception {
    public ConsentException(String message) {
        super(message);
    }
}
