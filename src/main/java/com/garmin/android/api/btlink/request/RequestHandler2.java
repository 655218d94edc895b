/*
 * Turns a parsed HTTP request into a raw HTTP response stream.
 */
package com.garmin.android.api.btlink.request;

import android.content.Context;

import java.io.InputStream;

public interface RequestHandler2
{
    InputStream handle(Context context, HttpRequest httpRequest) throws Exception;
}
