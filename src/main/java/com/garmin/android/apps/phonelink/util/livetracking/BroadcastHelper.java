/*
 * Turns a broadcast name and an optional Bundle of extras into an Intent. The Intent is delivered
 * in-process through LocalBroadcastManager, to other apps through Context.sendBroadcast with a
 * receive permission, or both. Each sender returns silently when the context is null or the name
 * is empty, so callers get no sign that nothing was sent. The overloads without a Bundle call the
 * four-argument form with null extras.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Helper class for sending broadcasts
 */

public class BroadcastHelper {

    private final static String TAG = "GDI#" + BroadcastHelper.class.getSimpleName();

    /**
     * Permission a receiver must hold to get the global broadcasts; sendGlobalAndLocal and
     * sendGlobal pass it to Context.sendBroadcast through getPermission.
     */
    private static String BROADCAST_PERMISSION = "com.garmin.android.apps.connectmobile.permission.RECEIVE_BROADCASTS";

    public static String getPermission() {
        return BROADCAST_PERMISSION;
    }


    /*  sendGlobalAndLocal
        Send a broadcast both globally and locally
    */
    public static void sendGlobalAndLocal(final String broadcastName,
                                          final Bundle broadcastContent, final String logEntry, final Context context) {

        // The same guard opens every sender: a null context or a null or empty action means no
        // Intent is built and nothing is sent.
        if (context == null || TextUtils.isEmpty(broadcastName)) {
            return;
        }

        // The broadcast name becomes the Intent action, which is what receivers' intent filters
        // match on.
        final Intent intent = new Intent(broadcastName);

        // A null Bundle leaves the Intent with no extras; a non-null one has its entries copied
        // into the Intent's extras.
        if (broadcastContent != null) {
            intent.putExtras(broadcastContent);
        }

        // Just logging
        if (!TextUtils.isEmpty(logEntry)) {
        }
        final StringBuilder logMessage = new StringBuilder();
        logMessage.append("Local & global broadcasting ").append(intent.getAction()).append(" ").append(intent.getExtras());

        // Send locally and globally
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        // The same Intent goes to the local manager first and then system-wide, where only
        // receivers holding the permission get it.
        context.sendBroadcast(intent, getPermission());
    }

    /*  sendGlobal
        Send a broadcast globally
    */
    public static void sendGlobal(final String broadcastName, final Bundle broadcastContent, final String logEntry, final Context context) {

        if (context == null || TextUtils.isEmpty(broadcastName)) {
            return;
        }

        final Intent intent = new Intent(broadcastName);
        if (broadcastContent != null) {
            intent.putExtras(broadcastContent);
        }

        // Just logging
        if (!TextUtils.isEmpty(logEntry)) {
        }
        final StringBuilder logMessage = new StringBuilder();
        logMessage.append("Global broadcasting ").append(intent.getAction()).append(" ").append(intent.getExtras());


        // Global delivery only, so receivers registered solely with LocalBroadcastManager do not
        // see this broadcast.
        context.sendBroadcast(intent, getPermission());
    }

    /*  sendGlobal
       Send a broadcast globally without a bundle
    */
    public static void sendGlobal(final String broadcastName, final String logEntry, final Context context) {
        // Null extras, so the Intent carries only its action; the same guards apply.
        sendGlobal(broadcastName, null, logEntry, context);
    }


    /*  sendLocal
        Send a broadcast locally
    */
    public static void sendLocal(final String broadcastName, final Bundle broadcastContent, final String logEntry, final Context context) {

        if (context == null || TextUtils.isEmpty(broadcastName)) {
            return;
        }

        final Intent intent = new Intent(broadcastName);
        if (broadcastContent != null) {
            intent.putExtras(broadcastContent);
        }

        // Just logging
        if (!TextUtils.isEmpty(logEntry)) {
        }
        final StringBuilder logMessage = new StringBuilder();
        logMessage.append("Local broadcasting ").append(intent.getAction()).append(" ").append(intent.getExtras());

        // Send locally
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /*  sendLocal
        Send a broadcast locally without a bundle
    */
    public static void sendLocal(final String broadcastName, final String logEntry, final Context context) {
        // Null extras, so the Intent carries only its action; the same guards apply.
        sendLocal(broadcastName, null, logEntry, context);
    }

}
