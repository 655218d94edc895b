/*
 * Runs the configurable text mapping, then clears the sub-text to an empty string, discarding
 * whatever the parent or the JSON config set.
 */
package com.garmin.android.gncs.datamappers;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.garmin.android.gncs.NotificationResult;

/**
 * Do not populate the sub-text
 */
public class NoSubTextDataMapper extends ConfigurableDataMapper {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void mapTexts(@NonNull NotificationResult result) {
        super.mapTexts(result);
        result.info.matchTextAlt = "";
    }
}
