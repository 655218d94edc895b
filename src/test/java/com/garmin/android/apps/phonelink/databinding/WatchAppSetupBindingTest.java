/*
 * Inflates the watch_app_setup layout, wraps it in WatchAppSetupBinding2 and binds a
 * WatchAppSetupViewModel. The status text must appear only after the main looper runs posted work,
 * and the setup button must reach the view model's listener.
 */
package com.garmin.android.apps.phonelink.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.binding.WatchAppSetupViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watch-app setup screen bound through the data-binding stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WatchAppSetupBindingTest {

    @Test
    public void theBoundViewModelFillsTheScreenAndTakesItsClick() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.watch_app_setup, null, false);
        WatchAppSetupBinding binding = new WatchAppSetupBinding2(null, root);
        WatchAppSetupViewModel viewModel = new WatchAppSetupViewModel(context);
        // A one-element array lets the lambda record the click, since a captured local must be
        // effectively final.
        final boolean[] next = new boolean[1];
        viewModel.setListener(() -> next[0] = true);

        binding.setViewModel(viewModel);
        // Right after setViewModel the text is still empty; the binding applies its values through
        // posted work.
        assertEquals("", binding.statusText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // After idling, the text is setup_watch_app_message formatted with title_bar_default.
        assertEquals(context.getString(R.string.setup_watch_app_message, context.getString(R.string.title_bar_default)),
                binding.statusText.getText().toString());
        binding.setupButton.performClick();
        // The button click reaches the listener set on the view model.
        assertTrue(next[0]);
    }
}
