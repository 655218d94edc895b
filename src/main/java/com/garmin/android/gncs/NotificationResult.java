/*
 * Holds the output of converting one notification: the built info, extras, contacts and actions,
 * plus existingInfo, the cached entry matched by key, which stays null without a match.
 */
package com.garmin.android.gncs;

import android.os.Bundle;

import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.persistence.StringList;

import java.util.ArrayList;
import java.util.List;

public class NotificationResult {
    public GNCSNotificationInfo info = null;
    public Bundle extras = null;
    public StringList primaryContact = null;
    public StringList secondaryContact = null;
    public List<GNCSNotificationAction> actions = new ArrayList();
    public List<GNCSNotificationAction> secondaryActions = new ArrayList();
    public GNCSNotificationInfo existingInfo = null;
}
