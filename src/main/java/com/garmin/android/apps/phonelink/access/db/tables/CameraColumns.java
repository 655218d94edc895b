/*
 * Declares the column names of a camera table as string constants and gathers all seventeen, in
 * declaration order, into one array.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

public interface CameraColumns
{
    /**
     * Interface fields are implicitly public, static and final, so every type implementing
     * CameraColumns can use these names unqualified.
     */
    String cameraIdColumn                = "camera_id";
    String cameraNameColumn              = "camera_name";
    String cameraImageProviderColumn     = "camera_image_provider";
    String cameraOrientationColumn       = "camera_orientation";
    String cameraPriorityColumn          = "camera_priority";
    String cameraRefreshRateColumn       = "camera_refresh_rate";
    String cameraStreetPlacementColumn   = "camera_street_placement";
    String cameraImageAvailableColumn    = "camera_image_available";
    String cameraHalfImageUrlColumn      = "camera_half_image_url";
    String cameraFullImageUrlColumn      = "camera_full_image_url";
    String cameraLatitudeColumn          = "camera_latitude";
    String cameraLongitudeColumn         = "camera_longitude";
    String cameraProviderIdColumn        = "camera_provider_id";
    String cameraPositionColumn          = "camera_position";
    String cameraVideoUrlColumn          = "camera_video_url";
    String cameraAverageSpeedUrlColumn   = "camera_average_speed_url";
    String cameraCityNameColumn          = "camera_city_name";

    /**
     * Holds every one of the seventeen names above in the same order, so a new column has to be
     * added both as a constant and as an entry here.
     */
    String[] columns6 = new String[]
    {
        cameraIdColumn,
        cameraNameColumn,
        cameraImageProviderColumn,
        cameraOrientationColumn,
        cameraPriorityColumn,
        cameraRefreshRateColumn,
        cameraStreetPlacementColumn,
        cameraImageAvailableColumn,
        cameraHalfImageUrlColumn,
        cameraFullImageUrlColumn,
        cameraLatitudeColumn,
        cameraLongitudeColumn,
        cameraProviderIdColumn,
        cameraPositionColumn,
        cameraVideoUrlColumn,
        cameraAverageSpeedUrlColumn,
        cameraCityNameColumn
    };
}
