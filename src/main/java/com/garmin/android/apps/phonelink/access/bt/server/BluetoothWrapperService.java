/*
 * Keeps a Bluetooth sharing link alive as a started service, which is a foreground service on API
 * 26 and later. onStartCommand starts and binds BluetoothShareService, and onServiceConnected
 * registers serviceCallback on its remote interface. The callback turns message codes into status
 * broadcasts, and when a device connects it opens an SppClient to that device's address. When the
 * link drops, the service closes the client and after a delay either stops itself or pauses the
 * remote service. The static flags connected, running and dataEnabled are read and written under
 * LOCK, while instance and lastBroadcast are set without it.
 */
package com.garmin.android.apps.phonelink.access.bt.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.phonelink.IBluetoothInternetSharingService;
import com.garmin.android.apps.phonelink.IRemoteServiceCallback;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.PhoneLinkMain;
import com.garmin.android.apps.phonelink.access.bt.client.RouteSender;
import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;

public class BluetoothWrapperService extends Service implements ServiceConnection, SppClient.ConnectionListener {
    /**
     * 1800000 ms is 30 minutes.
     */
    public static final int CONNECT_DELAY_MS = 1800000;
    /**
     * setDataEnabled writes this preference key and onStartCommand reads it back, with true as the
     * default when the key is absent.
     */
    private static final String DATA_ENABLED_KEY = "data.enabled";
    public static final String ACTION_BT_CONNECTED = "com.garmin.android.private.event.phonelink.bt.CONNECTED";
    public static final String ACTION_BT_DISABLED = "com.garmin.android.private.event.phonelink.bt.DISABLED";
    public static final String ACTION_BT_DISCONNECTED = "com.garmin.android.private.event.phonelink.bt.DISCONNECTED";
    public static final String ACTION_SERVICE_CONNECTED = "com.garmin.android.private.event.phonelink.service.CONNECTED";
    public static final String ACTION_SERVICE_DISCONNECTED = "com.garmin.android.private.event.phonelink.service.DISCONNECTED";
    /**
     * 300000 ms is five minutes.
     */
    public static final int RECONNECT_DELAY_MS = 300000;
    private static final String TAG = "BluetoothWrapperService";
    /**
     * Guards the static connected, dataEnabled and running flags, so the static getters see
     * consistent values across threads.
     */
    private static final Object LOCK = new Object();
    private static boolean connected;
    private static boolean dataEnabled = true;
    /**
     * Set in onStartCommand; it stays null until the service has run once, so getInstance and
     * getActiveClient can return null.
     */
    public static BluetoothWrapperService instance;
    /**
     * Holds the intent most recently passed to this service's sendBroadcast override; it is
     * static, so it outlives a single service instance.
     */
    private static Intent lastBroadcast;
    private static boolean running;
    /**
     * Current SPP client: connectDevice and onConnected2 set it, and closeClient, onConnectFailed
     * and onError clear it.
     */
    private SppClient clientConnection;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates the service, which is
     * the main thread for an Android service.
     */
    final Handler handler = new Handler();
    /**
     * Non-null from onServiceConnected until releaseRemoteService clears it in onDestroy.
     */
    IBluetoothInternetSharingService remoteService = null;
    /**
     * The bound remote service invokes this stub; only msgCode and byteArray affect behavior.
     */
    final IRemoteServiceCallback serviceCallback = new IRemoteServiceCallback.Stub() {
        @Override
        public void onDataReceived(int msgCode, int bytesLen, int bufferSize, byte[] byteArray) throws RemoteException {
            switch (msgCode) {
                // Bluetooth link to the device was lost
                case 112:
                    String tag = BluetoothWrapperService.TAG;
                    BluetoothWrapperService.this.sendBroadcast(new Intent(BluetoothWrapperService.ACTION_BT_DISCONNECTED));
                    PhoneLinkApp.getInstance().clearConnectedDevice();
                    // The SPP client is closed first, and connected is then cleared under LOCK so
                    // that isConnected reports false afterwards.
                    BluetoothWrapperService.this.closeClient();
                    synchronized (BluetoothWrapperService.LOCK) {
                        BluetoothWrapperService.connected = false;
                    }
                    String disconnectTag = BluetoothWrapperService.TAG;
                    new StringBuilder().append("disconnected. mService=").append(BluetoothWrapperService.this.remoteService);
                    // When a remote service is bound, the decision is deferred 1000 ms on the
                    // handler; when none is bound, the service stops at once.
                    if (BluetoothWrapperService.this.remoteService != null) {
                        BluetoothWrapperService.this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The check is repeated because onDestroy may have released
                                // remoteService during the one-second delay.
                                if (BluetoothWrapperService.this.remoteService != null) {
                                    try {
                                        // The service stops only when the start-with-Bluetooth
                                        // preference is off and no activity is visible; otherwise
                                        // the remote service is paused and the service keeps
                                        // running.
                                        if (!PreferenceHelper.isStartWithBluetooth(BluetoothWrapperService.this.getApplicationContext()) && !PhoneLinkApp.getInstance().hasVisibleActivity()) {
                                            BluetoothWrapperService.this.sendBroadcast(new Intent(BluetoothWrapperService.ACTION_SERVICE_DISCONNECTED));
                                            BluetoothWrapperService.stop(PhoneLinkApp.getInstance());
                                            return;
                                        }
                                        BluetoothWrapperService.this.remoteService.pause();
                                    } catch (Throwable th) {
                                        String errorTag = BluetoothWrapperService.TAG;
                                        th.getMessage();
                                        // If pausing or the preference check throws anything, the
                                        // whole service is stopped.
                                        BluetoothWrapperService.stop(PhoneLinkApp.getInstance());
                                    }
                                } else {
                                    String missingTag = BluetoothWrapperService.TAG;
                                }
                            }
                        }, 1000);
                    } else {
                        String stopTag = BluetoothWrapperService.TAG;
                        BluetoothWrapperService.stop(PhoneLinkApp.getInstance());
                    }
                    break;
                // Bluetooth was switched off
                case 113:
                    String disabledTag = BluetoothWrapperService.TAG;
                    BluetoothWrapperService.this.sendBroadcast(new Intent(BluetoothWrapperService.ACTION_BT_DISABLED));
                    // stop leads to onDestroy, which releases the remote service and closes the
                    // client.
                    BluetoothWrapperService.stop(PhoneLinkApp.getInstance());
                    break;
                // Device connected; payload is "address\tname"
                case 111:
                    String str = null;
                    if (byteArray != null) {
                        // The bytes are decoded with the platform default charset.
                        str = new String(byteArray);
                    }
                    String connectedTag = BluetoothWrapperService.TAG;
                    new StringBuilder().append("Bluetooth Connected: data=").append(str);
                    String deviceAddress = null;
                    String deviceName = null;
                    if (str != null) {
                        // The payload is split at the tab: "00:11:22:33:44:55\tName" gives address
                        // "00:11:22:33:44:55" and name "Name". Without a tab the name is null.
                        String[] split = str.split("\t", -1);
                        deviceAddress = split[0];
                        deviceName = split.length > 1 ? split[1] : null;
                    }
                    // Records when this connection happened, in epoch milliseconds.
                    BluetoothWrapperService.this.prefs.edit()
                            .putLong("last.connection.timestamp", System.currentTimeMillis()).apply();
                    BluetoothWrapperService.this.sendBroadcast(
                            new Intent(BluetoothWrapperService.ACTION_BT_CONNECTED).putExtra("extra.connected.device.addr", deviceAddress)
                                    .putExtra("extra.connected.device.name", deviceName));
                    synchronized (BluetoothWrapperService.LOCK) {
                        BluetoothWrapperService.connected = true;
                    }
                    // onServiceConnected reuses this stored address to reconnect the next time the
                    // share service binds.
                    BluetoothWrapperService.this.prefs.edit().putString("connected.device.addr", deviceAddress).apply();
                    BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress);
                    PhoneLinkApp.getInstance().setConnectedDevice(remoteDevice);
                    // connectToAddress ignores a null or malformed address, so a payload without a
                    // valid address opens no client.
                    BluetoothWrapperService.this.connectToAddress(deviceAddress);
                    break;
                default:
                    break;
            }
        }
    };
    SharedPreferences prefs;

    public static BluetoothWrapperService getInstance() {
        return instance;
    }

    /**
     * Returns the running instance's current client, or null when the service has never started or
     * has no client.
     */
    public static SppClient getActiveClient() {
        BluetoothWrapperService bluetoothWrapperService = instance;
        if (bluetoothWrapperService != null) {
            return bluetoothWrapperService.getClient();
        }
        return null;
    }

    /**
     * The flag is read under LOCK so a value written on another thread is visible here.
     */
    public static boolean isConnected() {
        boolean z;
        synchronized (LOCK) {
            z = connected;
        }
        return z;
    }

    public static boolean isDataEnabled() {
        boolean z;
        synchronized (LOCK) {
            z = dataEnabled;
        }
        return z;
    }

    public static boolean isRunning() {
        boolean z;
        synchronized (LOCK) {
            z = running;
        }
        return z;
    }

    /**
     * Matches the five status actions this service broadcasts; a receiver registered with it can
     * call resendLastBroadcast to learn the current state at once.
     */
    public static IntentFilter createStatusIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SERVICE_CONNECTED);
        intentFilter.addAction(ACTION_SERVICE_DISCONNECTED);
        intentFilter.addAction(ACTION_BT_CONNECTED);
        intentFilter.addAction(ACTION_BT_DISCONNECTED);
        intentFilter.addAction(ACTION_BT_DISABLED);
        return intentFilter;
    }

    /**
     * Replays the last status intent, which may come from an earlier service instance. It returns
     * false when nothing has been broadcast yet.
     */
    public static boolean resendLastBroadcast(Context context) {
        Intent intent = lastBroadcast;
        boolean z = intent != null;
        if (z) {
            context.sendBroadcast(intent);
        }
        return z;
    }

    /**
     * The in-memory flag and the stored preference are updated together under LOCK. The broadcast
     * goes through the given context, so lastBroadcast changes only when that context is this
     * service.
     */
    public static void setDataEnabled(Context context, boolean z) {
        synchronized (LOCK) {
            dataEnabled = z;
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(DATA_ENABLED_KEY, z).apply();
            context.sendBroadcast(
                    new Intent("com.garmin.android.private.action.DATA_TRANSFER_SETTING_CHANGED").putExtra("extra.enabled", z));
        }
    }

    /**
     * Does nothing while running is true. running becomes true only in onStartCommand, so a second
     * call before then sends another start intent, which Android delivers to the same service.
     */
    public static void start(Context context) {
        if (!isRunning()) {
            synchronized (LOCK) {
                // From API 26 the service must be started with startForegroundService and must
                // then call startForeground, which showForegroundNotification does.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        // On API 31 and later it returns without starting when neither
                        // BLUETOOTH_CONNECT nor BLUETOOTH_SCAN is granted; checkSelfPermission
                        // returns 0 for granted.
                        if (ContextCompat.checkSelfPermission(context.getApplicationContext(),
                                "android.permission.BLUETOOTH_CONNECT") != 0
                                && ContextCompat.checkSelfPermission(context.getApplicationContext(),
                                "android.permission.BLUETOOTH_SCAN") != 0) {
                            return;
                        }
                        context.startForegroundService(
                                new Intent(context.getApplicationContext(), BluetoothWrapperService.class));
                    } else {
                        context.startForegroundService(
                                new Intent(context.getApplicationContext(), BluetoothWrapperService.class));
                    }
                } else {
                    context.startService(new Intent(context.getApplicationContext(), BluetoothWrapperService.class));
                }
            }
        }
    }

    /**
     * Clears running and connected immediately rather than waiting for onDestroy, so the static
     * getters change as soon as stop is called.
     */
    public static void stop(Context context) {
        if (isRunning()) {
            synchronized (LOCK) {
                context.stopService(new Intent(context.getApplicationContext(), BluetoothWrapperService.class));
                running = false;
                connected = false;
            }
        }
    }

    /**
     * Unregisters the callback and stops the remote side before unbinding. A RemoteException is
     * swallowed so that the unbind and the stop of BluetoothShareService still happen.
     */
    private void releaseRemoteService() {
        if (this.remoteService != null) {
            try {
                this.remoteService.unregisterCallback(this.serviceCallback);
                this.remoteService.stop();
            } catch (RemoteException e) {
                e.getMessage();
            }
            unbindService(this);
            stopService(new Intent(this, BluetoothShareService.class));
            this.remoteService = null;
        }
    }

    /**
     * Any failure during disconnect is ignored, and the field is cleared in every case.
     */
    private void closeClient() {
        if (this.clientConnection != null) {
            try {
                this.clientConnection.disconnect();
            } catch (Exception e) {
            }
        }
        this.clientConnection = null;
    }

    @Override
    public void onConnectFailed(SppClient sppClient, Throwable th) {
        this.clientConnection = null;
        sendBroadcast(new Intent("com.garmin.android.private.action.SPP_CLIENT_CONNECT_FAILED"));
    }

    @Override
    public void onConnected2(SppClient sppClient, BluetoothSocket bluetoothSocket, final BluetoothDevice bluetoothDevice) {
        new StringBuilder().append("onConnected(): device=").append(bluetoothDevice);
        this.clientConnection = sppClient;
        sendBroadcast(new Intent("com.garmin.android.private.action.SPP_CLIENT_CONNECTED"));
        PhoneLinkApp.getInstance().setDragPinMapEnabled(true);
        final SppClient sppClient2 = sppClient;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                }
                try {
                    RouteSender.sendRoutesToDevice(sppClient2, BluetoothWrapperService.this, bluetoothDevice);
                } catch (Exception e2) {
                    String tag = BluetoothWrapperService.TAG;
                    e2.getMessage();
                }
            }
        }).start();
    }

    @Override
    public void onDisconnected(SppClient sppClient) {
    }

    @Override
    public void onError(SppClient sppClient, Throwable th, BluetoothDevice bluetoothDevice) {
        new StringBuilder().append("onConnectionLost(): device=").append(bluetoothDevice);
        sendBroadcast(new Intent("com.garmin.android.private.action.SPP_CLIENT_DISCONNECTED"));
        if (this.clientConnection != null) {
            try {
                this.clientConnection.disconnect();
                this.clientConnection = null;
            } catch (Exception e) {
                this.clientConnection = null;
            }
        }
    }

    public SppClient getClient() {
        return this.clientConnection;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // prefs must exist before serviceCallback or onServiceConnected run, because both write or
        // read the stored device address.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public void onDestroy() {
        // Announces the shutdown first, then releases the remote service before closing the SPP
        // client.
        sendBroadcast(new Intent(ACTION_SERVICE_DISCONNECTED));
        releaseRemoteService();
        closeClient();
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        new StringBuilder().append("onServiceConnected(): name=").append(componentName);
        sendBroadcast(new Intent(ACTION_SERVICE_CONNECTED));
        // The callback is registered and visibility is set from dataEnabled before start(), so
        // events raised by starting reach serviceCallback.
        this.remoteService = IBluetoothInternetSharingService.Stub.asInterface(iBinder);
        try {
            new StringBuilder().append("deviceName=").append(this.remoteService.getDeviceName());
            this.remoteService.registerCallback(this.serviceCallback);
            synchronized (LOCK) {
                this.remoteService.setVisible(dataEnabled);
            }
            this.remoteService.start();
        } catch (RemoteException e) {
            e.getMessage();
        }
        // Reconnects to the last stored device; a null or malformed stored address does nothing.
        connectToAddress(this.prefs.getString("connected.device.addr", null));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Only broadcasts the change; remoteService keeps its old reference until onDestroy.
        new StringBuilder().append("onServiceDisconnected(): name=").append(componentName);
        sendBroadcast(new Intent(ACTION_SERVICE_DISCONNECTED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Marks the service as running, publishes instance and reloads dataEnabled, all under
        // LOCK, so the static getters see a consistent state.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        synchronized (LOCK) {
            running = true;
            instance = this;
            dataEnabled = defaultSharedPreferences.getBoolean(DATA_ENABLED_KEY, true);
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            boolean z = true;
            // z records whether an enabled Bluetooth adapter exists, and it selects which
            // notification variant is shown.
            if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
                z = false;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                showForegroundNotification(z);
            }
            // startService keeps BluetoothShareService alive on its own, because the bind below
            // passes flags 0 and so does not create the service.
            startService(new Intent(this, BluetoothShareService.class));
            bindService(new Intent(this, BluetoothShareService.class), this, 0);
            if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
                sendBroadcast(new Intent(ACTION_BT_DISABLED));
            }
        }
        return 2;
    }

    @RequiresApi(api = 26)
    void showForegroundNotification(boolean z) {
        // The icon, title and text are each chosen from one of two resource sets according to z.
        int icon = z ? 2131231387 : android.R.drawable.stat_sys_warning;
        int i = z ? 2131690025 : 2131690026;
        String string = getString(z ? 2131690028 : 2131690027);
        Intent intent = new Intent(this, PhoneLinkMain.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // Tapping the notification opens PhoneLinkMain as a launcher entry.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 201326592);
        ForegroundHelper.prepare();
        String str = String.valueOf(81133);
        // The channel id is the notification id written as a string, so the channel and
        // startForeground refer to the same number.
        NotificationChannel createChannel = NotificationChannelFactory.createChannel(str, getString(2131689535), 4);
        ((NotificationManager) getSystemService("notification")).createNotificationChannel(createChannel);
        Notification build = new Notification.Builder(this).setContentTitle(getString(i, getString(2131689535))).setContentText(string).setSmallIcon(icon).setTicker(getString(2131690029, getString(2131689535))).setWhen(System.currentTimeMillis()).setContentIntent(activity).setChannelId(str).build();
        build.defaults |= 4;
        build.flags |= 2;
        build.sound = null;
        // API 29 and later take a foreground service type as a third argument.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(81133, build, 16);
        } else {
            startForeground(81133, build);
        }
    }

    @Override
    public void sendBroadcast(Intent intent) {
        lastBroadcast = intent;
        super.sendBroadcast(intent);
    }

    /**
     * If the existing client has the same address, only its listener is reset to this service. If
     * it has another address, this call disconnects and clears it, leaving clientConnection null
     * for the next call. With no client and a non-null device, it creates a client and connects.
     */
    public void connectDevice(BluetoothDevice bluetoothDevice) {
        if (this.clientConnection != null) {
            if (this.clientConnection.getDevice().getAddress().equals(bluetoothDevice.getAddress())) {
                this.clientConnection.setListener(this);
                return;
            } else {
                this.clientConnection.disconnect();
                this.clientConnection = null;
            }
        } else if (bluetoothDevice != null) {
            this.clientConnection = new SppClient(getApplicationContext(), bluetoothDevice, this);
            this.clientConnection.connect();
        }
    }

    /**
     * checkBluetoothAddress accepts only uppercase colon-separated hex, such as
     * "00:11:22:33:44:55"; null, lowercase or short strings are ignored.
     */
    public void connectToAddress(String str) {
        if (BluetoothAdapter.checkBluetoothAddress(str)) {
            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(str);
            if (remoteDevice != null) {
                connectDevice(remoteDevice);
            }
        }
    }
}
