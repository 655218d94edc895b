/*
 * Declares an empty final class with no members or behavior.
 */
package com.garmin.android.util;

public final class UtilityPlaceholder
{
}
