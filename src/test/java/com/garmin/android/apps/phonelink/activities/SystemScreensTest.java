/*
 * Builds the screens that notifications and system events open, each with a Robolectric
 * controller. Their side effects are checked through the shadow notification manager, started
 * intents, toasts and the shadow WebView. The notification cases post a notice first, so the
 * screen has one to cancel. The looper is idled after setup and after clicks, so dialog fragments
 * and posted work have run before the assertions.
 */
package com.garmin.android.apps.phonelink.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.ServerMessage;

import java.net.URLDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Screens the system and the notifications open: Bluetooth failure, boot toast, token refresh, server message. */
@RunWith(RobolectricTestRunner.class)
public class SystemScreensTest {
    private final PhoneLinkApp app = (PhoneLinkApp) RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void notificationScreensActAndGoAway() {
        // The Bluetooth failure notice: its screen removes it and offers the Bluetooth settings.
        notifications.notify(34437823, new Notification());
        BluetoothFatalErrorActivity error = Robolectric.buildActivity(BluetoothFatalErrorActivity.class,
                new Intent(app, BluetoothFatalErrorActivity.class).putExtra("extra.notification.id", 34437823)).setup().get();
        // Idling lets the dialog fragment commit, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(34437823));
        AlertDialog retry = (AlertDialog) ((DialogFragment) error.getSupportFragmentManager()
                .findFragmentByTag("fatal_bluetooth_error")).getDialog();
        // The positive button starts the Bluetooth settings for a result, and that intent is read
        // next.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(error).getNextStartedActivityForResult().intent.getAction());
        // Opened without that notification it only closes.
        assertTrue(Robolectric.buildActivity(BluetoothFatalErrorActivity.class).setup().get().isFinishing());

        // After boot, a connection toast.
        assertTrue(Robolectric.buildActivity(SimpleToastActivity.class).setup().get().isFinishing());
        assertEquals("Connected to Navigation companion", ShadowToast.getTextOfLatestToast());

        // Token refresh: the notice goes, the accounts prompt opens to refresh the tokens.
        notifications.notify(TokenRefreshActivity.NOTIFICATION_ID, new Notification());
        // No extras are needed: the screen cancels NOTIFICATION_ID itself and starts the accounts
        // prompt for a result with extra.refresh.tokens set to true.
        TokenRefreshActivity refresh = Robolectric.buildActivity(TokenRefreshActivity.class).setup().get();
        assertNull(shadowOf(notifications).getNotification(TokenRefreshActivity.NOTIFICATION_ID));
        Intent prompt = shadowOf(refresh).getNextStartedActivityForResult().intent;
        assertEquals(ExternalAccountsPromptActivity.class.getName(), prompt.getComponent().getClassName());
        assertTrue(prompt.getBooleanExtra("extra.refresh.tokens", false));
    }

    @Test
    public void serverMessageIsShownAndAMissingOneLeavesThePageEmpty() {
        ServerMessage message = new ServerMessage();
        message.setSender("Service desk");
        // The code is loaded as HTML into the WebView, and the shadow holds it encoded, so it is
        // decoded before comparing.
        message.setCode("<p>Maps 2025 ready</p>");
        ServerMessagesActivity shown = Robolectric.buildActivity(ServerMessagesActivity.class,
                new Intent(app, ServerMessagesActivity.class).putExtra("server.message.key", message)).setup().get();
        // The sender becomes the activity title.
        assertEquals("Service desk", shown.getTitle().toString());
        assertEquals("<p>Maps 2025 ready</p>", URLDecoder.decode(
                shadowOf((WebView) shown.findViewById(R.id.webView_web)).getLastLoadData().data));

        // The tile hands on no message when its host has none.
        ServerMessagesActivity empty = Robolectric.buildActivity(ServerMessagesActivity.class,
                new Intent(app, ServerMessagesActivity.class).putExtra("server.message.key", (ServerMessage) null)).setup().get();
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webView_web)).getLastLoadData());
    }
}
