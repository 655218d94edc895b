/*
 * Stores one app's notification setting as a Room row in application_info, keyed by package name;
 * the icon is left out of storage and starts as null.
 */
package com.garmin.android.gncs;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "application_info")
public class NotificationAppInfo implements Comparable<NotificationAppInfo> {
    @ColumnInfo(name = "isDeviceSupported")
    public boolean visible = true;
    @NonNull
    @PrimaryKey
    public String packageName;
    public String displayName;
    @ColumnInfo(name = "type")
    public GNCSNotificationInfo.NotificationType notificationType;
    public boolean enabled;
    @Ignore
    public Drawable icon;

    public NotificationAppInfo(String packageName, String displayName, GNCSNotificationInfo.NotificationType notificationType, boolean enabled) {
        this.packageName = packageName;
        this.displayName = displayName;
        this.notificationType = notificationType;
        this.enabled = enabled;
        this.icon = null;
        // A null type falls back to OTHER, so notificationType is never null after construction.
        if (this.notificationType == null) {
            this.notificationType = GNCSNotificationInfo.NotificationType.OTHER;
        }
    }

    @Override
    public int compareTo(NotificationAppInfo another) {
        // Compares displayName case-insensitively, so sorting puts "apple" before "Banana"; a null
        // displayName on this side throws NullPointerException.
        return this.displayName.compareToIgnoreCase(another.displayName);
    }
}
