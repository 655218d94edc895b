/*
 * Chooses the live-track fragment that fills the activity's content area and swaps it with one
 * replace at a time. onCreate picks the first screen from whether tracking is running and whether
 * setup has finished. After that, fragments report through onStepFinished, which moves to the next
 * screen, and may ask for consent through requestConsent. Only the first creation picks a screen;
 * after recreation the fragment manager restores the current one.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.activities.gdpr.ConsentActivity;
import com.garmin.android.apps.phonelink.bussiness.content.ContentHostActivity;
import com.garmin.android.apps.phonelink.ui.fragments.LiveTrackRunningFragment;
import com.garmin.android.apps.phonelink.ui.fragments.LiveTrackUsernameFragment;
import com.garmin.android.apps.phonelink.ui.handler.LiveTrackListener;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

/**
 * Hosts the live-track screens, one at a time: the user name on first use, then the invitees and
 * start, the running session, and the ended session with its link.
 */
public class LiveTrackActivity extends AppCompatActivity implements LiveTrackListener, ContentHostActivity {

    /**
     * Request code passed when launching the consent screen.
     */
    private static final int REQUEST_CONSENT = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // A running session takes priority over the setup flag, so reopening during tracking
            // goes straight to the running screen.
            if (LiveTrackManager.getInstance().isTracking()) {
                show(new LiveTrackRunningFragment());
            } else if (LiveTrackSettingsManager.isFirstTimeSetup()) {
                show(new LiveTrackUsernameFragment());
            } else {
                showInvite(false);
            }
        }
    }

    @Override
    public void onStepFinished(LiveTrackStep step) {
        switch (step) {
            case USERNAME:
                showInvite(true);
                break;
            case INVITE:
                // Setup is marked finished only when the invite step ends. Leaving during the
                // first run therefore shows the user-name screen again on the next launch.
                LiveTrackSettingsManager.setFirstTimeSetup(false);
                show(new LiveTrackRunningFragment());
                break;
            case RUNNING:
                // This unqualified LiveTrackFragment is a different class from the fully qualified
                // ui.fragments one that showInvite uses.
                show(new LiveTrackFragment());
                break;
            case ENDED:
                showInvite(false);
                break;
        }
    }

    @Override
    public void requestConsent() {
        Intent intent = new Intent(this, ConsentActivity.class);
        // Passes the stored live-track consent along, so the consent screen starts from it.
        intent.putExtra(ConsentActivity.EXTRA_CONSENT_VALUE, PreferenceHelper.getLiveTrackConsent(this));
        startActivityForResult(intent, REQUEST_CONSENT);
    }

    private void showInvite(boolean firstTimeSetup) {
        Fragment fragment = new com.garmin.android.apps.phonelink.ui.fragments.LiveTrackFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(com.garmin.android.apps.phonelink.ui.fragments.LiveTrackFragment.FIRST_TIME_SETUP_KEY, firstTimeSetup);
        fragment.setArguments(arguments);
        show(fragment);
    }

    private void show(Fragment fragment) {
        // Replaces without addToBackStack, so Back leaves the activity instead of returning to the
        // previous step.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
