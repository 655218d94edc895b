/*
 * Pairs a key with display text; toString returns the text and compareTo orders labels by text
 * alone, so sorting ignores keys.
 */
package com.garmin.android.apps.phonelink.model;

public class Label implements Comparable<Label> {

    private String key;
    private String text;

    public Label(String key, String text) {
        this.key = key;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    @Override
    public int compareTo(Label obj) {
        return text.compareTo(obj.getText());
    }
}
