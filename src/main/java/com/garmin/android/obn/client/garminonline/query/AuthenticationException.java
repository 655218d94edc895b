package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

/**
 * This exception is thrown when an authentication error occurs.
 */
public class AuthenticationException extends QueryException {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new instance of this exception.
     */
    protected AuthenticationException() {
        // Always error code 602. The constructor is protected, so only this package or a subclass
        // can create one.
        super(ErrorCodes.AUTHENTICATION_602);
    }

}
