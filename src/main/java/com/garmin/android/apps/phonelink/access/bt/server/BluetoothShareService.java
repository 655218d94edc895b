/*
 * Runs a bound foreground service that listens on a Bluetooth RFCOMM server socket, accepts one
 * client at a time and hands that client's streams to a ServerRequestRouter, which processes
 * requests in a loop. Bound clients drive it through the binder (start, stop, pause, write, state
 * queries) and get progress back as numeric codes through registered remote callbacks. An
 * AcceptThread opens the server socket and loops on accept(). For a client it calls connected(),
 * which cancels the acceptor, starts a DataThread and sets STATE_CONNECTED. When processing
 * throws, connectionLost() reports STATE_NONE, and listening resumes only through restartServer()
 * or startServer(). State changes, thread replacement and callback broadcasts all share the
 * service monitor, and the foreground notification shows whether Bluetooth is on and whether a
 * client is connected.
 */
package com.garmin.android.apps.phonelink.access.bt.server;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.phonelink.IBluetoothInternetSharingService;
import com.garmin.android.apps.phonelink.IRemoteServiceCallback;
import com.garmin.android.apps.phonelink.PhoneLinkMain;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.server.stream.ServerRequestRouter;
import com.garmin.android.apps.phonelink.access.bt.smartnotifications.TransportMessageReceiver;
import com.garmin.android.apps.phonelink.activities.BluetoothFatalErrorActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Client-server sharing service
 */
public class BluetoothShareService extends Service {

    public static final String ACTION_CONNECT_CLIENT = "com.garmin.android.private.action.CONNECT_CLIENT";

    /**
     * Name of the RFCOMM service record that both listen calls register together with SPP_UUID.
     */
    private static final String SERVICE_NAME = "GarminLink";

    /**
     * Service UUID under which the server socket is published; accept() returns only clients that
     * connect with this same UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /**
     * Static, so it outlives a single instance: onCreate() resets it, startServer() sets it and
     * stopServer() clears it. The binder's start() does nothing while it is true.
     */
    private static boolean started = false;
    
    /**
     * Static as well. restartListening() and connected() cancel whatever thread it holds before
     * replacing it.
     */
    private static AcceptThread acceptThread = null;

    /**
     * One of the STATE_ constants, changed through setState() so that each change is broadcast as
     * code 100. The AcceptThread loop and getState() read it without taking the lock.
     */
    private int state = STATE_NONE;
    
    /**
     * Set only by connected() and cleared by restartListening() and stopThreads().
     * connectionLost() compares it with the calling thread so that a replaced thread is ignored.
     */
    private DataThread dataThread;
    
    /**
     * Device of the latest accepted connection, reported by getAddress() and getDeviceName().
     * startServer() resets it to null, while connectionLost() leaves it unchanged.
     */
    private BluetoothDevice connectedDevice = null;
    
    private static final String TAG = "BluetoothShareService";
    
    /**
     * Gates every log call in the class.
     */
    private static final boolean DEBUG = true;
    
    /**
     * Taken from getDefaultAdapter() in onCreate() and again by each accept thread before it opens
     * a socket. It is null on hardware without Bluetooth, and startServer() treats that as
     * Bluetooth being off.
     */
    private BluetoothAdapter bluetoothAdapter;

    private TransportMessageReceiver transportReceiver;
    
    /**
     * Lets other code check, without binding, whether a service instance has started.
     */
    public static boolean getStarted() {
        return started;
    }

    /**
     * Values sent as value1 of code 100 and returned by getState(). STATE_DESTROYED is set only by
     * stopServer(), and it also ends the accept loop.
     */
    public static final int STATE_DESTROYED = -1;
    public static final int STATE_NONE = 0;    // doing nothing
    public static final int STATE_LISTEN = 1;     // listening for incoming connections
    public static final int STATE_CONNECTING = 2; // initiating an outgoing connection
    public static final int STATE_CONNECTED = 3;  // connected to a client
    public static final int STATE_BT_DISABLED = 4;  // bluetooth is disabled

    /**
     * Boolean extra of ACTION_DATA_TRANSFER_SETTING_CHANGED; settingReceiver treats a missing
     * extra as true.
     */
    public static final String EXTRA_ENABLED = "extra.enabled";
    public static final String ACTION_DATA_TRANSFER_SETTING_CHANGED = "com.garmin.android.private.action.DATA_TRANSFER_SETTING_CHANGED";
    
    public static final String ACTION_SPP_CLIENT_CONNECTED = "com.garmin.android.private.action.SPP_CLIENT_CONNECTED";
    public static final String ACTION_SPP_CLIENT_DISCONNECTED = "com.garmin.android.private.action.SPP_CLIENT_DISCONNECTED";
    public static final String ACTION_SPP_CLIENT_CONNECT_FAILED = "com.garmin.android.private.action.SPP_CLIENT_CONNECT_FAILED";
    
