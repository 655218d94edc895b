/*
 * A single call, requestConsent, that content code can make on the activity hosting it.
 */
package com.garmin.android.apps.phonelink.bussiness.content;

/**
 * An activity that hosts live-track content and can ask the user for the live-track consent.
 */
public interface ContentHostActivity {

    void requestConsent();
}
