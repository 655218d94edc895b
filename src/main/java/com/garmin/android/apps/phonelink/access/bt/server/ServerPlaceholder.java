/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.garmin.android.apps.phonelink.access.bt.server;

public final class ServerPlaceholder {
}
