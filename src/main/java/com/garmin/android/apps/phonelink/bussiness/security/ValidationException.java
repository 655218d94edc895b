/*
 * Checked exception with an optional message; the fixed serialVersionUID keeps its serialized form
 * stable.
 */
package com.garmin.android.apps.phonelink.bussiness.security;

public class ValidationException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ValidationException()
    {
        super();
    }

    public ValidationException(String message)
    {
        super(message);
    }
}
