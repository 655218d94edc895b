package com.garmin.android.gncs;

import android.util.Log;

/**
 * Wrapper class for the android.util.Log methods. Nothing is logged when a required argument is null.
 */
public final class GncsLog {

    /**
     * Private constructor, not instantiable.
     */
    private GncsLog() {
    }

    /**
     * Send a debug log message
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @return int
     */
    public static int debug(String tag,
                            String msg) {
        // Returns 0 without logging when tag or msg is null; otherwise returns the result of
        // Log.d, the number of bytes written.
        int rlt = defaultResult();

        if ((tag != null) && (msg != null)) {
            rlt = Log.d(tag, msg);
        }

        return rlt;
    }

    /**
     * Send a debug log message and log the associated exception.
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @param tr   An exception to log
     * @return int
     */
    public static int debug(String tag,
                            String msg,
                            Throwable tr) {
        int rlt = defaultResult();

        // This overload also requires tr. With a null tr nothing is logged, not even msg.
        if ((tag != null) && (msg != null) && (tr != null)) {
            rlt = Log.d(tag, msg, tr);
        }

        return rlt;
    }

    /**
     * Send an error log message.
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @return int
     */
    public static int error(String tag,
                            String msg) {
        int rlt = defaultResult();

        // Same null rule as debug: returns 0 and logs nothing if tag or msg is null.
        if ((tag != null) && (msg != null)) {
            rlt = Log.e(tag, msg);
        }

        return rlt;
    }

    /**
     * Send an error log message and log the associated exception.
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @param tr   An exception to log
     * @return int
     */
    public static int error(String tag,
                            String msg,
                            Throwable tr) {
        int rlt = defaultResult();

        // A null tr suppresses the whole error entry, message included.
        if ((tag != null) && (msg != null) && (tr != null)) {
            rlt = Log.e(tag, msg, tr);
        }

        return rlt;
    }

    /**
     * Send an information log message
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @return int
     */
    public static int info(String tag,
                           String msg) {
        int rlt = defaultResult();

        // Same null rule as debug.
        if ((tag != null) && (msg != null)) {
            rlt = Log.i(tag, msg);
        }

        return rlt;
    }

    /**
     * Send a information log message and log the associated exception.
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @param tr   An exception to log
     * @return int
     */
    public static int info(String tag,
                           String msg,
                           Throwable tr) {
        int rlt = defaultResult();

        // A null tr suppresses the message as well.
        if ((tag != null) && (msg != null) && (tr != null)) {
            rlt = Log.i(tag, msg, tr);
        }

        return rlt;
    }

    /**
     * Returns the default result.
     *
     * @return Returns 0.
     */
    private static int defaultResult() {
        // This is the value callers get whenever a required argument is null.
        return 0;
    }

    /**
     * Send a verbose log message
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @return int
     */
    public static int verbose(String tag,
                              String msg) {
        int rlt = defaultResult();

        // Same null rule as debug.
        if ((tag != null) && (msg != null)) {
            rlt = Log.v(tag, msg);
        }

        return rlt;
    }

    /**
     * Send a verbose log message and log the associated exception.
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @param tr   An exception to log
     * @return int
     */
    public static int verbose(String tag,
                              String msg,
                              Throwable tr) {
        int rlt = defaultResult();

        // A null tr suppresses the message as well.
        if ((tag != null) && (msg != null) && (tr != null)) {
            rlt = Log.v(tag, msg, tr);
        }

        return rlt;
    }

    /**
     * Send a warning log message
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @return int
     */
    public static int warn(String tag,
                           String msg) {
        int rlt = defaultResult();

        // Same null rule as debug.
        if ((tag != null) && (msg != null)) {
            rlt = Log.w(tag, msg);
        }

        return rlt;
    }

    /**
     * Send a warning log message and log the associated exception.
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  the message you would like logged.
     * @param tr   An exception to log
     * @return int
     */
    public static int warn(String tag,
                           String msg,
                           Throwable tr) {
        int rlt = defaultResult();

        // A null tr suppresses the message as well.
        if ((tag != null) && (msg != null) && (tr != null)) {
            rlt = Log.w(tag, msg, tr);
        }

        return rlt;
    }

    /**
     * Send a warning log message and log the associated exception.
     *
     * @param tag  used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param tr   An exception to log
     * @return int
     */
    public static int warn(String tag,
                           Throwable tr) {
        int rlt = defaultResult();

        // This overload takes no message; tr alone supplies the logged text.
        if ((tag != null) && (tr != null)) {
            rlt = Log.w(tag, tr);
        }

        return rlt;
    }
}
