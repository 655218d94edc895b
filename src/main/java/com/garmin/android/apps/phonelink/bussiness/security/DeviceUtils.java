/*
 * Produces a device identifier by trying the secure ANDROID_ID first, then the build serial, then
 * a fixed fallback string, so callers always get a non-empty value.
 */
package com.garmin.android.apps.phonelink.bussiness.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceUtils
{
    /**
     * Returns the secure ANDROID_ID, or null when it is null or empty or when the lookup throws.
     */
    private static String getAndroidSecureId(Context context)
    {
        try
        {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            if ((androidId != null) && !androidId.isEmpty())
            {
                return androidId;
            }
        }
        catch (Exception e)
        {
            // Our ID cannot be retrieved
        }

        return null;
    }

    /**
     * Reads Build.SERIAL and returns null for a null or empty value or an exception; the
     * annotations silence lint about the deprecated field.
     */
    @SuppressLint("InlinedApi")
    @SuppressWarnings("deprecation")
    private static String getBuildSerial()
    {
        // Gather the device serial number:
        try
        {
            final String SERIAL = Build.SERIAL;

            if ((SERIAL != null) && !SERIAL.isEmpty())
                return SERIAL;
        }
        catch (Exception e)
        {
            // Our ID cannot be retrieved
        }

        return null;
    }

    public static String getDeviceId(Context context)
    {
        String id = getAndroidSecureId(context);
        if (TextUtils.isEmpty(id))
            id = getBuildSerial();

        return (TextUtils.isEmpty(id) ? "NoAppId#KEY" : id);
    };
}
