/*
 * Decodes byte-array payloads from Messages keyed by their what code and shows response and error
 * text in a TextView. Codes it does not handle are ignored. It uses the no-argument Handler
 * constructor, so it runs on the thread that created it, and that must be the UI thread for the
 * TextView updates.
 */
package com.garmin.android.apps.phonelink.util;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class MessageHandler extends Handler {

    private static final String TAG = "w";

    private static final boolean DEBUG = false;

    private String header;

    private final TextView headerView;
    private final TextView responseView;

    public MessageHandler(TextView headerView, TextView responseView) {
        this.headerView = headerView;
        this.responseView = responseView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                final byte[] receivedHeader = (byte[]) msg.obj;
                // Only the first arg1 bytes are decoded, so arg1 must not exceed the array length.
                // The result is kept in header.
                header = new String(receivedHeader, 0, msg.arg1);
                break;

            case 102:
                final byte[] receivedMessage = (byte[]) msg.obj;
                final String data = new String(receivedMessage, 0, msg.arg1);
                break;

            case 107:
                final byte[] response = (byte[]) msg.obj;
                int len = 0;
                if (response != null) {
                    len = response.length;
                }
                new StringBuilder().append("got MESSAGE_RESPONSE. len=").append(len);
                if (response != null) {
                    // The label counts the whole array but decodes only arg1 bytes. For example, a
                    // 10-byte buffer with arg1 4 shows "Response(10 bytes): '…'" with just four
                    // characters of text.
                    responseView.setText("Response(" + len + " bytes): '" + new String(response, 0, msg.arg1) + "'");
                } else {
                    responseView.setText("Null response");
                }
                break;

            case 110:
                final byte[] errorMsg = (byte[]) msg.obj;
                if (errorMsg != null) {
                    responseView.setText("Error: " + new String(errorMsg));
                }
                break;

            case 111:
                final byte[] headerBytes = (byte[]) msg.obj;
                if (headerBytes != null) {
                    new StringBuilder().append("header=").append(new String(headerBytes));
                }
                break;
        }
    }
}