    public static final String EXTRA_STATUS_CODE = "extra.status.code";
    public static final String EXTRA_STATUS_LINE = "extra.status.line";
    
    private boolean notificationsEnabled = false;
    /**
     * Read by DataThread before each request and passed to the router, so a change from
     * setVisible() or settingReceiver applies from the next request on.
     */
    private boolean dataTransferEnabled = true;
    
    public static final String ACTION_EVENT_SPP_RESPONSE = "com.garmin.android.private.action.EVENT_SPP_RESPONSE";
    /**
     * Sent as a plain broadcast, together with the fatal error notification, when a server socket
     * cannot be opened or a connection's streams are unusable.
     */
    public static final String ACTION_EVENT_BT_FATAL_ERROR = "com.garmin.android.private.action.EVENT_BT_FATAL_ERROR";
    
    /**
     * Tracks changes of the data transfer setting while a connection is active
     */
    private final BroadcastReceiver settingReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This receiver is registered only while a DataThread runs, so a setting change made
            // while no client is connected is not seen here. The binder's setVisible() writes the
            // same field.
            if (ACTION_DATA_TRANSFER_SETTING_CHANGED.equals(intent.getAction())) {
                dataTransferEnabled = intent.getBooleanExtra(EXTRA_ENABLED, true);
            }
        }

    };

    @Override
    public void onCreate() {
        super.onCreate();

        // Get the local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // started is static, so a new instance clears whatever value the class still holds.
        state = STATE_NONE;
        started = false;

        transportReceiver = new TransportMessageReceiver();
        IntentFilter transportFilter = new IntentFilter();
        transportFilter.addAction(ACTION_SPP_CLIENT_CONNECTED);
        transportFilter.addAction(ACTION_SPP_CLIENT_DISCONNECTED);
        transportFilter.addAction("com.garmin.android.apps.phonelink.access.bt.GNCS_CONTROL_POINT_MESSAGE_RECEIVED");
        transportFilter.addAction("com.garmin.android.apps.phonelink.access.bt.ACTION_NOTIFICATION_SERVICE_SUBSCRIBE");
        transportFilter.addAction("com.garmin.android.apps.phonelink.access.bt.ACTION_NOTIFICATION_SERVICE_UNSUBSCRIBE");
        transportFilter.addAction("com.garmin.android.apps.phonelink.access.bt.ACTION_MESSAGE_TO_ENABLE_NOTIFICATIONS");
        transportFilter.addAction("com.garmin.android.gncs.NOTIFICATION_ACCESS_ENABLED");
        transportFilter.addAction("com.garmin.android.gncs.NOTIFICATION_ACCESS_DISABLED");
        // Registered as not exported, so broadcasts from other apps are not delivered. It stays
        // registered for the whole service lifetime, until onDestroy().
        registerReceiver(transportReceiver, transportFilter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(transportReceiver);
        } catch (IllegalArgumentException e) {
            // receiver not registered.
        }

        // kill() drops every registered callback first, so the STATE_DESTROYED broadcast that
        // stopServer() sends next reaches no client.
        callbacks.kill();
        stopServer();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Returning true makes the system call onRebind() when clients bind again after all of them
     * have unbound.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }
    
    /**
     * Binder used by clients to control the service
     */
    private final IBluetoothInternetSharingService.Stub binder = new IBluetoothInternetSharingService.Stub() {

        @Override
        public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
            // Null callbacks are ignored. RemoteCallbackList also drops a callback on its own once
            // that callback's process dies.
            if (callback != null)
                callbacks.register(callback);
        }

        @Override
        public void stop() throws RemoteException {
            // Ends both threads, reports STATE_DESTROYED, leaves the foreground and stops the
            // service.
            stopServer();
        }
        
        @Override
        public void start() throws RemoteException {
            // started stays true after a lost connection, so start() alone does not resume
            // listening then; pause() does.
            if (!started)
                startServer();
            else
                if (DEBUG)
                    Log.d(TAG, "Service already started, retaining existing state.");
        }
        
        @Override
        public void write(byte[] out) {
            if (DEBUG)
                Log.d(TAG, "sending data");
            // Bytes are written only when the state is STATE_CONNECTED; otherwise they are
            // dropped.
            sendData(out);
        }

        @Override
        public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
            if (callback != null)
                callbacks.unregister(callback);
        }

        @Override
        public int getState() throws RemoteException {
            return state;
        }

        @Override
        public String getAddress() throws RemoteException {
            
            if (connectedDevice != null)
                return connectedDevice.getAddress();
            else
                return null;
        }

        @Override
        public String getDeviceName() {
            if (connectedDevice != null)
                return connectedDevice.getName();
            else
                return null;
        }

        @Override
        public void pause() throws RemoteException {
            // Drops any current connection and opens a fresh listener through restartServer(), or
            // reports STATE_BT_DISABLED when Bluetooth is off.
            restartServer();
        }

        @Override
        public void setVisible(boolean visible) throws RemoteException {
            // Writes the same flag as settingReceiver; a running DataThread applies it before its
            // next request.
            dataTransferEnabled = visible;
        }

        @Override
        public void setEnabled(boolean isEnabled) throws RemoteException {
            notificationsEnabled = isEnabled;            
        }
        
    };
    
    /**
     * Remote callbacks registered by the bound clients
     */
    final RemoteCallbackList<IRemoteServiceCallback> callbacks = new RemoteCallbackList<IRemoteServiceCallback>();

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder instance, so all clients share one service state.
        return binder;
    }

    /**
     * Maps a state constant to its name for the log line in setState(). Any other value gives
     * null, which string concatenation prints as "null".
     */
    private String stateName(int state) {
        
        String stateName = null;
        
        switch (state) {
        
        case STATE_DESTROYED:
            stateName = "STATE_DESTROYED";
            break;
        
        case STATE_BT_DISABLED:
            stateName = "STATE_BT_DISABLED";
            break;
            
        case STATE_NONE:
            stateName = "STATE_NONE";
            break;
            
        case STATE_LISTEN:
            stateName = "STATE_LISTEN";
            break;
            
        case STATE_CONNECTED:
            stateName = "STATE_CONNECTED";
            break;
            
        case STATE_CONNECTING:
            stateName = "STATE_CONNECTING";
            break;
            
        }
        
        return stateName;
    }
    
    /**
     * Set the current state of the share server connection
     * @param newState  An integer variable, the new state to set.
     */
    private synchronized void setState(int newState) {
        
        // Logs the old and new names, for example STATE_LISTEN -> STATE_CONNECTED, before state is
        // overwritten.
        if (DEBUG)
            Log.d(TAG, "setState() " + stateName(state) + " -> " + stateName(newState));

        state = newState;
        
        // Each state change reaches clients as code 100, with the new state as value1, -1 as
        // value2 and no payload.
        broadcastToClients(100, newState, -1, null);
    }

    /**
     * Send a message to all registered clients
     * @param messageType  the message code
     * @param value1  first message value
     * @param value2  second message value
     * @param extra  optional payload
     */
    private synchronized void broadcastToClients(final int messageType, final int value1, final int value2, final byte[] extra) {
        
        // Broadcast the packet out to all clients registered to receive it
        final int nb_clients = callbacks.beginBroadcast();
        
        // Broadcast to all clients
        for (int i=0; i < nb_clients; i++) {

            // A RemoteException means that client's process is gone. RemoteCallbackList removes
            // dead callbacks itself, so the loop simply moves on to the next one.
            try {
                callbacks.getBroadcastItem(i).onDataReceived(messageType, value1, value2, extra);
            } catch (RemoteException ex) {
                // The list is handled on their end.
            }

        } // for each client
        // Must be paired with beginBroadcast() before another broadcast can start.
        // RemoteCallbackList rejects a second beginBroadcast() while one is open, and DataThread,
        // AcceptThread and binder threads all broadcast, hence the synchronized method.
        callbacks.finishBroadcast();
    }
    
    private synchronized void broadcastMessage(final int messageType, final String messageTypeString) {
        // Encodes with the platform default charset, and value1 is the byte count. For example,
        // "Connection lost" gives value1 15 and a 15-byte payload, while null text sends value1 -1
        // and no payload.
        final byte[] bytes = (messageTypeString != null ? messageTypeString.getBytes() : null);
        broadcastToClients(messageType, bytes != null ? bytes.length : -1, -1, bytes);
    }    
    
    /**
     * Report that the connection was lost.
     */
    private synchronized void connectionLost() {
        
        // A data thread that was cancelled and replaced no longer owns the connection state.
        if (Thread.currentThread() != dataThread) return;

        // Only the current data thread gets past the check. The accept thread was cancelled by
        // connected(), so nothing listens again until restartServer() or startServer() runs.
        setState(STATE_NONE);
        
        // Send a failure message back to the clients
        broadcastMessage(112, "Connection lost");

        // Shows the listening text again while the state is STATE_NONE, with Bluetooth assumed to
        // be on.
        updateForegroundNotification(true, false, null);
    }
        
    /**
     * A thread for receiving incoming connections from other devices, otherwise known
     * as a server.
     */
    private class AcceptThread extends Thread {
        
        // The local server socket
        private BluetoothServerSocket serverSocket;
        /**
         * Volatile because cancel() sets it from another thread while run() and acceptWithDelay()
         * poll it.
         */
        private volatile boolean cancelled = false;
        
        /**
         * Prepares to connect as a server.
         */
        public AcceptThread() {
            super(AcceptThread.class.getSimpleName());
            
            if (DEBUG)
                Log.d(TAG, "AcceptThread() called");

        }
        
        /**
         * Recovery after an accept() failure: sleeps for delay ms, reopens the server socket and
         * tries accept() once more, calling itself with double the delay after each new failure.
         * Starting from 1000, the sleeps run 1000, 2000 and so on up to 65,536,000 ms. The next
         * delay, 131,072,000, is above the 86,400,000 cap, so that call returns null and the chain
         * ends after 17 sleeps.
         */
        private BluetoothSocket acceptWithDelay(int delay) {
            
            if (delay > 86400000)
            {
                return null;
            }
            
            // leave some time for a system to unbind the socket
            try { Thread.sleep(delay); } catch (InterruptedException unused) {;}
            
            if (cancelled) {
                // If the thread has since been cancelled, abort
                try {
                    // Closes the socket this thread last opened, so a cancel that arrived during
                    // the sleep does not leave it listening.
                    if (this.serverSocket != null)
                        this.serverSocket.close();
                } catch (Exception e) {
                    if (DEBUG)
                        Log.e(TAG, "Failed to close SPP server socket", e);
                }                
                return null;
            }
            
            // try getting a new socket
            try {
                // Writes the service's shared adapter field, not a local variable.
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                // If this throws, the field keeps its previous socket, whose accept() below then
                // fails again and doubles the delay.
                this.serverSocket =  bluetoothAdapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, SPP_UUID);
                
            } catch (RuntimeException rex) {
                
                if (DEBUG)
                    Log.e(TAG, "Failed to create new server socket: " + rex.getMessage());
                
            } catch (IOException ioe) {
                if (DEBUG)
                    Log.e(TAG, "Failed to recreate socket", ioe);
            } catch (Throwable tr) {
                if (DEBUG)
                    Log.e(TAG, "Unknown error", tr);
            }
            
            BluetoothSocket resultSocket = null;
            
            try {
                if (DEBUG)
                    Log.d(TAG, TAG + " " + getId());
                
                // A null serverSocket makes this throw NullPointerException, which the Throwable
                // branch handles like any other failure.
                resultSocket = this.serverSocket.accept();
                
                if (DEBUG)
                    Log.d(TAG, "Accepted socket");
                
            } catch (IOException e) {
                if (DEBUG)
                    Log.e(TAG, "accept() failed: exiting", e);
                // Nested call whose result, socket or null, becomes this call's result, so a
                // success deep in the chain goes straight back to run().
                resultSocket = acceptWithDelay(delay + delay);
            } catch (Throwable tr) {
                if (DEBUG)
                    Log.e(TAG, "accept() failed: exiting", tr);
                
                resultSocket = acceptWithDelay(delay + delay);
                
            }
            
            return resultSocket;
        }

        /**
         * Used to signal the client is canceled
         */
        public void cancel() {
            if (DEBUG)
                Log.d(TAG, TAG + " " + getId());

            if (DEBUG)
                Log.d(TAG, "cancel " + this);
            
            // Set before closing, so that run() and acceptWithDelay(), woken by the close or the
            // interrupt, see the cancellation and stop instead of retrying.
            cancelled = true;
            
           if (this.serverSocket != null) {
                try {
                    // Closing the server socket makes a blocked accept() throw IOException, which
                    // is what releases a waiting thread.
                    this.serverSocket.close();
                } catch (Throwable tr) {
                    // ignore
                    if (DEBUG)
                        Log.e(TAG, "Failed to close SPP server socket", tr);
                }                            
                
            }
            
           // Interrupt the listen/accept
            this.interrupt();
            
        }

        /**
         * Opens the server socket once, then accepts in a loop. Retries after failures go through
         * acceptWithDelay(1000).
         */
        public void run() {
            if (DEBUG)
                Log.d(TAG, "AcceptThread::run()");
                
            // Listen to the server socket if we're not connected
            try {
                // Get a BluetoothServerSocket for a new Bluetooth connection with the SPP service record
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // From API level S on, opening the socket needs BLUETOOTH_CONNECT. Without it the
                // thread ends here: no socket is opened, no fatal error is reported and the state
                // stays at STATE_LISTEN.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT)
                                != PackageManager.PERMISSION_GRANTED) {
                    // The server socket cannot be opened without the connect permission
                    return;
                }
                // Any failure here leaves serverSocket null, which sends run() to the fatal error
                // path below.
                this.serverSocket =  bluetoothAdapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, SPP_UUID);
                
            } catch (RuntimeException rex) {
                if (DEBUG)
                    Log.e(TAG, "Socket Type: Failed to create new server socket: " + rex.getMessage());
            } catch (IOException e) {
                if (DEBUG)
                    Log.e(TAG, "Socket Type: Exception starting SPP listener", e);
            } catch (Throwable tr) {
                if (DEBUG)
                    Log.e(TAG, "accept() failed: exiting", tr);
            }

            // Before listening, check whether we were cancelled
            if (cancelled) {
                // If this thread has been cancelled, abort
                try {
                    // cancel() may have run before this socket existed and so found nothing to
                    // close; the socket opened above is closed here instead.
                    if (this.serverSocket != null)
                        this.serverSocket.close();
                } catch (Exception e) {
                    if (DEBUG)
                        Log.e(TAG, "Failed to close SPP server socket", e);
                }
                return;
            }

            BluetoothSocket clientSocket = null;
            
            // Listen to the server socket
            if (this.serverSocket != null) {
                
                // The loop ends once connected() has set STATE_CONNECTED, stopServer() has set
                // STATE_DESTROYED, or this thread is cancelled. A null socket from
                // acceptWithDelay() simply loops again.
                while (state != STATE_CONNECTED && state != STATE_DESTROYED && !cancelled) {

                    try {
                        if (DEBUG)
                            Log.d(TAG, TAG + " " + getId());

                        // Blocks until a client connects or the socket is closed.
                        clientSocket = serverSocket.accept();

                        if (DEBUG)
                            Log.d(TAG, "Accepted socket");
                        
                    } catch (IOException e) {
                        if (DEBUG)
                            Log.e(TAG, "accept() failed: exiting", e);
                        // Retries start at one second and double with each consecutive failure
                        // inside acceptWithDelay(). It returns null when cancelled or when the
                        // delay cap is passed, and the loop then re-checks its condition.
                        clientSocket = acceptWithDelay(1000);
                    } catch (Throwable tr) {
                        if (DEBUG)
                            Log.e(TAG, "accept() failed: exiting", tr);
                        clientSocket = acceptWithDelay(1000);
                    }

                    // If a connection was accepted
                    if (clientSocket != null) {
                        if (DEBUG)
                            Log.d(TAG, TAG + " " + getId());

                        // Holding the service monitor keeps the state check and connected()
                        // atomic with setState(), startServer() and the other synchronized
                        // methods. connected() cancels this very thread and closes its server
                        // socket, then sets STATE_CONNECTED, which ends the loop.
                        synchronized (BluetoothShareService.this) {
                            switch (state) {
                            case STATE_LISTEN:
                            case STATE_CONNECTING:
                                // Situation normal. Start the connected thread.
                                connected(clientSocket, clientSocket.getRemoteDevice());
                                break;
                            case STATE_NONE:
                            case STATE_CONNECTED:
                                // Either not ready or already connected. Terminate new socket.
                                try {
                                    // Closing the refused socket disconnects that client, while
                                    // the loop goes on accepting.
                                    clientSocket.close();
                                } catch (IOException e) {
                                    if (DEBUG)
                                        Log.e(TAG, "Could not close unwanted socket", e);
                                }
                                break;
                            }
                        }
                    }
                    else
                    {
                        if (DEBUG)
                            Log.d(TAG, "got null socket ");                        
                    }
                }
            } else {
                if (DEBUG)
                    Log.e(TAG, "AcceptThread unable to start server socket");
                
                // This is a fatal error and we should report it.
                sendBroadcast(new Intent(ACTION_EVENT_BT_FATAL_ERROR));
                
                // Posted under its own id, separate from the foreground notification.
                showFatalErrorNotification();
                
                // shut down the processing
                BluetoothWrapperService.stop(BluetoothShareService.this);
            }
            
            if (DEBUG)
                Log.i(TAG, "END AcceptThread");

        }
    }
    
    /**
     * This thread runs during a connection with a remote device.
     * It handles all incoming and outgoing transmissions.
     */
    private class DataThread extends Thread {
        /**
         * Closed by cancel(); this socket is the service's only link to the accepted client.
         */
        private final BluetoothSocket socket;
        private InputStream inputStream;
        private OutputStream outputStream;
        /**
         * Created in run() over the socket streams and kept for the whole connection.
         */
        private ServerRequestRouter transferStream;
        
        public DataThread(BluetoothSocket s) {
            super(DataThread.class.getSimpleName());
            
            if (DEBUG)
                Log.d(TAG, "DataThread() called");
            
            socket = s;
            
            try {
                // A failure here is logged and leaves both streams null. run() checks for that and
                // takes the fatal error path instead of processing.
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
            } catch (Throwable tr) {
                if (DEBUG)
                    Log.e(TAG, "unable to construct", tr);
                inputStream = null;
                outputStream = null;
            }
            
        }

        /**
         * Closing the socket ends this connection. When run() then exits through connectionLost(),
         * that call returns early because dataThread no longer refers to this thread.
         */
        public void cancel() {
            try {
                socket.close();
            } catch (Throwable tr) {
                if (DEBUG)
                    Log.e(TAG, "close() of connect socket failed", tr);
            }
        }
        
        /**
         * Write an outbound byte[] to the external device
         * @param buffer
         */
        public void write2(byte[] buffer) {

            if (DEBUG)
                Log.d(TAG, "writing");
            
            try {
                // Runs on the caller's thread via sendData(), outside the service lock.
                outputStream.write(buffer);
                outputStream.flush();
                // Code 108 sends the written bytes to clients only after a successful flush. A
                // failed write is only logged and does not end the connection.
                broadcastToClients(108, -1, -1, buffer);
            } catch (Throwable tr) {
                if (DEBUG)
                    Log.e(TAG, "Exception during write", tr);
            }
        }
        
        /**
         * Processes requests one after another until something throws, then reports the loss. The
         * setting receiver is registered only for this span.
         */
        public void run() {
            
            if (DEBUG)
                Log.d(TAG, "DataThread::run called");

            // if the input or output streams are null, just return
            if (inputStream == null || outputStream == null)
            {
                // This is a fatal error and we should report it.
                if (DEBUG)
                    Log.e(TAG, "DataThread is unable to process data streams");
                
                // Same fatal path as an AcceptThread that cannot open its socket: broadcast,
                // notification, then the wrapper service is stopped, without calling
                // connectionLost().
                sendBroadcast(new Intent(ACTION_EVENT_BT_FATAL_ERROR));
                
                showFatalErrorNotification();
                
                // shut down the processing
                BluetoothWrapperService.stop(BluetoothShareService.this);
                
                return;
            }

            // The router reads requests and writes responses through these streams; this class
            // only sets its flags and calls processRequest().
            transferStream = new ServerRequestRouter(BluetoothShareService.this.getApplicationContext(), inputStream, outputStream);
            
            try {

                // Registered per connection and unregistered in the finally block, so each
                // registration has one matching unregister even when processing throws.
                registerReceiver(settingReceiver, new IntentFilter(ACTION_DATA_TRANSFER_SETTING_CHANGED), RECEIVER_NOT_EXPORTED);

                try {
                    while (true) {

                        // Code 104 is sent before each request and 102 after it, so clients can
                        // follow progress; 104 carries no payload and value1 -1.
                        broadcastToClients(104, -1, -1, null);

                        // Re-applied on every iteration, so a setting change reaches the next
                        // request, not the one already in progress.
                        transferStream.setDataTransferEnabled(dataTransferEnabled);
                        // SSL is forced for every request, whatever the setting.
                        transferStream.setForceSsl(true);
                        // The loop has no exit condition, so it ends only when a call inside it
                        // throws.
                        transferStream.processRequest();

                        broadcastMessage(102, "Done processing request");
                    }
                } catch (IOException e) {
                    if (DEBUG) Log.e(TAG, "Exception reading data: connection lost", e);
                    // All three branches end the same way, and connectionLost() ignores the call
                    // if this thread has been replaced.
                    connectionLost();
                } catch (RuntimeException rtex) {
                    if (DEBUG) Log.e(TAG, "Runtime exception: disconnected", rtex);
                    connectionLost();
                } catch (Throwable tr) {
                    if (DEBUG) Log.e(TAG, "Unknown exception occurred", tr);
                    connectionLost();
                }
            } finally {
                try {
                    // Throws if the registration above never happened; the catch keeps that from
                    // replacing the way the thread ended.
                    unregisterReceiver(settingReceiver);
                } catch (Throwable tr) {
                    if (DEBUG) Log.e(TAG, tr.getMessage());
                }
            }
        }
    }

    
    /**
     * Start the share sever. Specifically start AcceptThread to begin a
     * session in listening (server) mode.
     */
    public synchronized void startServer() {
        if (DEBUG)
            Log.d(TAG, "start");

        // A null adapter counts as disabled, so startServer() then reports STATE_BT_DISABLED
        // instead of failing.
        boolean btEnabled = (bluetoothAdapter != null && bluetoothAdapter.isEnabled());
        restartListening(btEnabled);
        
        // Set even when Bluetooth is off, so a later binder start() does not retry until stop()
        // has run.
        started = true;        
        connectedDevice = null;
        // Brings the service into the foreground, or updates its notification if it is already
        // there.
        updateForegroundNotification(btEnabled, false, null);
    }

    
    /**
     * Restart listening for a connection on the SPP server 
     * @param btEnabled
     */
    private synchronized void restartListening(boolean btEnabled) {
        // Cancel any thread currently running a connection
        if (dataThread != null) {dataThread.cancel(); dataThread = null;}

        if (btEnabled) 
        {
            // Cancel any thread currently running the server.
            if (acceptThread != null) {acceptThread.cancel(); acceptThread = null;}

            // Start the thread running the SPP server.
            acceptThread = new AcceptThread();
            acceptThread.start();

            // Set after start(). The new thread's loop exits only on STATE_CONNECTED,
            // STATE_DESTROYED or cancellation, so an earlier state does not stop it.
            setState(STATE_LISTEN);
        } else {
            setState(STATE_BT_DISABLED);
            
            // Code 113 follows the code 100 report, so clients first get STATE_BT_DISABLED and
            // then the 18-byte text.
            broadcastMessage(113, "Bluetooth disabled");
        }
    }

    /**
     * Stop all threads.
     */
    private void stopThreads() {
        
        // Not synchronized itself; both callers shown, restartServer() and stopServer(), hold the
        // service lock.
        if (dataThread != null) {dataThread.cancel(); }
        
        if (acceptThread != null) {acceptThread.cancel(); }
        
        acceptThread = null;
        dataThread = null;
    }
    
    /**
     * Start the DataThread to manage an accepted connection.
     * @param device  The connected BluetoothDevice
     */
    public synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        
        // The device name is read here for the log, so device must be non-null; AcceptThread
        // passes clientSocket.getRemoteDevice().
        if (DEBUG)
            Log.d(TAG, "connected(): socket=" + socket + " device=" + device.getName());

        // Cancel any thread currently running a connection
        if (dataThread != null) {dataThread.cancel(); dataThread = null;}

        // Cancel the thread running the server
        if (acceptThread != null) {acceptThread.cancel(); acceptThread = null;}

        // Start the thread to manage the connection and perform transmissions
        dataThread = new DataThread(socket);
        // Started before the state changes. sendData() still refuses writes until STATE_CONNECTED
        // is set below under this same lock.
        dataThread.start();

        // Save the current device for future reference
        connectedDevice = device;

        // Send the address and name to the clients
        broadcastMessage(111,  String.format("%s\t%s", device.getAddress(), device.getName()));

        // Before this STATE_CONNECTED report, clients receive code 111 carrying the address, a tab
        // and then the name; String.format prints a null name as "null".
        setState(STATE_CONNECTED);

        // Switches the notification to the connected text, with the device name in the second
        // line.
        updateForegroundNotification(true, true, device);
    }

    /**
     * Posts a separate, non-foreground notification under its own id. The id also travels as an
     * extra, so the activity it opens knows which notification launched it.
     */
    void showFatalErrorNotification() {
        final int notifyID = 34437823;
        Intent intent = new Intent(getApplicationContext(), BluetoothFatalErrorActivity.class).putExtra("extra.notification.id", notifyID);

        // FLAG_IMMUTABLE keeps the receiving side from altering the wrapped intent.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Same channel id as the foreground notification; creating a channel whose id already
            // exists does not add a second one.
            String channelId = String.valueOf(81133);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(channelId, description,  importance);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);

            Notification.Builder notificationBuilder = new Notification.Builder(this)
                    .setContentTitle(getString(R.string.service_fatalerror_title))
                    .setContentText(getString(R.string.service_fatalerror_indicator))
                    .setSmallIcon(android.R.drawable.stat_sys_warning)
                    .setTicker(getString(R.string.service_fatalerror_title))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent);

            notificationBuilder.setChannelId(String.valueOf(81133));

            notification = notificationBuilder.build();
        }
        else
        {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(getString(R.string.service_fatalerror_title))
                    .setContentText(getString(R.string.service_fatalerror_indicator))
                    .setSmallIcon(android.R.drawable.stat_sys_warning)
                    .setTicker(getString(R.string.service_fatalerror_title))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent);

            notification = notificationBuilder.build();
        }

        // Set after building, so both branches get the same light settings and the same blink of
        // 500 ms on and 100 ms off.
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        // Show the notification LED.
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;

        notification.ledARGB = 0xFFFF0000;  // LED color
        notification.ledOnMS = 500;         // Number of milliseconds to turn the LED on
        notification.ledOffMS = 100;        // Number of milliseconds to turn the LED off;
        notification.contentIntent = contentIntent;

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(notifyID, notification);
    }
    
    
    /**
     * Builds and posts the foreground notification, with connected overriding btEnabled. For
     * example, (true, false, null) from connectionLost() gives the listening title, text and icon.
     * (false, false, null) gives the disabled strings with the system warning icon. (true, true,
     * device) gives the connected strings with the device name formatted into the second line.
     */
    void updateForegroundNotification(boolean btEnabled, boolean connected, BluetoothDevice device) {
        int mainLineId;
        int subLineId;
        String subLine;
        // Default icon for the disabled case; the listening and connected cases replace it.
        int id = android.R.drawable.stat_sys_warning;
        if (btEnabled) {
            mainLineId = R.string.service_listening_title;
            subLineId = R.string.service_listening_indicator;
            id = R.drawable.ic_stat_service_listening;
        } else {
            mainLineId = R.string.service_disabled_title;
            subLineId = R.string.service_disabled_indicator;
        }
        if (connected) {
            mainLineId = R.string.service_connected_title;
            subLineId = R.string.service_connected_indicator;
            id = R.drawable.ic_stat_service_connected;
        }
        
        // The name is used only when connected; a null device, even with connected true, falls
        // back to the unformatted string.
        if (device != null && connected)
            // Set connected device name if available.
            subLine = getString(subLineId, device.getName());
        else
            subLine = getString(subLineId);
        
        Intent intent = new Intent(this, PhoneLinkMain.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across updates and
        // refreshes its contents.
        PendingIntent contentIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Set the info for the views that show in the notification panel.
        
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String channelId = String.valueOf(81133);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(channelId, description, importance);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);

            // The title and ticker both format the app name into their strings.
            Notification.Builder notificationBuilder = new Notification.Builder(this)
                    .setContentTitle(getString(mainLineId, getString(R.string.app_name)))
                    .setContentText(subLine)
                    .setSmallIcon(id)
                    .setTicker(getString(R.string.service_listening_ticker, getString(R.string.app_name)))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent);

            notificationBuilder.setChannelId(String.valueOf(81133));

            notification = notificationBuilder.build();
        }
        else
        {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(getString(mainLineId, getString(R.string.app_name)))
                    .setContentText(subLine)
                    .setSmallIcon(id)
                    .setTicker(getString(R.string.service_listening_ticker, getString(R.string.app_name)))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent);

            notification = notificationBuilder.build();
        }

        notification.defaults |= Notification.DEFAULT_LIGHTS;
        
        // FLAG_ONGOING_EVENT keeps the user from dismissing the notification.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        
        // remove the sound
        notification.sound = null;

        // Posted under id 81133, so each call replaces the previous foreground notification
        // instead of adding one. The service type is given as connected device.
        startForeground(81133, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
    }

    /**
     * Restart the share sever.
     */
    public synchronized void restartServer() {
        if (DEBUG)
            Log.d(TAG, "restart");

        // Stopping first means restartListening() finds no threads to cancel and only starts a
        // fresh accept thread.
        stopThreads();
        
        // Unlike startServer(), this leaves started and connectedDevice as they are.
        restartListening(bluetoothAdapter.isEnabled());
    }

    /**
     * Stop all threads and the service.
     */
    public synchronized void stopServer() {
        if (DEBUG)
            Log.d(TAG, "stop");

        // The threads stop before STATE_DESTROYED is reported, and that state also ends any accept
        // loop still between its checks.
        stopThreads();
        
        setState(STATE_DESTROYED);
        
        started = false;
        
        // Removes the foreground notification along with the foreground status.
        stopForeground(true);
        
        // Ends the service once no client is bound. onDestroy() then calls stopServer() again,
        // which finds no threads left.
        stopSelf();
    }

    /**
     * Write to the DataThread in an unsynchronized manner
     * @param out The bytes to write
     * @see DataThread#write2(byte[])
     */
    public void sendData(byte[] out) {
        // Create temporary object
        DataThread r;
        // Synchronize a copy of the DataThread
        synchronized (this) {
            // Outside STATE_CONNECTED the bytes are dropped without error. Inside the lock,
            // CONNECTED means connected() has already assigned dataThread: it is set before
            // setState(STATE_CONNECTED), and every path that clears it changes the state under the
            // same lock.
            if (state != STATE_CONNECTED) return;
            r = dataThread;
        }
        // Perform the write unsynchronized
        r.write2(out);
    }

    /**
     * Filter for the three SPP client actions; callers register it with their own receiver to
     * follow connection outcomes.
     */
    public static IntentFilter createConnectionFilter() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothShareService.ACTION_SPP_CLIENT_CONNECTED);
        intent.addAction(BluetoothShareService.ACTION_SPP_CLIENT_CONNECT_FAILED);
        intent.addAction(BluetoothShareService.ACTION_SPP_CLIENT_DISCONNECTED);
        return intent;
    }   
}
