package com.garmin.android.apps.phonelink.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;

import java.io.OutputStream;

/**
 AsyncTask that connects to a paired device over RFCOMM and sends it a ping
 */
public class BluetoothPingTask extends AsyncTask<BluetoothDevice, Void, BluetoothDevice> {

    /** Constructor */
    public BluetoothPingTask() {
    }

    /**
     * Checks for a successful connection
     * @param params list of input BluetoothDevice objects; the first one is pinged
     * @return the target BluetoothDevice if the connection and the ping succeeded, otherwise null
     *
     * Note: this does not actually verify that phone link is installed and that it has started.
     * It just verifies that the other device has an active service at the expected UUID to which
     * it can connect.
     */
    @Override
    protected BluetoothDevice doInBackground(BluetoothDevice... params) {
        OutputStream outputStream;
        // Only the first device is pinged. An empty array throws here, outside the try, instead of
        // returning null.
        final BluetoothDevice targetDevice = params[0];
        BluetoothSocket targetSocket;
        try {
            targetSocket = targetDevice.createRfcommSocketToServiceRecord(AppConstants.NOTIFICATION_SERVICE_UUID);
            try {
                // connect() blocks, which is why it runs in doInBackground off the UI thread.
                targetSocket.connect();
                /*** If we get here, there was a successful connection. ***/
                outputStream = targetSocket.getOutputStream();
                try {
                    outputStream.write("ping".getBytes());
                } finally {
                    // If close throws after a successful write, the outer catch still turns the
                    // result into null.
                    outputStream.flush();
                    outputStream.close();
                }
            } finally {
                targetSocket.close();
            }
            return targetDevice;
        } catch (Exception socketException) {
            // Any failure in connecting, writing or closing is reported only as a null result.
            return null;
        }
    }
}
