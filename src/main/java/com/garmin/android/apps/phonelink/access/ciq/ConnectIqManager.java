/*
 * Wraps the Connect IQ SDK in one process-wide instance. init builds it once: it creates the IQApp
 * from a string resource and starts wireless SDK initialization with itself as the listener.
 * getInstance returns null until then. The SDK callbacks keep sdkReady current, and readiness is
 * also announced by a local broadcast. Query and command methods call the SDK and swallow its
 * state and service exceptions. Outgoing messages are queued as tasks on one lazily started
 * HandlerThread, so they run one at a time. Each task blocks until its send status arrives or 10
 * seconds pass.
 */
package com.garmin.android.apps.phonelink.access.ciq;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQApp;
import com.garmin.android.connectiq.IQDevice;
import com.garmin.android.connectiq.exception.InvalidStateException;
import com.garmin.android.connectiq.exception.ServiceUnavailableException;
import com.garmin.android.obn.client.GarminMobileApplication;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ConnectIqManager implements ConnectIQ.ConnectIQListener {

    /**
     * Longest time a send task waits for a message status before the thread moves on to the next
     * queued message; 10000 ms is 10 seconds.
     */
    private static final long TIMEOUT_MS = 10000;
    /**
     * Action of the local broadcast sent from onSdkReady, so receivers can wait for the SDK before
     * calling methods that need it.
     */
    public static final String ACTION_SDK_INITIALIZED = "com.garmin.android.apps.phonelink.action.CONNECT_SDK_INITIALIZED";

    private static ConnectIqManager instance = null;
    private static final String TAG = "d";
    private final ConnectIQ connectIq;
    private final IQApp app;
    private final String storeAppName;
    /**
     * Changed only by the listener callbacks: true after onSdkReady, false after shutdown or an
     * initialize error; reinitialize reads it to decide whether to shut down first.
     */
    private boolean sdkReady;
    /**
     * Created on the first send and then kept for the life of this instance.
     */
    private MessageThread messageThread;

    /**
     * Private, so it is reached only through init; passing this as the listener lets the callbacks
     * below drive sdkReady.
     */
    private ConnectIqManager(Context context) {
        app = new IQApp(context.getString(R.string.app_uuid));
        storeAppName = context.getString(R.string.store_app_name);
        connectIq = ConnectIQ.getInstance(context, ConnectIQ.IQConnectType.WIRELESS);
        connectIq.initialize(context, false, this);
    }

    /**
     * Returns null until init has run; SendMessageTask.run calls it, so messages can only run
     * after init.
     */
    public static synchronized ConnectIqManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so concurrent first calls build a single instance; later calls, whatever
     * context they pass, change nothing.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ConnectIqManager(context);
        }
    }

    /**
     * Called only from the synchronized send methods, so two callers cannot both see null and
     * start two threads.
     */
    private void ensureThreadStarted() {
        if (messageThread == null) {
            messageThread = new MessageThread();
            messageThread.start();
        }
    }

    @Override
    public void onSdkShutDown() {
        sdkReady = false;
    }

    @Override
    public void onInitializeError(ConnectIQ.IQSdkErrorStatus iqSdkErrorStatus) {
        sdkReady = false;
    }

    @Override
    public void onSdkReady() {
        sdkReady = true;
        // Sent through LocalBroadcastManager, so only receivers registered in this process get the
        // action.
        LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext())
                .sendBroadcast(new Intent(ACTION_SDK_INITIALIZED));
    }

    /**
     * The answer arrives through the listener; if the SDK throws, the exception is dropped and
     * nothing tells the caller.
     */
    public void requestAppInfo(IQDevice device, ConnectIQ.IQApplicationInfoListener listener) {
        try {
            connectIq.getApplicationInfo(app.getApplicationId(), device, listener);
        } catch (InvalidStateException | ServiceUnavailableException e) {
        }
    }

    /**
     * An SDK exception gives an immutable empty list, so callers cannot tell an SDK error from
     * having no connected devices.
     */
    public List<IQDevice> getConnectedDevices() {
        List<IQDevice> results;

        try {
            results = connectIq.getConnectedDevices();
        } catch (InvalidStateException | ServiceUnavailableException e) {
            results = Collections.emptyList();
        }

        return results;
    }

    /**
     * Same rule as getConnectedDevices: an SDK error gives an empty list rather than an exception.
     */
    public List<IQDevice> getKnownDevices() {
        List<IQDevice> results;

        try {
            results = connectIq.getKnownDevices();
        } catch (InvalidStateException | ServiceUnavailableException e) {
            results = Collections.emptyList();
        }

        return results;
    }

    /**
     * Matches on device identifiers instead of equals(). An SDK error gives false.
     */
    public boolean isDeviceConnected(IQDevice device) {
        // Asks the SDK afresh on each call; an empty list from an error makes the loop below leave
        // false.
        List<IQDevice> connectedDevices = getConnectedDevices();

        boolean isConnected = false;

        for (IQDevice connectedDevice : connectedDevices) {
            if (connectedDevice.getDeviceIdentifier() == device.getDeviceIdentifier()) {
                isConnected = true;
                break;
            }
        }

        return isConnected;
    }

    public boolean isSdkReady() {
        return sdkReady;
    }

    /**
     * The response listener ignores the status, so callers get no signal whether the app actually
     * opened.
     */
    public synchronized void openAppOnDevice(IQDevice device) {
        try {
            connectIq.openApplication(device, app, new ConnectIQ.IQOpenApplicationListener() {
                @Override
                public void onOpenApplicationResponse(IQDevice iqDevice, IQApp iqApp, ConnectIQ.IQOpenApplicationStatus iqOpenApplicationStatus) {
                    // the result is not used
                }
            });
        } catch (InvalidStateException | ServiceUnavailableException e) {
        }
    }

    public void openStore() {
        try {
            connectIq.openStore(storeAppName);
        } catch (InvalidStateException | ServiceUnavailableException e) {
        }
    }

    /**
     * Despite the name, nothing is returned; it registers the callback for the device's events.
     * Only InvalidStateException is caught here.
     */
    public void getDeviceStatus(IQDevice device, ConnectIQ.IQDeviceEventListener callback) {
        try {
            connectIq.registerForDeviceEvents(device, callback);
        } catch (InvalidStateException e) {
        }
    }

    /**
     * Shuts the SDK down if it is ready, then initializes it again.
     */
    public void reinitialize(Context context) {
        // Shutdown is attempted only while sdkReady is true, since shutting down an SDK that never
        // became ready is skipped.
        if (isSdkReady()) {
            try {
                connectIq.shutdown(context);
            } catch (InvalidStateException e) {
            }
        }

        // Uses this as the listener again, so a later onSdkReady sets sdkReady and sends the
        // broadcast a second time.
        connectIq.initialize(context, false, this);
    }

    /**
     * Queues one task per known device. Known devices that are not connected are skipped later in
     * run, and an SDK error here queues nothing.
     */
    public synchronized void sendMessageToAll(String message) {
        ensureThreadStarted();

        List<IQDevice> devices;
        try {
            devices = connectIq.getKnownDevices();
        } catch (InvalidStateException | ServiceUnavailableException e) {
            devices = null;
        }

        if (devices != null && devices.size() > 0) {
            for (IQDevice device : devices) {
                // Example: three known devices give three tasks in list order; if no status
                // arrives, each waits 10 s, so the last starts after up to 20 s.
                messageThread.post(new SendMessageTask(connectIq, app, device, message));
            }
        }
    }

    /**
     * Queued behind any earlier tasks, so messages reach a device in the order these calls were
     * made.
     */
    public synchronized void sendMessage(String message, IQDevice device) {
        ensureThreadStarted();
        messageThread.post(new SendMessageTask(connectIq, app, device, message));
    }

    /**
     * Only unregisters event listeners; the SDK stays initialized and the message thread keeps
     * running.
     */
    public void shutdown() {
        try {
            connectIq.unregisterAllForEvents();
        } catch (InvalidStateException e) {
        }
    }

    /**
     * One queued send. Each task has its own zero-permit semaphore, so a status meant for one
     * message cannot release another.
     */
    private class SendMessageTask implements Runnable {

        private final ConnectIQ connectIq;
        private final IQApp app;
        private final IQDevice device;
        private final String message;
        private Semaphore responseSemaphore = new Semaphore(0);

        public SendMessageTask(ConnectIQ connectIq, IQApp app, IQDevice device, String message) {
            this.connectIq = connectIq;
            this.app = app;
            this.device = device;
            this.message = message;
        }

        @Override
        public void run() {
            // Checked when the task runs on the message thread, not when it was queued, so a
            // device that disconnected meanwhile gets nothing.
            if (!getInstance().isDeviceConnected(device)) {
                return;
            }

            try {
                // Any status, success or failure, releases the semaphore; a timeout or a caught
                // exception both just end this task.
                connectIq.sendMessage(device, app, message, new SendCompletionListener(responseSemaphore));
                // wait for the send status before the next message is sent
                boolean responseReceived = responseSemaphore.tryAcquire(TIMEOUT_MS, TimeUnit.MILLISECONDS);
                if (!responseReceived) {
                    return;
                }
            } catch (InvalidStateException | ServiceUnavailableException | InterruptedException ex) {
            }
        }
    }

    /**
     * Bridges the SDK's status callback to the task's semaphore.
     */
    private class SendCompletionListener implements ConnectIQ.IQSendMessageListener {

        private Semaphore semaphore;

        public SendCompletionListener(Semaphore semaphore) {
            this.semaphore = semaphore;
        }

        @Override
        public void onMessageStatus(IQDevice iqDevice, IQApp iqApp, ConnectIQ.IQMessageStatus iqMessageStatus) {
            // One release per status callback, which wakes the tryAcquire in the waiting task.
            semaphore.release();
        }
    }

    /**
     * Single background thread whose Handler runs send tasks in the order they were posted.
     */
    private class MessageThread extends HandlerThread {
        private Handler handler;
        /**
         * Starts with no permits; onLooperPrepared releases it once the handler exists.
         */
        private Semaphore readySemaphore = new Semaphore(0);

        public MessageThread() {
            super(MessageThread.class.getSimpleName());
        }

        /**
         * Blocks the caller until the looper is prepared. The send methods hold the manager's
         * lock, so other sends wait too.
         */
        public void post(Runnable runnable) {
            // wait until the looper has been prepared
            if (handler == null) {
                try {
                    readySemaphore.acquire();
                } catch (InterruptedException e) {
                }
            }

            handler.post(runnable);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // Bound to this thread's looper, so posted runnables execute here, one after another.
            handler = new Handler(getLooper());
            readySemaphore.release();
        }
    }
}
