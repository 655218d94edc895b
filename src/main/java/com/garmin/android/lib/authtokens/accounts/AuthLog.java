package com.garmin.android.lib.authtokens.accounts;

import android.util.Log;

/**
 * Provides wrappers for android logging with null checks
 */
public final class AuthLog {

	/**
	 * Static helpers only, so no instances are created.
	 */
	private AuthLog() {
		//do nothing
	}

	public static int debug(String tag, String comment) {
		// A null tag or message skips the platform call and returns 0 instead of throwing.
		if ((null == tag) || (null == comment)) {
			return noOp();
		}
		// Returns the Log result, the number of bytes written.
		return Log.d(tag, comment);
	}

	public static int debugWithThrowable(String tag, String comment, Throwable tr) {
		// The throwable variants also need a non-null throwable. errorWithThrowable(TAG,
		// e.getMessage(), e) logs nothing when the exception has no message.
		if ((null == tag) || (null == comment) || (null == tr)) {
			return noOp();
		}
		return Log.d(tag, comment, tr);
	}

	/**
	 * @return 0 if tag or comment is null, otherwise see {@link Log#e(String, String)}
	 */
	public static int error(String tag, String comment) {
		if ((null == tag) || (null == comment)) {
			return noOp();
		}
		return Log.e(tag, comment);
	}

	public static int errorWithThrowable(String tag, String comment, Throwable tr) {
		if ((null == tag) || (null == comment) || (null == tr)) {
			return noOp();
		}
		return Log.e(tag, comment, tr);
	}

	public static int info(String tag, String comment) {
		if ((null == tag) || (null == comment)) {
			return noOp();
		}
		return Log.i(tag, comment);
	}

	public static int infoWithThrowable(String tag, String comment, Throwable tr) {
		if ((null == tag) || (null == comment) || (null == tr)) {
			return noOp();
		}
		return Log.i(tag, comment, tr);
	}

	/**
	 * Does nothing.
	 * @return Always returns 0
	 */
	private static int noOp() {
		// 0 is returned for every skipped call.
		return 0;
	}

	/**
	 * @return 0 if tag or comment is null, otherwise see {@link Log#v(String, String)}
	 */
	public static int verbose(String tag, String comment) {
		if ((null == tag) || (null == comment)) {
			return noOp();
		}
		return Log.v(tag, comment);
	}

	public static int verboseWithThrowable(String tag, String comment, Throwable tr) {
		if ((null == tag) || (null == comment) || (null == tr)) {
			return noOp();
		}
		return Log.v(tag, comment, tr);
	}

	/**
	 * @return 0 if tag or comment is null, otherwise see {@link Log#w(String, String)}
	 */
	public static int warn(String tag, String comment) {
		if ((null == tag) || (null == comment)) {
			return noOp();
		}
		return Log.w(tag, comment);
	}

	public static int warnWithThrowable(String tag, String comment, Throwable tr) {
		if ((null == tag) || (null == comment) || (null == tr)) {
			return noOp();
		}
		return Log.w(tag, comment, tr);
	}

	/**
	 * @return 0 if tag or tr is null, otherwise see {@link Log#w(String, Throwable)}
	 */
	public static int warnThrowable(String tag, Throwable tr) {
		if ((null == tag) || (null == tr)) {
			return noOp();
		}
		return Log.w(tag, tr);
	}

}
