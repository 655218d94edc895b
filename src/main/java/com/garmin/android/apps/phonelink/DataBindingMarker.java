package com.garmin.android.apps.phonelink;

/**
 * Marker class carrying the data binding annotation.
 */
@androidx.databinding.e_2
public class DataBindingMarker
{

}
