/*
 * Forwards its launching intent, extras and all, to PhoneLinkMain in a new or cleared task, then
 * finishes at once. Its 1x1 window means nothing of its own is seen.
 */
package com.garmin.android.apps.phonelink.activities.gpx;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.PhoneLinkMain;

public class GpxWrapperActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(1,1); //Since this is invisible class, the window is kept at minimal size
        Intent intent = getIntent();
        // CLEAR_TOP with NEW_TASK brings an existing PhoneLinkMain forward and removes activities
        // stacked above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Retargets the same intent, so its action, data and extras reach PhoneLinkMain unchanged.
        intent.setClass(this, PhoneLinkMain.class);
        startActivity(intent);

        finish();
    }
}
