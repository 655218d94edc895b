/*
 * Holds up to three text strings, each null until assigned.
 */
package com.garmin.android.obn.client.nav;

public class TextTriple {
    public String primary = null;

    public String secondary = null;

    public String tertiary = null;
}
