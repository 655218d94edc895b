package com.garmin.android.obn.client.garminonline.subscription.stub;

import android.app.Activity;
import android.os.Bundle;

import com.garmin.android.obn.client.GarminActivity;

/**
 * Stub subscription activity that finishes right away.
 */
public class SubscriptionActivity extends GarminActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setResult(Activity.RESULT_FIRST_USER);
        finish();
    }
}
