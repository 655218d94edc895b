/*
 * Consent type ids sent to the consent services as consentTypeId.
 */
package com.garmin.android.apps.phonelink.activities.gdpr;

public class ConsentTypes {

    public static final String LIVETRACK_TYPE = "OMT_AUTOMOTIVE_LIVETRACK";
    public static final String DISPATCH_AND_TRACK_TYPE = "OMT_AUTOMOTIVE_DISPATCH_AND_TRACK";


}
