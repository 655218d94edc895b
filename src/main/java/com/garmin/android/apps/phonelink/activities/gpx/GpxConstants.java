/*
 * A final class that declares no fields, constants or methods.
 */
package com.garmin.android.apps.phonelink.activities.gpx;

public final class GpxConstants
{
}
