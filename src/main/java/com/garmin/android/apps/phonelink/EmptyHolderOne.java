/*
 * Declares an empty final class that has no fields or methods.
 */
package com.garmin.android.apps.phonelink;

public final class EmptyHolderOne
{
}
