/*
 * Re-exports three traffic drawable ids under fixed names, with a private constructor so it is
 * never instantiated; it is a different class from the nested AppResources.AppIcons.
 */
package com.garmin.android.obn.client;

/**
 * Traffic icons of the obn.client library.
 */
public final class AppIcons {
    public static final int trafficIconDefault = R.drawable.traffic_icon_default;
    public static final int trafficIconHeavy = R.drawable.traffic_icon_heavy;
    public static final int trafficIconLight = R.drawable.traffic_icon_light;

    private AppIcons() {
    }
}
