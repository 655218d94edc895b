package com.garmin.android.gncs.datamappers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationResult;
import com.garmin.android.gncs.persistence.StringList;

import java.util.List;

/**
 * Maps title, sub-text and message from the lines of the notification.
 *
 * This class is only suitable when the notification uses
 * the inbox style.
 */
public class InboxStyleDataMapper extends ConfigurableDataMapper {

    @Override
    public void mapLines(@NonNull NotificationResult result) {
        // The longer list supplies the lines. On equal sizes the primaryContact list is used.
        StringList primaryList = result.secondaryContact;
        StringList secondaryList = result.primaryContact;
        GNCSNotificationInfo info = result.info;

        // Try to identify lines within the notification that are messages
        // versus identifiers
        List<String> lines, others;
        StringBuilder sb = new StringBuilder();

        // Get primary lines and their form of identification
        if (primaryList.size() > secondaryList.size()) {
            lines = primaryList.getItems();
            others = secondaryList.getItems();
        } else {
            others = primaryList.getItems();
            lines = secondaryList.getItems();
        }
        // Here "sorted" only means the list is non-empty.
        boolean othersSorted = others.size() > 0;
        boolean namesSorted = lines.size() > 0;

        if (!othersSorted && !namesSorted) {
            return;
        }

        // Strip extra lines
        int size = lines.size();
        // Trailing empty lines are ignored, e.g. ["a", "b", ""] gives size 2.
        while (size > 0 && TextUtils.isEmpty(lines.get(size-1))) {
            size--;
        }

        String vAlt = null;

        for (int i = 0; i < size; i++) {
            String v = lines.get(i);

            // Look for hint that the line isn't a message
            if (i == size-1 && v.equals("\u2026")) {
                break;
            }

            // The first line is the title, lines from the third on form the message
            if (i == 0) {
                if (TextUtils.isEmpty(info.matchText)) {
                    info.matchText = v;
                }
            } else if (i >= 2) {
                if (!v.isEmpty()) {
                    if (othersSorted) {
                        // vAlt is set only when others is longer than i and one of its entries
                        // from index 2 on equals this line. The last match wins.
                        if (others.size() > i) {
                            for (int j = 2; j < others.size(); j++) {
                                if (!others.get(j).isEmpty()) {
                                    if (others.get(j).equals(v)) {
                                        vAlt = others.get(j);
                                    }
                                }
                            }
                        }
                    } else {
                        vAlt = v;
                    }
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(v);
                }
            }
        }

        if (TextUtils.isEmpty(info.matchTextAlt)) {
            // vAlt may still be null here, and then matchTextAlt becomes null.
            info.matchTextAlt = vAlt;
        }

        if (TextUtils.isEmpty(info.matchTitle)) {
            info.matchTitle = sb.toString();
        }
    }
}
