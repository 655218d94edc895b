/*
 * Asks ConnectIqManager to open the app on the device stored in ConnectIqPreferences and always
 * answers 200 OK, without waiting for or checking the outcome of the launch.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqPreferences;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Opens the ConnectIQ app on the connected device.
 */
public class CiqRemoteLaunchHandler implements RequestHandler2 {
    private static final String TAG = CiqRemoteLaunchHandler.class.getSimpleName();

    @Override
    public InputStream handle(final Context context, HttpRequest request) throws Exception {
        // No request data is read; the target device comes only from the stored preferences.
        ConnectIqManager.getInstance().openAppOnDevice(ConnectIqPreferences.getDevice(context));
        String response = ResponseBuilder.buildResponse(200, "OK");
        return new ByteArrayInputStream(response.getBytes());
    }
}
