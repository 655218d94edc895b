/*
 * Values of Message.what sent by the consent tasks for each request outcome.
 */
package com.garmin.android.apps.phonelink.activities.gdpr;

public class RequestStatus {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_HTTP_ERROR = 2;
    public static final int STATUS_EXCEPTION =3;
}
