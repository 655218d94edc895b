/*
 * Walks the watch-app setup screen with one connected watch in the registry. The user picks the
 * watch from the list and confirms, follows the store step, and the app is installed in the
 * registry; resuming the activity then reaches the completion dialog. Each step is the fragment in
 * setup_container, and views inside it are found by type, not by id. The main looper is idled
 * after each action so fragment transactions and posted work run.
 */
package com.garmin.android.apps.phonelink.access.ciq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.ConnectIQSetupActivity;
import com.garmin.android.apps.phonelink.ui.fragments.WatchAppSetupFragment;
import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The watch stands in the watch-app SDK's registry; the user goes through the setup screen's steps.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchAppSetupTest {
    private Application app;
    private ConnectIQ sdk;

    /**
     * Runs before each test, so every test reads the same application and its registry.
     */
    @Before
    public void findTheSdk() {
        app = RuntimeEnvironment.getApplication();
        sdk = ConnectIQ.getInstance(app, ConnectIQ.IQConnectType.WIRELESS);
    }

    @Test
    public void theWatchAppIsSetUpOnTheChosenWatch() {
        IQDevice watch = new IQDevice(7L, "Wrist");
        sdk.registerDevice(watch, IQDevice.IQDeviceStatus.CONNECTED);
        ActivityController<ConnectIQSetupActivity> controller = Robolectric.buildActivity(ConnectIQSetupActivity.class).setup();
        ConnectIQSetupActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // The SDK is ready, so the setup opens on the list of connected watches: choose this one.
        ListView devices = find(currentStep(activity).getView(), ListView.class);
        for (int i = 0; i < devices.getCount(); i++) {
            if (((IQDevice) devices.getItemAtPosition(i)).getDeviceIdentifier() == 7L) {
                devices.performItemClick(null, i, i);
            }
        }
        // find returns the last Button in the step. The click stores the chosen watch, which the
        // assert reads back through ConnectIqPreferences.
        find(currentStep(activity).getView(), Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7L, ConnectIqPreferences.getDevice(app).getDeviceIdentifier());

        // The app is not on the watch yet: the next step sends the user to the store.
        assertTrue(currentStep(activity) instanceof WatchAppSetupFragment);
        // The store step's button opens the store app; the registry records its name, which must
        // match store_app_name.
        find(currentStep(activity).getView(), Button.class).performClick();
        assertEquals(app.getString(R.string.store_app_name), sdk.getOpenedStoreApp());

        // Installed from the store; back in the setup, it is complete.
        sdk.installApp(watch, app.getString(R.string.app_uuid));
        // Pausing and resuming, as on coming back from the store, makes the activity look at the
        // watch again and show the dialog tagged setup_complete.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment done = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("setup_complete");
        assertNotNull(done);
        ((AlertDialog) done.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * The current step is whichever fragment fills setup_container at the moment of the call.
     */
    private static Fragment currentStep(ConnectIQSetupActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.setup_container);
    }

    /** The last view of the given type under view. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in which a later match replaces an earlier one, and a child's match
        // replaces the view itself; null when nothing matches. For example, a step with two
        // buttons returns the second.
        T found = type.isInstance(view) ? type.cast(view) : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T inChild = find(((ViewGroup) view).getChildAt(i), type);
                if (inChild != null) {
                    found = inChild;
                }
            }
        }
        return found;
    }
}
