// Stand-in for the watch-app SDK, which no registry serves. The real SDK talks to the
// companion app that owns the Bluetooth link to the watch; here there is no watch: the devices,
// their connection status and the apps installed on them are the ones registered through
// registerDevice and installApp (by a test, or any host that plays the watch), and the SDK answers
// from that registry. Messages sent to a connected device that has the app are kept in its inbox.
package com.garmin.android.connectiq;

import android.content.Context;

import com.garmin.android.connectiq.exception.InvalidStateException;
import com.garmin.android.connectiq.exception.ServiceUnavailableException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConnectIQ {

    public enum IQConnectType {
        TETHERED,
        WIRELESS
    }

    public enum IQSdkErrorStatus {
        GCM_NOT_INSTALLED,
        GCM_UPGRADE_NEEDED,
        SERVICE_ERROR
    }

    public enum IQOpenApplicationStatus {
        PROMPT_SHOWN_ON_DEVICE,
        PROMPT_NOT_SHOWN_ON_DEVICE,
        APP_IS_NOT_INSTALLED,
        APP_IS_ALREADY_RUNNING,
        UNKNOWN_FAILURE
    }

    public enum IQMessageStatus {
        SUCCESS,
        FAILURE_UNKNOWN,
        FAILURE_INVALID_FORMAT,
        FAILURE_MESSAGE_TOO_LARGE,
        FAILURE_UNSUPPORTED_TYPE,
        FAILURE_DURING_TRANSFER,
        FAILURE_INVALID_DEVICE,
        FAILURE_DEVICE_NOT_CONNECTED
    }

    public interface ConnectIQListener {
        void onSdkReady();

        void onInitializeError(IQSdkErrorStatus status);

        void onSdkShutDown();
    }

    public interface IQApplicationInfoListener {
        void onApplicationInfoReceived(IQApp app);

        void onApplicationNotInstalled(String applicationId);
    }

    public interface IQDeviceEventListener {
        void onDeviceStatusChanged(IQDevice device, IQDevice.IQDeviceStatus status);
    }

    public interface IQOpenApplicationListener {
        void onOpenApplicationResponse(IQDevice device, IQApp app, IQOpenApplicationStatus status);
    }

    public interface IQSendMessageListener {
        void onMessageStatus(IQDevice device, IQApp app, IQMessageStatus status);
    }

    private static ConnectIQ instance;

    private final Map<Long, IQDevice> devices = new LinkedHashMap<>();
    private final Map<Long, IQDevice.IQDeviceStatus> statuses = new LinkedHashMap<>();
    private final Map<Long, Set<String>> installedApps = new LinkedHashMap<>();
    private final Map<Long, List<Object>> inboxes = new LinkedHashMap<>();
    private final Map<Long, List<IQDeviceEventListener>> deviceListeners = new LinkedHashMap<>();
    private ConnectIQListener listener;
    private boolean initialized;
    private String openedStoreApp;

    public static synchronized ConnectIQ getInstance(Context context, IQConnectType type) {
        // The context and connect type are ignored here, while the real SDK uses the type to
        // choose between a simulator link and the companion app.
        if (instance == null) {
            instance = new ConnectIQ();
        }
        return instance;
    }

    /** Makes the SDK ready and tells the listener so. */
    public synchronized void initialize(Context context, boolean autoUI, ConnectIQListener listener) {
        this.listener = listener;
        initialized = true;
        // The real SDK binds to the companion app and reports onSdkReady or onInitializeError
        // later, but this stub calls onSdkReady at once, before initialize returns, never reports
        // an error, and ignores the context and autoUI.
        listener.onSdkReady();
    }

    public synchronized void shutdown(Context context) throws InvalidStateException {
        checkInitialized();
        initialized = false;
        deviceListeners.clear();
        if (listener != null) {
            listener.onSdkShutDown();
        }
    }

    /**
     * No method in this stub ever throws ServiceUnavailableException, although the real SDK throws
     * it when the companion service cannot be reached.
     */
    public synchronized List<IQDevice> getKnownDevices() throws InvalidStateException, ServiceUnavailableException {
        checkInitialized();
        return new ArrayList<>(devices.values());
    }

    public synchronized List<IQDevice> getConnectedDevices() throws InvalidStateException, ServiceUnavailableException {
        checkInitialized();
        List<IQDevice> connected = new ArrayList<>();
        for (IQDevice device : devices.values()) {
            if (statuses.get(device.getDeviceIdentifier()) == IQDevice.IQDeviceStatus.CONNECTED) {
                connected.add(device);
            }
        }
        return connected;
    }

    public synchronized void registerForDeviceEvents(IQDevice device, IQDeviceEventListener listener) throws InvalidStateException {
        checkInitialized();
        List<IQDeviceEventListener> listeners = deviceListeners.get(device.getDeviceIdentifier());
        if (listeners == null) {
            listeners = new ArrayList<>();
            deviceListeners.put(device.getDeviceIdentifier(), listeners);
        }
        listeners.add(listener);
    }

    public synchronized void unregisterAllForEvents() throws InvalidStateException {
        checkInitialized();
        deviceListeners.clear();
    }

    public synchronized void getApplicationInfo(String applicationId, IQDevice device, IQApplicationInfoListener listener)
            throws InvalidStateException, ServiceUnavailableException {
        checkInitialized();
        if (isInstalled(device, applicationId)) {
            listener.onApplicationInfoReceived(new IQApp(applicationId, IQApp.IQAppStatus.INSTALLED));
        } else {
            listener.onApplicationNotInstalled(applicationId);
        }
    }

    public synchronized void openApplication(IQDevice device, IQApp app, IQOpenApplicationListener listener)
            throws InvalidStateException, ServiceUnavailableException {
        checkInitialized();
        IQOpenApplicationStatus status;
        if (!isConnected(device)) {
            status = IQOpenApplicationStatus.PROMPT_NOT_SHOWN_ON_DEVICE;
        } else if (!isInstalled(device, app.getApplicationId())) {
            status = IQOpenApplicationStatus.APP_IS_NOT_INSTALLED;
        } else {
            status = IQOpenApplicationStatus.PROMPT_SHOWN_ON_DEVICE;
        }
        listener.onOpenApplicationResponse(device, app, status);
    }

    /** Opens the watch-app store on the given app's page; here the page is only remembered. */
    public synchronized boolean openStore(String storeAppId) throws InvalidStateException, ServiceUnavailableException {
        checkInitialized();
        openedStoreApp = storeAppId;
        return true;
    }

    public synchronized void sendMessage(IQDevice device, IQApp app, Object message, IQSendMessageListener listener)
            throws InvalidStateException, ServiceUnavailableException {
        checkInitialized();
        IQMessageStatus status;
        if (!devices.containsKey(device.getDeviceIdentifier())) {
            status = IQMessageStatus.FAILURE_INVALID_DEVICE;
        } else if (!isConnected(device)) {
            status = IQMessageStatus.FAILURE_DEVICE_NOT_CONNECTED;
        } else if (!isInstalled(device, app.getApplicationId())) {
            status = IQMessageStatus.FAILURE_UNKNOWN;
        } else {
            inboxes.get(device.getDeviceIdentifier()).add(message);
            status = IQMessageStatus.SUCCESS;
        }
        listener.onMessageStatus(device, app, status);
    }

    // ---- the watch side: what a host that plays the device registers and reads ----

    /** Adds the device or changes its status; listeners registered for it hear of the change. */
    public void registerDevice(IQDevice device, IQDevice.IQDeviceStatus status) {
        List<IQDeviceEventListener> listeners;
        synchronized (this) {
            long id = device.getDeviceIdentifier();
            devices.put(id, device);
            statuses.put(id, status);
            if (!inboxes.containsKey(id)) {
                inboxes.put(id, new ArrayList<>());
                installedApps.put(id, new HashSet<String>());
            }
            listeners = deviceListeners.containsKey(id) ? new ArrayList<>(deviceListeners.get(id)) : new ArrayList<IQDeviceEventListener>();
        }
        for (IQDeviceEventListener l : listeners) {
            l.onDeviceStatusChanged(device, status);
        }
    }

    /** Installs the app on a registered device. */
    public synchronized void installApp(IQDevice device, String applicationId) {
        installedApps.get(device.getDeviceIdentifier()).add(applicationId);
    }

    /** The messages the device has received, oldest first. */
    public synchronized List<Object> getMessages(IQDevice device) {
        return new ArrayList<>(inboxes.get(device.getDeviceIdentifier()));
    }

    /** The store page last opened, or null. */
    public synchronized String getOpenedStoreApp() {
        return openedStoreApp;
    }

    private boolean isConnected(IQDevice device) {
        return statuses.get(device.getDeviceIdentifier()) == IQDevice.IQDeviceStatus.CONNECTED;
    }

    private boolean isInstalled(IQDevice device, String applicationId) {
        Set<String> apps = installedApps.get(device.getDeviceIdentifier());
        return apps != null && apps.contains(applicationId);
    }

    private void checkInitialized() throws InvalidStateException {
        if (!initialized) {
            throw new InvalidStateException("SDK not initialized");
        }
    }
}
