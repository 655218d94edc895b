package com.garmin.android.ancs.exception;

/**
 * Thrown when command characteristic data can't be parsed
 */
public class ANCSInvalidCommandException extends Exception {
    /**
     * A fixed serial version keeps the serialized form stable when this class changes.
     */
    private static final long serialVersionUID = 1L; 
}
