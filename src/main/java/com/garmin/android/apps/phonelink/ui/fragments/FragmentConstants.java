/*
 * Declares a final class that has no fields, methods or constructors of its own.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

public final class FragmentConstants {
}
