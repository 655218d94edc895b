/*
 * Receives the results of the consent tasks: the raw text, the parsed consent record, an HTTP
 * status code or an exception.
 */
package com.garmin.android.apps.phonelink.activities.gdpr;

import com.garmin.android.apps.phonelink.activities.gdpr.model.ConsentException;

import model.ConsentResponse;

public interface ConsentCallback {
    void onConsentText(String text);
    void onConsentLoaded(ConsentResponse consent);
    void onHttpError(int responseCode);
    void onException(ConsentException exception);
}
