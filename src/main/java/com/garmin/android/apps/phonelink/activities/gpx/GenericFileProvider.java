/*
 * AndroidX FileProvider subclass that adds no behaviour of its own.
 */
package com.garmin.android.apps.phonelink.activities.gpx;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
