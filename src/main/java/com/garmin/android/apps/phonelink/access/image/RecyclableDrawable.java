package com.garmin.android.apps.phonelink.access.image;

/**
 * A drawable that RecyclingImageView tells whether it is shown, so that it can release its bitmap
 * once no view shows it.
 */
public interface RecyclableDrawable {
    void setRecycling(boolean isRecycling);
}
