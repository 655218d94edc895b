/*
 * Reports whether ConnectIQ is usable for the stored device. It checks, in order, that any devices
 * are known, that a device is stored, that it is connected and that the app is installed on it,
 * stopping at the first failure. A failure is returned as 503 with a body reason=<code>, and
 * success as 200 with an empty body.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqPreferences;
import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQApp;
import com.garmin.android.connectiq.IQDevice;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Checks the ConnectIQ app state on the connected device.
 */
public class CiqHealthCheckHandler implements RequestHandler2 {
    private static final String TAG = CiqHealthCheckHandler.class.getSimpleName();
    /**
     * Reason codes sent in the body; status stays -1 when every check passes, and any value of
     * zero or more selects the 503 reply.
     */
    private static final int STATUS_TIMEOUT = 0;
    private static final int STATUS_NO_APPS = 1;
    private static final int STATUS_NO_DEVICE = 2;
    private static final int STATUS_NOT_CONNECTED = 3;
    private static final int STATUS_NOT_INSTALLED = 4;

    @Override
    public InputStream handle(final Context context, HttpRequest request) throws Exception {
        int statusCode;
        int status = -1;
        String cnt = "";
        final ConnectIqManager manager = ConnectIqManager.getInstance();
        IQDevice device = ConnectIqPreferences.getDevice(context);
        List<IQDevice> devices = manager.getKnownDevices();
        if (devices.size() == 0) {
            status = STATUS_NO_APPS;
        } else if (device.getDeviceIdentifier() == -1) {
            status = STATUS_NO_DEVICE;
        } else if (!manager.isDeviceConnected(device)) {
            status = STATUS_NOT_CONNECTED;
        } else {
            // Starts with no permits, so tryAcquire blocks until one of the listener callbacks
            // releases; the AtomicBoolean carries the callback's answer over to this thread.
            final Semaphore installInfoSemaphore = new Semaphore(0);
            final AtomicBoolean installed = new AtomicBoolean();
            manager.requestAppInfo(device, new ConnectIQ.IQApplicationInfoListener() {
                @Override
                public void onApplicationNotInstalled(String error) {
                    installed.set(false);
                    installInfoSemaphore.release();
                }

                @Override
                public void onApplicationInfoReceived(IQApp app) {
                    // An app that is reported but not in the INSTALLED state counts as not
                    // installed.
                    installed.set(app.getStatus() == IQApp.IQAppStatus.INSTALLED);
                    installInfoSemaphore.release();
                }
            });
            // Blocks the handling thread for up to five seconds, and reason 0 is sent if no
            // callback arrives; a missing app instead yields 503 with reason=4.
            if (installInfoSemaphore.tryAcquire(5, TimeUnit.SECONDS)) {
                if (!installed.get()) {
                    status = STATUS_NOT_INSTALLED;
                }
            } else {
                status = STATUS_TIMEOUT;
            }
        }

        if (status >= 0) {
            statusCode = 503;
            cnt = "reason=" + status;
        } else {
            statusCode = 200;
        }
        String response = ResponseBuilder.buildResponse(statusCode, cnt);
        return new ByteArrayInputStream(response.getBytes());
    }
}
