package com.garmin.android.apps.phonelink;

/**
 * Marker class carrying the data binding annotation.
 */
@androidx.databinding.BindingBuildInfo
public class DataBindingMarker
{

}
