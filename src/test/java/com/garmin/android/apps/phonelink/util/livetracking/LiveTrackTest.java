package com.garmin.android.apps.phonelink.util.livetracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothShareService;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.activities.LiveTrackActivity;
import com.garmin.android.apps.phonelink.activities.LiveTrackSettingsActivity;
import com.garmin.android.apps.phonelink.activities.email.EmailMessage;
import com.garmin.android.apps.phonelink.activities.email.EmailSendActivity;
import com.garmin.android.apps.phonelink.activities.gdpr.model.ConsentException;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentActivity;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentCallback;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentTextFetchTask;
import com.garmin.android.apps.phonelink.activities.gdpr.ConsentTextUrls;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.apps.phonelink.ui.fragments.LiveTrackFragment;
import com.garmin.android.apps.phonelink.ui.fragments.LiveTrackRunningFragment;
import com.garmin.android.framework.garminonline.query.GcsUtil;
import com.garmin.android.framework.util.Installation;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import model.ConsentResponse;
import standin.ConsentServer;
import standin.GcsServer;
import standin.LiveTrackServer;
import standin.MailServer;

/**
 * Live tracking from its screens against the stand-in servers: the live-track and consent services
 * on the local server, the mail API's stand-in, and a device on Robolectric's Bluetooth sockets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LiveTrackTest.PlayServices.class, LiveTrackTest.AuthTokens.class})
public class LiveTrackTest {

    /** The phone's Play services, as the host gives them: available. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** The phone's account service: a token for the signed-in account. */
    @Implements(GoogleAuthUtil.class)
    public static class AuthTokens {
        @Implementation
        protected static String getToken(Context context, String accountName, String scope) {
            return "token-of-" + accountName;
        }
    }

    private static final String DEVICE = "00:11:22:33:44:55";

    private final PhoneLinkApp app = PhoneLinkApp.getInstance();
    private final ConsentServer consents = new ConsentServer();
    private final LiveTrackServer live = new LiveTrackServer(consents);
    private final MailServer mail = new MailServer();
    private GcsServer server;

    @Before
    public void startServers() throws Exception {
        server = GcsServer.start();
        server.addService(live::answer);
        HttpServer http = server.getHttpServer();
        http.createContext("/api/upload-consent/", consents);
        http.createContext("/gmail/", mail);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        GcsUtil.defaultServerUrl = server.getUrl();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(ConsentTextUrls.CONSENT_SERVER_PREF, base)
                .putString(EmailSendActivity.MAIL_SERVER_PREF, base)
                .putString("unit.id:" + DEVICE, "3001").apply();
        LiveTrackService service = Robolectric.buildService(LiveTrackService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, LiveTrackService.class),
                new ComponentName(app, LiveTrackService.class), service.onBind(null));
    }

    @After
    public void stopServers() {
        server.stop();
    }

    @Test
    public void aSessionStartsOnlyWithConsentInvitesTwoByMailAndStops() throws Exception {
        // The device granted dispatch and track, and its link is up.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), true).apply();
        InputStream toDevice = connectDevice();
        LiveTrackActivity screen = Robolectric.buildActivity(LiveTrackActivity.class).setup().get();

        // First use asks for the user name, then for the invitees.
        View username = screen.findViewById(android.R.id.content);
        find(username, EditText.class, 0).setText("Ann");
        find(username, Button.class, 0).performClick();
        View invite = waitFor(() -> shown(screen, LiveTrackFragment.class));
        for (String address : Arrays.asList("bob@example.org", "eve@example.org")) {
            find(invite, EditText.class, 0).setText(address);
            find(invite, ImageView.class, 0).performClick();
            idle();
        }
        assertEquals("Ann", LiveTrackSettingsManager.getUsername());
        assertEquals(2, LiveTrackSettingsManager.getInvites().length);

        // The invitation goes out by mail, through the mail API, from the account picked.
        find(invite, Button.class, 1).performClick();
        Intent email = shadowOf(app).getNextStartedActivity();
        EmailMessage message = email.getParcelableExtra(EmailSendActivity.EMAIL_EXTRA_KEY);
        assertEquals(Arrays.asList("bob@example.org", "eve@example.org"), Arrays.asList(message.getToAddresses()));
        sendMail(email);

        // Without the live-track consent the server refuses the session and the screen asks for it.
        Button start = find(invite, Button.class, 2);
        start.performClick();
        DialogFragment ask = waitFor(() -> (DialogFragment) fragment(screen, LiveTrackFragment.class)
                .getChildFragmentManager().findFragmentByTag("tag_livetrack_consent"));
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent consent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConsentActivity.class.getName(), consent.getComponent().getClassName());
        FragmentActivity consentScreen = Robolectric.buildActivity(ConsentActivity.class, consent).setup().get();
        consentScreen.findViewById(com.garmin.android.apps.phonelink.R.id.consent_button_accept).performClick();
        waitFor(consentScreen::isFinishing);
        assertEquals("GRANTED", consents.getState(Installation.getInstallationId(app), LiveTrackServer.LIVE_TRACK_CONSENT));
        assertTrue(live.getSessions().isEmpty());

        // With it, the session starts: the server's tracker id reaches the device.
        start.performClick();
        View running = waitFor(() -> shown(screen, LiveTrackRunningFragment.class));
        String trackerId = LiveTrackSettingsManager.getTrackerId();
        assertEquals("TRK1000", trackerId);
        assertEquals(2, live.getSessions().size());
        assertTrue(LiveTrackSettingsManager.getLiveTrackSessionUrl().endsWith(
                "session/" + live.getSessions().get(0).uuid + "/token/" + LiveTrackManager.getInstance().getSession().getInvitesToken()));
        assertTrue(readUntil(toDevice, "trackerId=" + trackerId).contains("POST /live-track-start"));

        // Stop: the server ends both sessions (shared 24 h more) and the device is told.
        find(running, Button.class, 2).performClick();
        waitFor(() -> live.getSessions().get(1).endTime > 0);
        assertTrue(live.getSessions().get(0).endTime > System.currentTimeMillis() + 23 * 3600000L);
        readUntil(toDevice, "POST /live-track-stop");
        assertFalse(LiveTrackManager.getInstance().isTracking());
    }

    @Test
    public void withoutTheServerTheStartFailsAndOffersARetry() throws Exception {
        server.stop();
        app.setConnectedDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DEVICE));
        LiveTrackSettingsManager.setFirstTimeSetup(false);
        LiveTrackSettingsManager.setInvites("bob@example.org");
        LiveTrackActivity screen = Robolectric.buildActivity(LiveTrackActivity.class).setup().get();

        find(screen.findViewById(android.R.id.content), Button.class, 2).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("live_track_start_failure"));
        assertFalse(LiveTrackManager.getInstance().isTracking());
        assertTrue(LiveTrackSettingsManager.getTrackerId().isEmpty());
        assertNull(LiveTrackManager.getInstance().getSession());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void deletingTheOnlyInviteeDisablesTheStart() throws Exception {
        LiveTrackSettingsManager.setFirstTimeSetup(false);
        LiveTrackSettingsManager.setInvites("bob@example.org");
        LiveTrackActivity screen = Robolectric.buildActivity(LiveTrackActivity.class).setup().get();
        View invite = screen.findViewById(android.R.id.content);
        Button start = find(invite, Button.class, 2);
        assertTrue(start.isEnabled());

        ListView list = find(invite, ListView.class, 0);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        DialogFragment ask = waitFor(() -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("delete_address"));
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, LiveTrackSettingsManager.getInvites().length);
        assertFalse(start.isEnabled());
    }

    @Test
    public void theSettingsScreenKeepsTheActivityName() {
        LiveTrackSettingsActivity settings = Robolectric.buildActivity(LiveTrackSettingsActivity.class).setup().get();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        EditTextPreference name = screen.findPreference(LiveTrackSettingsManager.KEY_LIVE_TRACK_ACTIVITY_NAME);
        assertTrue(name.isEnabled());
        name.callChangeListener("Evening ride");
        assertEquals("Evening ride", LiveTrackSettingsManager.getActivityName(app));
        assertEquals("Evening ride", name.getSummary().toString());
    }

    @Test
    public void theFetchedConsentTextReachesItsCallback() {
        server.getHttpServer().createContext("/consentTextServices/", consents);
        String[] text = new String[1];
        new ConsentTextFetchTask(app, new ConsentCallback() {
            public void onConsentText(String consentText) { text[0] = consentText; }
            public void onConsentLoaded(ConsentResponse consent) { }
            public void onHttpError(int responseCode) { }
            public void onException(ConsentException exception) { }
        }, LiveTrackServer.LIVE_TRACK_CONSENT, "en-US").run();
        assertTrue(String.valueOf(text[0]).contains("LiveTrack shares your location"));
    }

    /** The account picker and the send of the mail screen; the message lands in the stand-in's outbox. */
    private void sendMail(Intent email) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(app)).addAccount(new Account("ann@example.org", "com.google"));
        EmailSendActivity mailScreen = Robolectric.buildActivity(EmailSendActivity.class, email).setup().get();
        Intent picker = shadowOf(mailScreen).getNextStartedActivityForResult().intent;
        shadowOf(mailScreen).receiveResult(picker, FragmentActivity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@example.org"));
        idle();
        mailScreen.findViewById(com.garmin.android.apps.phonelink.R.id.send_email).performClick();
        MailServer.Sent sent = waitFor(() -> mail.getOutbox().isEmpty() ? null : mail.getOutbox().get(0));
        assertEquals(Arrays.asList("bob@example.org", "eve@example.org"), sent.to);
        assertEquals("me", sent.user);
        assertNotNull(waitFor(() -> mailScreen.getSupportFragmentManager().findFragmentByTag("email_sent_with_success")));
    }

    /** The device connects to the app's RFCOMM server; the app then opens its client socket to the device. */
    private InputStream connectDevice() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(DEVICE);
        shadowOf(device).setName("Zumo");
        BluetoothShareService share = Robolectric.buildService(BluetoothShareService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BluetoothShareService.class),
                new ComponentName(app, BluetoothShareService.class), share.onBind(null));
        Robolectric.buildService(BluetoothWrapperService.class).create().startCommand(0, 1);
        Field accept = BluetoothShareService.class.getDeclaredField("acceptThread");
        accept.setAccessible(true);
        Object thread = waitFor(() -> accept.get(null));
        Field socket = thread.getClass().getDeclaredField("serverSocket");
        socket.setAccessible(true);
        shadowOf((BluetoothServerSocket) waitFor(() -> socket.get(thread))).deviceConnected(device);
        waitFor(() -> BluetoothWrapperService.getActiveClient() != null && BluetoothWrapperService.getActiveClient().isConnected());
        return shadowOf(device.createRfcommSocketToServiceRecord(SppClient.SPP_UUID)).getOutputStreamSink();
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return type.isInstance(fragment) ? fragment : null;
    }

    private static View shown(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = fragment(activity, type);
        return fragment == null || !fragment.isResumed() ? null : fragment.getView();
    }

    /** The index-th view of the given type under root, in layout order. */
    private static <T extends View> T find(View root, Class<T> type, int index) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, type, found);
        return type.cast(found.get(index));
    }

    private static void collect(View view, Class<?> type, java.util.List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static String readUntil(InputStream in, String text) throws Exception {
        StringBuilder seen = new StringBuilder();
        long deadline = System.currentTimeMillis() + 10000;
        while (!seen.toString().contains(text)) {
            assertTrue("the device never got " + text + ": " + seen, System.currentTimeMillis() < deadline);
            if (in.available() > 0) {
                seen.append((char) in.read());
            } else {
                idle();
                Thread.sleep(20);
            }
        }
        return seen.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T waitFor(Callable<T> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
