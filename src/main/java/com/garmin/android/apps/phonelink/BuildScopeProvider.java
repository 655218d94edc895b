package com.garmin.android.apps.phonelink;

import android.content.Context;

/**
 * This is to provide build region
 *
 */

public class BuildScopeProvider {

    /**
     * Always returns APAC; the context argument is not read.
     */
    public static PhoneLinkApp.BUILD_SCOPE getBuildScope(Context context) {
        return PhoneLinkApp.BUILD_SCOPE.APAC;
    }

}
