package com.garmin.android.ancs.exception;

/**
 * Thrown when command characteristic data contains a bad parameter value
 */
public class ANCSInvalidParameterException extends Exception {
    /**
     * A fixed serial version keeps the serialized form stable when this class changes.
     */
    private static final long serialVersionUID = 1L; 
    /**
     * Carries only a message naming the bad parameter value.
     */
    public ANCSInvalidParameterException(final String msg) {
        super(msg);
    }
}
