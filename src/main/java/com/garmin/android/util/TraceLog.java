/*
 * Static logging helpers that write through loggers obtained by name from Loggers. Debug and error
 * output goes to the "GNCSTrace" logger, while logWithTag and logStackTrace pick the logger by
 * tag. getPermission reads a permission name from the app's manifest meta-data and keeps it in the
 * shared static cachedPermission. checkPackageInstalled performs a package lookup.
 */
package com.garmin.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import emptyres.Loggers;

public class TraceLog
{
    private static String cachedPermission;
    private static final String defaultTag = "GNCSTrace";

    /**
     * Looks up the package on the device.
     *
     * @param c
     *          Application {@link Context}
     * @param packageName
     *          The name of the package to check.
     * @return always -1
     */
    public static int checkPackageInstalled(Context c, String packageName)
    {
        PackageManager pm = c.getPackageManager();

        // A missing package is caught and ignored, so the lookup's outcome never changes the
        // result.
        if (pm != null && packageName != null) {
            try {
                pm.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                //failed lookup, just catch the exception so we can return the value
            }
        }

        return -1;
    }

    public static String getPermission(Context context)
    {
        // Only a found value is cached. When the meta-data lacks the entry or the package lookup
        // fails, "" is returned and the lookup is retried on the next call.
        if (cachedPermission == null) {
            try {
                ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                Bundle metaData =ai.metaData;
                String perm = metaData != null ? metaData.getString("com.garmin.android.gncs.permission") : null;

                if (perm != null) {
                    cachedPermission = perm;
                    logDebug("GNCSCoreUtil: getPermission -> using perm [" + cachedPermission + "]");
                    return cachedPermission;
                }
            } catch (PackageManager.NameNotFoundException e) { }
            logDebug("GNCSCoreUtil: getPermission -> no permission found in manifest");

            return "";

        } else {
            logDebug("GNCSCoreUtil: getPermission -> using perm [" + cachedPermission + "]");
            return cachedPermission;
        }
    }

    public static void logStackTraceDefault() {
        logStackTrace(defaultTag);
    }

    public static void logStackTrace(String tag) {
        // The new Throwable records the current call stack, starting with this method's own frame.
        // Each frame is logged on its own line, indented by five spaces.
        Throwable t = new Throwable();
        StackTraceElement[] elements = t.getStackTrace();

        for (StackTraceElement stackTraceElement : elements) {
            logWithTag(tag, "     " + stackTraceElement.toString());
        }
    }

    public static void logException(Exception e) {
        if (e != null) {
            // The exception's class name serves as the message for the error log.
            String tag = e.getClass().getName();
            logError(tag, e);
        }
    }

    public static void logDebug(String msg) {
        Loggers.findLogger(defaultTag).debug(msg);
    }

    /**
     * The tag is passed as the message to the "GNCSTrace" logger, not used as a logger name. A
     * null tag or exception drops the entry.
     */
    public static void logError(String tag, Exception e) {
        if (tag != null && e != null) {
            Loggers.findLogger(defaultTag).error(tag, e);
        }
    }

    public static void logWithTag(String tag, String msg) {
        // A null message is dropped; the tag selects the logger.
        if (msg != null) {
            Loggers.findLogger(tag).debug(msg);
        }
    }
}
