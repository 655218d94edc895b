/*
 * Shows a single check-in screen as the activity's whole content. A CHECKIN_TYPE extra equal to
 * CHECKIN_TYPE_CHECKIN, or no such extra, gives a CheckinFragment; any other value gives a
 * PlaceCheckinFragment. The fragment receives the intent extras as its arguments, and activity
 * results are passed on to it.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.fragments.PlaceCheckinFragment;
import com.garmin.android.apps.phonelink.ui.fragments.CheckinFragment;
import com.garmin.android.obn.client.app.GarminFragmentActivity;

public class SocialCheckinFragmentActivity extends GarminFragmentActivity {
    public static final String EXTRA_CHECKIN_TYPE = "CHECKIN_TYPE";
    public static final int CHECKIN_TYPE_PLACE = 1;
    public static final int CHECKIN_TYPE_CHECKIN = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that reach the activity are forwarded to the fragment in the content area.
        Fragment f = getSupportFragmentManager().findFragmentById(android.R.id.content);
        f.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.checking_in);
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only when none exists, so after recreation the fragment the
        // manager restored is reused rather than a second one being stacked on top.
        if (fm.findFragmentById(android.R.id.content) == null) {
            Fragment f;
            // The default is CHECKIN_TYPE_CHECKIN, so an intent without the extra opens the plain
            // check-in fragment.
            if (getIntent().getIntExtra(EXTRA_CHECKIN_TYPE, CHECKIN_TYPE_CHECKIN) == CHECKIN_TYPE_CHECKIN) {
                f = new CheckinFragment();
            } else {
                f = new PlaceCheckinFragment();
            }
            f.setArguments(getIntent().getExtras());
            fm.beginTransaction().add(android.R.id.content, f).commit();
        }
    }

}
