/*
 * A single boolean carries both events, one value for each transition.
 */
package com.garmin.android.apps.phonelink.access.image;

/**
 * A drawable that is told when an image view starts or stops showing it.
 */
public interface RecyclableDrawable {
    void setRecycling(boolean isRecycling);
}
