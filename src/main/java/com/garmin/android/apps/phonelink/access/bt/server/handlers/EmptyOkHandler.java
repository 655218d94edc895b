/*
 * Answers any request with status 200 and an empty message, without reading the request or the
 * context.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Simple handler that returns nothing but the "200 OK" status.
 * 
 */
public class EmptyOkHandler implements RequestHandler2 {

    @Override
    public InputStream handle(Context context, HttpRequest request) throws Exception {
        String statusMsg = "";
        int statusCode = 200;
		
		// The empty message still goes through ResponseBuilder, as the other handlers' replies do.
		return new ByteArrayInputStream(ResponseBuilder.buildResponse(statusCode, statusMsg).getBytes());
	}
}
