/*
 * Base type for the connection notification states. It holds the context, a title and an icon
 * resource fixed at construction, and a mutable device that subclasses may use in their titles.
 * Each subclass supplies showDialog.
 */
package com.garmin.android.apps.phonelink.model.notif;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public abstract class NotificationState {


    protected Context context;

    private final String title;

    private final int iconRes;

    /**
     * Typed as Object; subclasses call getName when it is a BluetoothDevice and toString
     * otherwise.
     */
    private Object device;

    public NotificationState(Context context, String title, int iconRes) {
        this.context = context;
        this.title = title;
        this.iconRes = iconRes;
    }

    public Object getDevice() {
        return device;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setDevice(Object device) {
        this.device = device;
    }

    public abstract void showDialog(AppCompatActivity activity);
}
