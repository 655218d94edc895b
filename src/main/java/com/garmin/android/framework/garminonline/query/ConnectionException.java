/*
 * Lets query code raise the obn ConnectionException under this package's name; both constructors
 * take a connection type and pass the message, optional cause and reason code up to the
 * superclass.
 */
package com.garmin.android.framework.garminonline.query;

/**
 * The obn ConnectionException as AbstractQuery2 raises it, with the connection type
 * (AbstractQuery2.NETWORK_*) found when the request failed; no caller reads the type back.
 */
public class ConnectionException extends com.garmin.android.obn.client.garminonline.query.ConnectionException {

    private static final long serialVersionUID = 1L;

    public ConnectionException(String detailMessage, int connectionType, int reason) {
        super(detailMessage, reason);
    }

    public ConnectionException(String detailMessage, Throwable throwable, int connectionType, int reason) {
        super(detailMessage, throwable, reason);
    }
}
