/*
 * Shows the restricted-access dialog from its own activity. start passes the type and the caller's
 * own intent as extras; onCreate then shows the single dialog, which SubscriptionManager builds.
 */
package com.garmin.android.obn.client.garminonline.subscription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.garmin.android.obn.client.GarminActivity;

/**
 * Convenience activity that provides a static method to start a dialog that lets an
 * end-user know they are restricted access to some functionality of the system.
 */
public class RestrictedDialogActivity extends GarminActivity {

    private static final int DIALOG_RESTRICTED = 11;

    private static final String ACTIVITY_TYPE_EXTRA = "activity_type";

    public static void start(Activity activity, int type) {
        Intent restrictedIntent = new Intent(activity, RestrictedDialogActivity.class);
        restrictedIntent.putExtra(ACTIVITY_TYPE_EXTRA, type);
        // The launching activity's intent travels along under "intent.to.launch".
        restrictedIntent.putExtra("intent.to.launch", activity.getIntent());

        activity.startActivity(restrictedIntent);
    }

    public static void startAndFinish(Activity activity, int type) {
        start(activity, type);
        // The caller is finished only after the new activity has been requested, so it leaves the
        // back stack.
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showDialog makes the framework call onCreateDialog for this id the first time and reuse
        // that dialog afterwards.
        showDialog(DIALOG_RESTRICTED);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The dialog comes from SubscriptionManager's builder; any id passed in gets this same
        // dialog.
        SubscriptionManager subscriptionManager =
                SubscriptionManager.getInstance(this);
        Dialog dialog = subscriptionManager.handleRestrictedActivity(this, 1, true).create();
        return dialog;
    }

}
