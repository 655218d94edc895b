package com.garmin.android.apps.phonelink.access.bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.garmin.android.api.btlink.db.BtDatabaseHelper;
import com.garmin.android.api.btlink.db.DatabaseTable;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.ConnectIQSetupActivity;
import com.garmin.android.apps.phonelink.activities.SimpleToastActivity;
import com.garmin.android.apps.phonelink.activities.TokenRefreshActivity;
import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothShareService;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.access.db.tables.AccountTokenTable;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.access.db.tables.PndSupportedServiceTable;
import com.garmin.android.apps.phonelink.model.Account2;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.IdNameCount;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.apps.phonelink.util.AppConstants;
import com.garmin.android.apps.phonelink.util.BluetoothPingTask;
import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQDevice;
import com.garmin.android.gncs.GNCSListenerService;
import com.sun.net.httpserver.HttpServer;

import standin.ConsentServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The device stands on the other end of Robolectric's Bluetooth sockets: it connects to the RFCOMM
 * server that BluetoothWrapperService starts, sends HTTP requests as bytes and reads the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLinkTest {
    private final PhoneLinkApp app = PhoneLinkApp.getInstance();

    @Test
    public void deviceRequestsAreAnsweredRoutesSentAndOtherHostsProxied() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        FavoriteLocationTable locations = app.getDatabase().getTable(FavoriteLocation.class);
        FavoriteLocation pending = new FavoriteLocation();
        pending.setName("Harbour");
        pending.setLatitude("45.0");
        pending.setLongitude("-90.0");
        pending.setRank(1);
        locations.insert(pending);
        AccountTokenTable accounts = app.getDatabase().getTable(Account2.class);
        accounts.insert(new Account2().setAccountType("social").setAccountName("ann").putAuthToken("app", "t1"));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("auth.tokens", true)
                .putString("default.user.account", "42").putBoolean("eula.shown", true)
                .putBoolean("start.with.bluetooth", true).putBoolean("email.consent.key", true).apply();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Zumo");

        // The manifest's receivers start the service at boot and when the device's ACL link comes up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SimpleToastActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(started(BluetoothWrapperService.class) != null);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = started(BluetoothWrapperService.class);

        // Robolectric plays the platform's service manager: it runs the started service and hands
        // BluetoothShareService's binder to the bind.
        BluetoothShareService share = Robolectric.buildService(BluetoothShareService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothShareService.class),
                share.onBind(null));
        // Notification access is granted before the link comes up.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, GNCSListenerService.class).flattenToString());
        GNCSListenerService listener = Robolectric.buildService(GNCSListenerService.class).create().get();
        listener.onListenerConnected();
        Robolectric.buildService(BluetoothWrapperService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothServerSocket server = waitFor(() -> serverSocket());
        BluetoothSocket link = shadowOf(server).deviceConnected(device);
        waitFor(() -> BluetoothWrapperService.isConnected() && app.getConnectedDevice() != null);
        OutputStream toPhone = shadowOf(link).getInputStreamFeeder();
        InputStream fromPhone = shadowOf(link).getOutputStreamSink();

        assertEquals("HTTP/1.1 200 OK|", ask(toPhone, fromPhone, "GET /update-account-tokens", ""));
        assertEquals("HTTP/1.1 400 Bad Request|Missing unit-id parameter", ask(toPhone, fromPhone, "GET /auth-info", ""));
        String auth = ask(toPhone, fromPhone, "POST /auth-info?unit-identifier=3001", "category=7\r\n");
        assertTrue(auth, auth.startsWith("HTTP/1.1 200 OK|") && auth.contains("account-id=42")
                && auth.endsWith("subscription-token=0"));
        PndSupportedServiceTable units = app.getDatabase().getTable(IdNameCount.class);
        List<IdNameCount> services = units.findByUnitId("3001");
        assertEquals(7, services.get(0).getCount());
        assertEquals("HTTP/1.1 200 OK|accountType=social&accountName=ann&app=t1",
                ask(toPhone, fromPhone, "GET /get-account-tokens", ""));
        assertEquals("HTTP/1.1 200 OK|OK", ask(toPhone, fromPhone, "POST /save-locations?type=recent",
                "name=Dock&lat=536870912&lon=-1073741824&cat=Marina&addr=Quay+1\r\n"));
        FavoriteLocation saved = locations.getLocationsByType(FavoriteLocation.Type.Recent).get(0);
        assertEquals("Dock 45.00000000 -90.00000000", saved.getName() + " " + saved.getLatitude() + " " + saved.getLongitude());

        // A shared route is saved; a token refresh drops the account's tokens and tells the user.
        String gpx = "<?xml version=\"1.0\"?><gpx><rte><name>Coast</name></rte></gpx>";
        assertEquals("HTTP/1.1 200 OK|OK", ask(toPhone, fromPhone, "POST /route-share", gpx));
        File shared = new File(app.getExternalFilesDirs(null)[0], "shared_from_zumo.gpx");
        assertEquals(gpx, new String(Files.readAllBytes(shared.toPath()), StandardCharsets.UTF_8));
        assertEquals("HTTP/1.1 200 OK|OK", ask(toPhone, fromPhone, "GET /refresh-account-tokens?type=social", ""));
        assertTrue(accounts.findAll().isEmpty());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(TokenRefreshActivity.class.getName(), shadowOf(shadowOf(notifications).getNotification(93297392)
                .contentIntent).getSavedIntent().getComponent().getClassName());

        // Smart notifications: the device's handshake names the categories it shows; actions come back.
        assertEquals("HTTP/1.1 200 OK|OK", ask(toPhone, fromPhone, "POST /handle-notifications-handshake",
                "message-requested=1&supported-category=4\r\n"));
        assertEquals("[4-1]", PreferenceManager.getDefaultSharedPreferences(app)
                .getStringSet("notification_supported_categories", null).toString());
        assertEquals("HTTP/1.1 200 OK|OK", ask(toPhone, fromPhone, "POST /smart-notifications-action", "uid=5\r\naction=2\r\n"));

        // The watch app hears of the parking spot and reports its health.
        ConnectIQ watchSdk = ConnectIQ.getInstance(app, ConnectIQ.IQConnectType.WIRELESS);
        IQDevice watch = new IQDevice(7, "Watch");
        watchSdk.registerDevice(watch, IQDevice.IQDeviceStatus.CONNECTED);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("ciq_device_identifier", 7).apply();
        assertEquals("HTTP/1.1 503 Service Unavailable|reason=4", ask(toPhone, fromPhone, "GET /ciq-health-check", ""));
        watchSdk.installApp(watch, app.getString(R.string.app_uuid));
        assertEquals("HTTP/1.1 200 OK|", ask(toPhone, fromPhone, "GET /ciq-health-check", ""));
        assertEquals("HTTP/1.1 200 OK|OK", ask(toPhone, fromPhone, "GET /ciq-setup", ""));
        assertEquals(ConnectIQSetupActivity.class.getName(), shadowOf(shadowOf(notifications).getNotification(6465165)
                .contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("HTTP/1.1 200 OK|OK", ask(toPhone, fromPhone, "POST /parking-spot", "lat=536870912&lon=-1073741824\r\n"));
        assertEquals("45.00000000,-90.00000000",
                PreferenceManager.getDefaultSharedPreferences(app).getString("saved.parking.spot", null));
        assertEquals("[/parking-spot?latitude=45.00000000&longitude=-90.00000000]",
                waitFor(() -> watchSdk.getMessages(watch).isEmpty() ? null : watchSdk.getMessages(watch).toString()));

        // Live track: a recipient set up from the device makes tracking available; without the
        // user's consent no session starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(LocalFeatureCategory.LIVE_TRACK_RIDE.getStringKey(), true).apply();
        assertEquals("HTTP/1.1 200 OK|sessionStatus=2", ask(toPhone, fromPhone, "GET /live-track-check", ""));
        assertEquals("HTTP/1.1 200 OK|", ask(toPhone, fromPhone, "POST /live-track-setup", "name=Ann&recipient=ann%40example.org"));
        assertEquals("HTTP/1.1 200 OK|sessionStatus=1", ask(toPhone, fromPhone, "GET /live-track-check", ""));
        assertEquals("HTTP/1.1 204 No Content|Consent not accepted", ask(toPhone, fromPhone, "GET /live-track-start", ""));
        assertEquals("HTTP/1.1 200 OK|OK", ask(toPhone, fromPhone, "GET /live-track-stop", ""));

        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/weather", exchange -> {
            byte[] body = ("sunny " + exchange.getRequestMethod()).getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.createContext("/api/", new ConsentServer());
        web.start();
        try {
            // The device records the user's consent on the consent server and reads it back.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("consent.server.url",
                    "http://127.0.0.1:" + web.getAddress().getPort() + "/").apply();
            assertEquals("HTTP/1.1 200 OK|OK", ask(toPhone, fromPhone, "POST /create-user-consent",
                    "consent-type-id=3\r\nversion=1\r\nconsent-state-update=GRANTED\r\nclient-guid=g1\r\nunit-id=3001\r\n"));
            assertEquals("HTTP/1.1 200 OK|consent-state=GRANTED", ask(toPhone, fromPhone, "POST /check-user-consent",
                    "consent-type-id=3\r\nclient-guid=g1\r\nunit-id=3001\r\n"));
            // A consent of another type leaves the live-track consent as it was.
            assertEquals("HTTP/1.1 204 No Content|Consent not accepted", ask(toPhone, fromPhone, "GET /live-track-start", ""));

            // Any other host goes out through the internet-sharing proxy.
            String relayed = ask(toPhone, fromPhone, "GET /weather", "", "127.0.0.1:" + web.getAddress().getPort());
            assertTrue(relayed, relayed.startsWith("HTTP/1.1 200 OK|") && relayed.endsWith("|sunny GET"));
        } finally {
            web.stop(0);
        }

        // Data transfer switched off: the request already awaited is still routed, later ones get
        // the fallback's 599.
        BluetoothWrapperService.setDataEnabled(app, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HTTP/1.1 200 OK|", ask(toPhone, fromPhone, "GET /update-account-tokens", ""));
        assertEquals("HTTP/1.1 599 Network Connect Timeout|network connect timeout",
                ask(toPhone, fromPhone, "GET /update-account-tokens", ""));

        // Five seconds after the link comes up, the pending route leaves through SppClient.
        InputStream toDevice = shadowOf(device.createRfcommSocketToServiceRecord(SppClient.SPP_UUID)).getOutputStreamSink();
        String route = message(toDevice);
        assertTrue(route, route.startsWith("POST /new-route HTTP/1.1|lat=536870912&lon=-1073741824&name=Harbour"));
        waitFor(() -> locations.findByPendingRoute(true).isEmpty());

        // The link's handshake (access was granted before) went out; the device's answer above
        // subscribed it. Of two apps' notifications only the one that passes reaches the device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("POST /smart-notification-handshake HTTP/1.1|", message(toDevice));
        post(listener, "com.google.android.gms", "Backup", "Done");
        post(listener, "com.whatsapp", "Ann", "Hi");
        String data = message(toDevice);
        assertTrue(data, data.startsWith("POST /smart-notification-data HTTP/1.1|title=Ann&sub-title=&message=Hi&"));
        // Access switched off tells the device; switched on again with the link up, a new handshake.
        listener.onListenerDisconnected();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("POST /smart-notifications-disabled HTTP/1.1|", message(toDevice));
        listener.onListenerConnected();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("POST /smart-notification-handshake HTTP/1.1|", message(toDevice));
    }

    /** A table whose create statement fails leaves the database unopened: no listener hears it ready. */
    @Test
    public void aFailedTableCreateIsNotReportedAsReady() throws Exception {
        List<String> heard = new ArrayList<>();
        BtDatabaseHelper.registerTable(BluetoothLinkTest.class, (DatabaseTable) new PndSupportedServiceTable() {
            @Override
            protected String[] getCreateStatements(Context context) {
                return new String[] {"CREATE TABLE broken ("};
            }
        });
        try {
            new BtDatabaseHelper(app, null, 1, new BtDatabaseHelper.DatabaseListener() {
                public void onBeforeUpgrade(BtDatabaseHelper helper, int oldVersion, int newVersion) {}
                public void onPreCreate(BtDatabaseHelper helper) { heard.add("preCreate"); }
                public void onPostCreate(BtDatabaseHelper helper) { heard.add("postCreate"); }
                public void onPostUpgrade(BtDatabaseHelper helper, int oldVersion, int newVersion) {}
                public void onOpened(BtDatabaseHelper helper) { heard.add("opened"); }
            }, new File(app.getCacheDir(), "backup.zip"));
            heard.add("constructed");
        } catch (RuntimeException e) {
            heard.add("failed");
        } finally {
            Field registry = BtDatabaseHelper.class.getDeclaredField("tableRegistry");
            registry.setAccessible(true);
            ((Map<?, ?>) registry.get(null)).remove(BluetoothLinkTest.class);
        }
        assertEquals("[preCreate, failed]", heard.toString());
    }

    /** A ping whose connect throws closes the socket it made. */
    @Test
    public void pingThatCannotConnectClosesItsSocket() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(AppConstants.NOTIFICATION_SERVICE_UUID);
        // The device does not answer: connect() waits until the ping is given up, then throws.
        shadowOf(socket).blockConnect();
        BluetoothPingTask ping = new BluetoothPingTask();
        ping.execute(device);
        waitFor(socket::isConnected);
        ping.cancel(true);
        waitFor(() -> !socket.isConnected());
    }

    /** An app posts a social notification, as the system hands it to the listener. */
    private static void post(GNCSListenerService listener, String packageName, String title, String text) {
        Notification notification = new Notification.Builder(listener, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon).setCategory(Notification.CATEGORY_SOCIAL)
                .setContentTitle(title).setContentText(text).build();
        String key = shadowOf(listener).addActiveNotification(packageName, 1, notification);
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                listener.onNotificationPosted(sbn);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next start of the given service, passing over the other services the app starts. */
    private Intent started(Class<?> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static BluetoothServerSocket serverSocket() throws Exception {
        Field accept = BluetoothShareService.class.getDeclaredField("acceptThread");
        accept.setAccessible(true);
        Object thread = accept.get(null);
        if (thread == null) {
            return null;
        }
        Field socket = thread.getClass().getDeclaredField("serverSocket");
        socket.setAccessible(true);
        return (BluetoothServerSocket) socket.get(thread);
    }

    private static String ask(OutputStream out, InputStream in, String requestLine, String body) throws Exception {
        return ask(out, in, requestLine, body, "device");
    }

    /** Sends one request and returns the answer. */
    private static String ask(OutputStream out, InputStream in, String requestLine, String body, String host) throws Exception {
        String request = requestLine + " HTTP/1.1\r\nHost: " + host + "\r\n"
                + (body.isEmpty() ? "" : "Content-Length: " + body.length() + "\r\n") + "\r\n" + body;
        out.write(request.getBytes(StandardCharsets.US_ASCII));
        out.flush();
        return message(in);
    }

    /** Reads one HTTP message as "first line|body"; CRLFs before it and around the body are dropped. */
    private static String message(InputStream in) throws Exception {
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            char c = (char) read(in, 1, 10000)[0];
            if (head.length() > 0 || (c != '\r' && c != '\n')) {
                head.append(c);
            }
        }
        int length = 0;
        for (String line : head.toString().split("\r\n")) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        return head.substring(0, head.indexOf("\r\n")) + "|"
                + new String(read(in, length, 10000), StandardCharsets.US_ASCII).trim();
    }

    private static byte[] read(InputStream in, int count, long timeoutMs) throws Exception {
        byte[] bytes = new byte[count];
        long deadline = System.currentTimeMillis() + timeoutMs;
        for (int n = 0; n < count; ) {
            if (in.available() > 0) {
                n += in.read(bytes, n, Math.min(count - n, in.available()));
            } else if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer: " + new String(bytes, 0, n, StandardCharsets.US_ASCII));
            } else {
                Thread.sleep(20);
            }
        }
        return bytes;
    }

    private static <T> T waitFor(Callable<T> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
