/*
 * An immutable pair of the title to show and the URL it opens, both set once in the constructor.
 */
package com.garmin.android.apps.phonelink.model;

/**
 * A link shown as a tappable title that opens its URL (the about and EULA screens).
 */
public class LinkEntry {
    public final String title;
    public final String url;

    public LinkEntry(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
