/*
 * Opens GPX files through GpxWrapperActivity and runs the forwarded intent as a Gpx activity, or
 * opens GpxShareActivity for a route received from a device. It then checks the dialogs, copied
 * files and outgoing intents. openFile writes the file to the cache directory, sets the
 * route-sharing preference and returns the forwarded intent retargeted from PhoneLinkMain to Gpx,
 * so the preference is in place before the screen is built. The send test also connects
 * BluetoothWrapperService to a shadow device, reads the request the screen writes to the RFCOMM
 * socket and answers it with an HTTP status line. dialog and read wait for main-looper work and
 * for socket bytes.
 */
package com.garmin.android.apps.phonelink.activities.gpx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;


import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.PhoneLinkMain;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothShareService;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.activities.DragPinMapActivity;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * A GPX file opened or shared with the app: the wrapper hands it to the home screen, which handles
 * it as the {@link Gpx} activity it extends (tried here behind the home screen's environment check).
 */
@RunWith(RobolectricTestRunner.class)
public class GpxRouteShareTest {
    /**
     * One track with a name and a time: the name feeds the dialog content, and the time feeds the
     * date.
     */
    private static final String ROUTE = "<gpx><trk><name>Coast</name><time>2024-05-01T08:00:00Z</time></trk></gpx>";
    private final PhoneLinkApp app = (PhoneLinkApp) RuntimeEnvironment.getApplication();

    private Intent openFile(String content, boolean routeSharing) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(LocalFeatureCategory.ZUMO_ROUTE_SHARING.getStringKey(), routeSharing).apply();
        File file = new File(app.getCacheDir(), "coast.gpx");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // The file is opened as a file URI with ACTION_VIEW, as another app would open it.
        GpxWrapperActivity wrapper = Robolectric.buildActivity(GpxWrapperActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get();
        Intent forwarded = shadowOf(wrapper).getNextStartedActivity();
        assertEquals(PhoneLinkMain.class.getName(), forwarded.getComponent().getClassName());
        // setClass keeps the action, data and extras of the forwarded intent but targets Gpx, the
        // class that PhoneLinkMain extends.
        return forwarded.setClass(app, Gpx.class);
    }

    private static AlertDialog dialog(AppCompatActivity screen, String tag) {
        // The dialog fragment is shown by a posted transaction, so the looper is idled before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void aSharedRouteIsCopiedAndSentToTheConnectedDevice() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        BluetoothShareService share = Robolectric.buildService(BluetoothShareService.class).create().get();
        // Binding to BluetoothShareService returns this created instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothShareService.class),
                share.onBind(null));
        // startCommand(0, 1) runs onStartCommand once before connecting.
        BluetoothWrapperService service = Robolectric.buildService(BluetoothWrapperService.class).create().startCommand(0, 1).get();
        service.connectDevice(device);
        // Waits up to about five seconds for a connected client; the loop itself never fails on a
        // timeout.
        for (int i = 0; i < 250 && (service.getClient() == null || !service.getClient().isConnected()); i++) {
            Thread.sleep(20);
        }
        // The test reads the request from this socket's shadow output and writes the reply to its
        // shadow input.
        BluetoothSocket link = device.createRfcommSocketToServiceRecord(SppClient.SPP_UUID);

        Gpx gpx = Robolectric.buildActivity(Gpx.class, openFile(ROUTE, true)).setup().get();
        File copy = new File(app.getExternalFilesDirs(null)[0], "coast.gpx");
        // The copy in the first external files directory gains a trailing line separator, so the
        // file is rewritten as text lines.
        assertEquals(ROUTE + System.lineSeparator(), new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        AlertDialog ride = dialog(gpx, "NEW_RIDE_FROM_FILE_DIALOG_TAG");
        assertEquals("Coast", ((TextView) ride.findViewById(R.id.content)).getText().toString());
        // An enabled positive button shows that the file was accepted as a route.
        assertTrue(ride.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        ride.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request leaves two seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Reads until the closing tag arrives, because the request is written on another thread.
        String sent = read(shadowOf(link).getOutputStreamSink(), "</gpx>");
        assertTrue(sent, sent.startsWith("POST /route-share HTTP/1.1\r\nHost: gps-device\r\n") && sent.contains(ROUTE));
        // Only a status line is fed; the success toast then comes through the main looper, so the
        // loop below idles it while polling.
        shadowOf(link).getInputStreamFeeder().write("HTTP/1.1 200 OK".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.gpx_send_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileThatIsNoSingleRouteIsRefusedAndWithoutRouteSharingTheMapTakesTheFile() throws Exception {
        // Two gpx roots make the file invalid, and the invalid_gpx_file dialog shows the matching
        // text.
        Gpx gpx = Robolectric.buildActivity(Gpx.class, openFile("<gpx></gpx><gpx>", true)).setup().get();
        assertEquals(app.getString(R.string.gpx_invalid_gpx_file_text),
                ((TextView) dialog(gpx, "invalid_gpx_file").findViewById(android.R.id.message)).getText().toString());

        // With route sharing off, Gpx forwards to DragPinMapActivity with handle_myself set to
        // true and finishes.
        Gpx forwarding = Robolectric.buildActivity(Gpx.class, openFile(ROUTE, false)).setup().get();
        Intent map = shadowOf(forwarding).getNextStartedActivity();
        assertEquals(DragPinMapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("handle_myself", false));
        assertTrue(forwarding.isFinishing());
    }

    @Test
    public void aRouteFromTheDeviceIsOfferedForSharing() throws Exception {
        // A received route is read from the first external files directory under this fixed name.
        File received = new File(app.getExternalFilesDirs(null)[0], "shared_from_zumo.gpx");
        Files.write(received.toPath(), ROUTE.getBytes(StandardCharsets.UTF_8));
        GpxShareActivity share = Robolectric.buildActivity(GpxShareActivity.class,
                new Intent(app, GpxShareActivity.class).putExtra(Gpx.NEW_ROUTE_EXTRA, true)).setup().get();
        AlertDialog ride = dialog(share, "new_ride_dialog_tag");
        assertEquals("Coast", ((TextView) ride.findViewById(R.id.content)).getText().toString());
        ride.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does; the send
        // intent's stream is a content URI.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The URI comes from the app's file provider and names the routes path and the file.
        assertEquals("content://com.garmin.android.apps.phonelink.fileprovider/routes/shared_from_zumo.gpx",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void aRouteFromTheDeviceWithoutATimeIsOfferedWithoutADate() throws Exception {
        File received = new File(app.getExternalFilesDirs(null)[0], "shared_from_zumo.gpx");
        // The same route without a time element.
        Files.write(received.toPath(), "<gpx><trk><name>Coast</name></trk></gpx>".getBytes(StandardCharsets.UTF_8));
        GpxShareActivity share = Robolectric.buildActivity(GpxShareActivity.class,
                new Intent(app, GpxShareActivity.class).putExtra(Gpx.NEW_ROUTE_EXTRA, true)).setup().get();
        AlertDialog ride = dialog(share, "new_ride_dialog_tag");
        assertEquals("Coast", ((TextView) ride.findViewById(R.id.content)).getText().toString());
        // A missing time puts the gpx_ride_share_invalid_date text in the date field.
        assertEquals(app.getString(R.string.gpx_ride_share_invalid_date), ((TextView) ride.findViewById(R.id.date)).getText().toString());
    }

    /**
     * Polls at most 500 times, sleeping 20 ms when no bytes are ready, and returns what it has
     * even if end never appears.
     */
    private static String read(InputStream in, String end) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 500 && !text.toString().contains(end); i++) {
            if (in.available() > 0) {
                // Reads only what available() reports, so the call does not wait for more; read
                // may return fewer bytes, and only that count is decoded.
                byte[] bytes = new byte[in.available()];
                text.append(new String(bytes, 0, in.read(bytes), StandardCharsets.UTF_8));
            } else {
                Thread.sleep(20);
            }
        }
        return text.toString();
    }
}
