/*
 * Keeps the array exactly as passed, without copying it, beside its name; both fields are final,
 * but the array's contents can still be changed.
 */
package com.garmin.android.obn.client.mpm.opengl;

/**
 * Bytes with a name, such as map tile data with the map version label it belongs to.
 */
public class NamedBytes {
    public final byte[] data;
    public final String name;

    public NamedBytes(byte[] data, String name) {
        this.data = data;
        this.name = name;
    }
}
