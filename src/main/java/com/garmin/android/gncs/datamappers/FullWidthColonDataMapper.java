/*
 * Converts full-width colons to ASCII colons in the title, sub-text and message after the
 * configurable text mapping. When mapLines runs, it rebuilds missing fields from the notification
 * lines. The longer contact list supplies the lines, with the shorter list as their counterparts.
 * Only lines from the third on that contain a full-width colon become message text.
 */
package com.garmin.android.gncs.datamappers;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationResult;
import com.garmin.android.gncs.persistence.StringList;

import java.util.List;

public class FullWidthColonDataMapper extends ConfigurableDataMapper {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void mapTexts(@NonNull NotificationResult result) {
        super.mapTexts(result);
        // Each field is converted separately, so "Ann：hi" becomes "Ann:hi".
        if (result.info.matchText.contains("：")) {
            result.info.matchText = result.info.matchText.replace("：", ":");
        }
        if (result.info.matchTextAlt.contains("：")) {
            result.info.matchTextAlt = result.info.matchTextAlt.replace("：", ":");
        }
        if (result.info.matchTitle.contains("：")) {
            result.info.matchTitle = result.info.matchTitle.replace("：", ":");
        }
    }

    @Override
    public void mapLines(@NonNull NotificationResult result) {
        // The lists are taken crosswise to their names. The longer one becomes the lines, and a
        // tie makes primaryContact the lines.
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

        // Check whether any line from the third on contains a full-width colon
        boolean othersSorted = false;
        // Scanning starts at index 2, so a colon on the first two lines never triggers the line
        // mapping.
        for (int i = 2; i < others.size(); i++) {
            if (others.get(i).contains("：")) {
                othersSorted = true;
                break;
            }
        }

        boolean namesSorted = false;
        for (int i = 2; i < lines.size(); i++) {
            if (lines.get(i).contains("：")) {
                namesSorted = true;
                break;
            }
        }

        // If neither list has a full-width colon from the third line on, the fields keep what
        // mapTexts set.
        if (!othersSorted && !namesSorted) {
            return;
        }

        // Strip extra lines
        int size = lines.size();
        // Trailing empty lines are ignored, so the ellipsis check below applies to the last
        // non-empty line.
        while (size > 0 && TextUtils.isEmpty(lines.get(size-1))) {
            size--;
        }

        String vAlt = null;

        for (int i = 0; i < size; i++) {
            String v = lines.get(i);

            // Look for hint that the line isn't a message
            if (i == size-1 && v.equals("\u2026")) {
                // A trailing ellipsis line ends the scan, so it never joins the message.
                break;
            }

            // The first line is the title, lines from the third on with a full-width
            // colon form the message
            if (i == 0) {
                // Index 0 fills the title only when it is still empty. Index 1 is never used.
                if (TextUtils.isEmpty(info.matchText)) {
                    info.matchText = v;
                }
            } else if (i >= 2) {
                if (!v.isEmpty()) {
                    if (v.contains("：")) {
                        // When the other list also has colon lines, the sub-text comes only from
                        // an equal line there, and only if that list is longer than i. The last
                        // match wins.
                        if (othersSorted) {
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
                            // Otherwise the latest colon line itself becomes the sub-text.
                            vAlt = v;
                        }
                        // Message lines are joined with newlines: "A：x" and "B：y" give "A：x\nB：y".
                        if (sb.length() > 0) {
                            sb.append("\n");
                        }
                        sb.append(v);
                    }
                }
            }
        }

        // vAlt stays null when no line qualified, so an empty sub-text becomes null here.
        if (TextUtils.isEmpty(info.matchTextAlt)) {
            info.matchTextAlt = vAlt;
        }

        if (TextUtils.isEmpty(info.matchTitle)) {
            info.matchTitle = sb.toString();
        }
    }
}
