/*
 * Fallback handler that ignores the request and always answers status 599, which ResponseBuilder
 * labels Network Connect Timeout, with the lower-case message as body.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Answers every request with a network connect timeout status.
 */
public class DefaultRequestHandler implements RequestHandler2 {

    /**
     * Must stay 599 to match the reason phrase ResponseBuilder keeps for it; any unlisted code
     * would be labelled Unknown.
     */
    private static final int TIMEOUT_STATUS = 599;
    private static final String TIMEOUT_MESSAGE = "network connect timeout";
    
    @Override
    public InputStream handle(final Context context, final HttpRequest request) throws Exception {
        final String msg = ResponseBuilder.buildResponse(TIMEOUT_STATUS, TIMEOUT_MESSAGE);
        return new ByteArrayInputStream(msg.getBytes());
    }
}
