package com.garmin.android.apps.phonelink.model;

/**
 * A titled link of the about and licence screens.
 */
public class LinkEntry {
    public final String title;
    public final String url;

    public LinkEntry(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
