/*
 * Drives the first-run activity. Its licence agreement is a DialogFragment tagged EULA_TAG, and
 * the choice made on it is read back from the activity result and the default SharedPreferences.
 * Declining finishes with RESULT_CANCELED and clears first.time.screen.shown. Accepting sets
 * eula.shown, after which new instances show no agreement, and the done button finishes with
 * RESULT_OK.
 */
package com.garmin.android.apps.phonelink.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first run as the home screen starts it (request 30): the licence agreement, then "done". */
@RunWith(RobolectricTestRunner.class)
public class FirstTimeStartupTest {
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty for every
     * test.
     */
    private final PhoneLinkApp app = (PhoneLinkApp) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Idles the main looper first so the dialog fragment's pending transaction has run; returns
     * null when no fragment carries EULA_TAG, which is what a stored acceptance looks like.
     */
    private static AlertDialog eula(FirstTimeStartup screen) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment eula = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(FirstTimeStartup.EULA_TAG);
        return eula == null ? null : (AlertDialog) eula.getDialog();
    }

    @Test
    public void declineEndsTheFirstRunAndAcceptIsStored() {
        // Preset to true so the check after declining can show that declining resets it to false.
        prefs.edit().putBoolean("first.time.screen.shown", true).apply();
        FirstTimeStartup first = Robolectric.buildActivity(FirstTimeStartup.class).setup().get();
        AlertDialog agreement = eula(first);
        // Its links open in the app's web page.
        TextView licence = (TextView) ((ViewGroup) agreement.findViewById(R.id.eula_link_layout)).getChildAt(0);
        assertEquals("License agreement", licence.getText().toString());
        licence.performClick();
        // The click only records the started intent; the web page activity is built from that
        // intent by hand to read the URL it loaded.
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        assertEquals("https://www.example.com/eula/",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // Back does not get past the agreement.
        agreement.onBackPressed();
        assertTrue(agreement.isShowing());
        // Declining: after idling, the activity is finishing with RESULT_CANCELED and the
        // EXTRA_BUTTON_PRESSED flag set, and both preferences read false.
        agreement.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(first).getResultCode());
        assertTrue(shadowOf(first).getResultIntent().getBooleanExtra(FirstTimeStartup.EXTRA_BUTTON_PRESSED, false));
        assertFalse(prefs.getBoolean("first.time.screen.shown", true));
        assertFalse(prefs.getBoolean("eula.shown", false));

        // A second start still shows the agreement because declining left eula.shown unset.
        FirstTimeStartup second = Robolectric.buildActivity(FirstTimeStartup.class).setup().get();
        eula(second).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("eula.shown", false));
        // A third start finds no EULA fragment once acceptance is stored.
        assertNull(eula(Robolectric.buildActivity(FirstTimeStartup.class).setup().get()));

        // "Done" ends the first run once the database is ready.
        second.findViewById(R.id.done_button).performClick();
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
    }
}
