package com.garmin.android.ancs.exception;

/**
 * Thrown when a message can't be parsed
 */
public class ANCSInvalidFormatException extends Exception {
    /**
     * A fixed serial version keeps the serialized form stable when this class changes.
     */
    private static final long serialVersionUID = 1L; 
    /**
     * Carries only a message describing what failed to parse.
     */
    public ANCSInvalidFormatException(final String msg) {
        super(msg);
    }
}
