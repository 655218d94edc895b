/*
 * Declares an empty final class with no fields or methods.
 */
package com.garmin.android.runtimeconfig;

public final class RemoteConfigDefaults {
}
