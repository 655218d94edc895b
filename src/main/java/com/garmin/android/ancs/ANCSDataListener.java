package com.garmin.android.ancs;

/** Notifies an observer when data has been received.
 */
public interface ANCSDataListener
{
    /**
     * Notifies the observe that a change of status has occurred.
     * @param new_status
     * @param notification_uid
     */
    void onStatusChanged(byte new_status, long notification_uid);

    /**
     * Notifies the observer that a new message has been received.
     * @param msg
     * @param notification_uid
     */
    void onDataReceived(byte[] msg, long notification_uid);

    /**
     * Notifies the observer that a new message has been sent.
     * @param msg
     * @param notification_uid
     */
    void onDataSent(byte[] msg, long notification_uid);

}
