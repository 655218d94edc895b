/*
 * Declares an empty final class with no fields or methods.
 */
package com.garmin.android.apps.phonelink.activities;

public final class PlaceholderActivityB {
}
