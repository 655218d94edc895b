/*
 * Converts between bytes and Base64 text with the platform codec. Encoding never inserts line
 * breaks. Decoding uses the default flags and turns the codec's IllegalArgumentException into a
 * checked Base64DecoderException.
 */
package com.garmin.android.api.btlink.util;

import android.util.Base64;

/**
 * Base64 text for binary values: signatures, digests and keys.
 */
public class Base64Utils {

    /**
     * Standard alphabet with padding, on one line: a 20-byte digest gives 28 characters.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws Base64DecoderException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
