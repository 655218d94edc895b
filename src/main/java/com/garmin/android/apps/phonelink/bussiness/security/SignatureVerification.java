/*
 * Loads the native sigver library when the class loads; the check itself runs in native code.
 */
package com.garmin.android.apps.phonelink.bussiness.security;

import android.content.Context;

public class SignatureVerification
{
    static
    {
        System.loadLibrary("sigver");
    }

    public static native boolean isSignatureCorrect(Context context);
}
