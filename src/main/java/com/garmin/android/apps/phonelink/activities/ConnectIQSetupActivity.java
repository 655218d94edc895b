package com.garmin.android.apps.phonelink.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqDevice;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqPreferences;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqSetupStepListener;
import com.garmin.android.apps.phonelink.ui.fragments.ConnectIqSetupCallback;
import com.garmin.android.apps.phonelink.ui.fragments.DeviceSelectionFragment;
import com.garmin.android.apps.phonelink.ui.fragments.GcmSetupFragment;
import com.garmin.android.apps.phonelink.ui.fragments.WatchAppSetupFragment;
import com.garmin.android.apps.phonelink.util.DialogUtils;

/***
 * Activity that show the connect iq setup process.
 * <p>
 *     Handles creating the steps fragments, allowing the user to move between the
 *     steps and indicating the setup process has finished.
 * </p>
 */
public class ConnectIQSetupActivity extends AppCompatActivity implements
        ConnectIqSetupStepListener,
        DialogUtils.DialogListener
{
    /**
     * Dialog tag for the completion notice. onButtonClicked finishes the activity only for this
     * tag.
     */
    private static final String TAG_SETUP_COMPLETE = "setup_complete";

    /**
     * Set when the INSTALL step is reported; onResume then requests app info for the stored
     * device. It is not kept in the saved state, so it is lost on recreation.
     */
    private boolean setupComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_iq_setup);

        // After recreation the fragment manager restores the current step fragment, so a step is
        // shown here only on first creation.
        if (savedInstanceState == null) {
            // if there is no saved state, we are creating the activity for the first time
            SetupStep nextStep;
            // The GCM step is skipped when the SDK is already ready.
            if (ConnectIqManager.getInstance().isSdkReady()) {
                nextStep = SetupStep.DEVICE_SELECTION;
            } else {
                nextStep = SetupStep.GCM_SETUP;
            }
            showStep(nextStep);

            // cancel the notification
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(6465165);
        }

    }

    /**
     * Show the supplied Connect IQ Setup Step
     * @param setupStep The setup step to show.
     */
    private void showStep(SetupStep setupStep) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.setup_container,
                createStepFragment(setupStep));
        fragmentTransaction.commit();
    }

    /**
     * Creates the fragment for the requested step
     * @param setupStep The step is be shown in the fragment.
     * @return The fragment created.
     */
    private Fragment createStepFragment(SetupStep setupStep) {
        // INSTALL has no fragment and falls to default, returning null, so showStep must never be
        // called with it.
        Fragment fragment;
        switch (setupStep)
        {
            case GCM_SETUP:
                fragment = new GcmSetupFragment();
                break;
            case DEVICE_SELECTION:
                fragment = new DeviceSelectionFragment();
                break;
            case WATCH_APP_SETUP:
                fragment = new WatchAppSetupFragment();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    /**
     * Updates the activities UI to show the new setup step or a callout to notify the user
     * the setup process is complete.
     * @param setupStep The new setup step.
     */
    @Override
    public void onSetupStepChanged(SetupStep setupStep) {

        switch (setupStep) {

            case GCM_SETUP:
            case DEVICE_SELECTION:
                // Advances by declaration order of SetupStep: GCM_SETUP and DEVICE_SELECTION each
                // move to the constant declared right after them. Reordering the enum changes the
                // flow.
                SetupStep nextStep = SetupStep.values()[setupStep.ordinal() + 1];
                showStep(nextStep);
                break;

            case WATCH_APP_SETUP:
                // The last step with a fragment shows the completion dialog instead of advancing.
                // The activity finishes when the dialog's button is pressed.
                DialogUtils.showDialog(getSupportFragmentManager(),
                        DialogUtils.newOptionsDialog(null,
                                getString(R.string.txt_setup_completed_, getString(R.string.apptitle_long)),
                                getString(R.string.ok)),
                        TAG_SETUP_COMPLETE);
                break;

            case INSTALL:
                // checked again when the activity resumes
                setupComplete = true;
                break;
        }
    }

    /**
     * When resuming the Activity after the install step, request the app info for the
     * stored device.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This runs only after INSTALL was reported. With no stored device nothing is requested.
        if (setupComplete) {
            ConnectIqDevice device = ConnectIqPreferences.getDevice(this);
            if (device != null) {
                ConnectIqManager.getInstance().requestAppInfo(device, new ConnectIqSetupCallback(ConnectIQSetupActivity.this));
            }
        }
    }

    @Override
    public void onDismissed(String tag) {
    }

    @Override
    public void onCancelled2(String tag) {

    }

    @Override
    public void onButtonClicked(String tag, int buttonId, Bundle data) {
        if (TAG_SETUP_COMPLETE.equals(tag)) {
            finish();
        }
    }
}
