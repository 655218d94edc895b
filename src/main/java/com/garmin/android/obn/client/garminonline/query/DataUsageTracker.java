/*
 * Keeps per-label and overall byte counts for query traffic in static state, and compares them
 * with the platform's per-uid received-byte counter. addUsage adds bytes to a label and to the
 * total. recordBaseline saves the app's current received bytes by calling android.net.TrafficStats
 * through reflection. logUsage formats the per-label sums, the total, and the bytes received since
 * that baseline. All three methods are static synchronized, so they share one class lock over the
 * map and the counters. The baseline is only subtracted if recordBaseline ran first; otherwise it
 * stays 0 and logUsage counts from zero.
 */
package com.garmin.android.obn.client.garminonline.query;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A helper class to track data usage.
 */
public class DataUsageTracker {

    public static final boolean DEBUG_ENABLED = false;

    /**
     * Keyed by the label passed to addUsage; each value is the sum of every byte count recorded
     * under that label.
     */
    private static final HashMap<String, Long> usageByName = new HashMap<String, Long>();
    private static long totalUsage = 0;

    private static final String TAG = "ExampleDataUsage";
    /**
     * Received-byte count for the app's uid at the last successful recordBaseline call; stays 0 if
     * that call never ran or failed.
     */
    private static long startRxBytes = 0;

    public static synchronized void logUsage(Context ctx) {

        // Usage breakdown.
        for (Map.Entry<String, Long> entry : usageByName.entrySet()) {
            new StringBuilder().append(entry.getKey()).append(": ")
                .append(Formatter.formatFileSize(ctx, entry.getValue().longValue()));
        }

        // Totals.
        new StringBuilder().append("Total Usage: ").append(Formatter.formatFileSize(ctx, totalUsage));

        final Object[] nullParamObjs = new Object[1];
        PackageManager pm = ctx.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo("com.garmin.android.obn.client", 128);
            // TrafficStats is found by name and getUidRxBytes(int) is called reflectively, so any
            // reflection or invocation failure lands in the general catch below and is ignored.
            Class<?> tsClass = Class.forName("android.net.TrafficStats");
            Method getUidRxBytesMethod = tsClass.getMethod("getUidRxBytes", int.class);

            // The uid is autoboxed into the one-element argument array, and invoke gets a null
            // receiver because getUidRxBytes is static.
            nullParamObjs[0] = ai.uid;
            long rxBytesForUid = (Long) getUidRxBytesMethod.invoke(null, nullParamObjs);

            new StringBuilder().append("Android says: ")
                .append(Formatter.formatFileSize(ctx, rxBytesForUid - startRxBytes));
        }
        catch (PackageManager.NameNotFoundException e) {
            // A missing package becomes an unchecked IllegalStateException, unlike the reflection
            // failures, which are swallowed.
            throw new IllegalStateException("Our app doesn't exist?", e);
        }
        catch (Exception ff) {
            // Doesn't matter.
        }
    }

    public static synchronized void recordBaseline(Context ctx) {

        final Object[] nullParamObjs = new Object[1];
        PackageManager pm = ctx.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo("com.garmin.android.obn.client", 128);
            Class<?> tsClass = Class.forName("android.net.TrafficStats");
            Method getUidRxBytesMethod = tsClass.getMethod("getUidRxBytes", int.class);

            nullParamObjs[0] = ai.uid;
            startRxBytes = (Long) getUidRxBytesMethod.invoke(null, nullParamObjs);
        }
        catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Our app doesn't exist?", e);
        }
        catch (Exception e) {
            // Doesn't matter.
        }
    }

    public static synchronized void addUsage(String qType, long totalBytes) {

        StringBuilder sb = new StringBuilder(qType);
        // Pads the label with spaces to at least 25 characters; a longer label is left as it is.
        while (sb.length() < 25) {
            sb.append(' ');
        }
        sb.append(':').append(totalBytes);

        final Long curVal = usageByName.get(qType);

        // The first report for a label stores the bytes as given, and later ones add to it.
        // Example: addUsage("search", 300) then addUsage("search", 200) leaves 500 under "search"
        // and raises totalUsage by 500.
        usageByName.put(qType, (curVal == null) ? totalBytes : (curVal.longValue() + totalBytes));
        totalUsage += totalBytes;
    }

}
