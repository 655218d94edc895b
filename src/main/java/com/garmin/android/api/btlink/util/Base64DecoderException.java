/*
 * Wraps the platform decoder's IllegalArgumentException message as a checked exception, so callers
 * of decode must handle bad input.
 */
package com.garmin.android.api.btlink.util;

/**
 * Thrown by {@link Base64Utils#decode(String)} for text that is not valid Base64.
 */
public class Base64DecoderException extends Exception {

    public Base64DecoderException(String message) {
        super(message);
    }
}
