package com.garmin.android.framework.garminonline.query;

/**
 * Parameters to configure query behavior.
 */
public interface QueryParams {

    /**
     * Maximum number of milliseconds to wait when attempting to connect. This does not reflect the
     * timeout on reads.
     *
     * @return timeout in milliseconds
     */
    int getConnectTimeout();

    /**
     * Default method for communication - SSL
     *
     * @return true if secure, false if not
     */
    boolean isDefaultSecure();

    /**
     * Maximum number of milliseconds to wait when attempting to read. This does not reflect the
     * timeout on connects. If timeout will be exceeded connection will be aborted and
     * {@link IOException} thrown.
     *
     * @return timeout in milliseconds
     */
    int getReadTimeout();

    /**
     * Number of attempts a query should make re-establishing a connection before abandoning the
     * connection attempt.
     *
     * @return the number to retry, should be greater than zero
     */
    int getRetryCount();

    /**
     * No unit is given for the cache time. Of this interface, AbstractQuery2 reads only
     * isDefaultSecure, once in its constructor. Its timeouts come from its own setters.
     */
    int getCacheTime();
}
