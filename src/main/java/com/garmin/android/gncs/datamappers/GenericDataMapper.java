/*
 * Fills a GNCSNotificationInfo from a NotificationResult. mapActions builds the action list,
 * adding an optional dismiss entry (id 98) and block entry (id 99). mapTexts and mapLines fill the
 * three match text fields from Android notification extras and from the two contact line lists,
 * writing a field only while it is still empty, so values already present take precedence.
 * mapActionLabels derives sortKey, groupKey and the ranking indexes from the visible actions or,
 * failing that, from the notification type. mapStatusWithTime picks NEW, UPDATED, NEW_SILENT,
 * DISMISSED or DNS by comparing the notification with the previous info for it and stamps a fresh
 * notificationId.
 */
package com.garmin.android.gncs.datamappers;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.AppResources;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationResult;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.persistence.StringList;
import com.garmin.android.gncs.settings.GncsConfig;
import com.garmin.android.gncs.settings.PackageSettings;
import com.garmin.android.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

public class GenericDataMapper extends DataMapper {
    private static final String TAG = "GNCSGenericDataMapper: ";

    @Override
    protected void mapActions( @NonNull NotificationResult result, @NonNull GNCSNotificationInfo info, @NonNull Context context ) {
        // Each call starts a new list, so any actions already on info are replaced rather than
        // merged.
        info.actions = new ArrayList<>();
        // The dismiss entry is added first so that the duplicate check below can find it at index
        // 0; incoming calls never get it.
        if ( info.type != GNCSNotificationInfo.NotificationType.INCOMING_CALL && GncsConfig.getInstance().isAddDismissAppAction() ) {
            String dismiss = context.getString( AppResources.StringIds.dismiss );
            info.actions.add( new GNCSNotificationAction( 98, dismiss, false, GNCSNotificationAction.ActionType.NEGATIVE, true ) );
        }

        // Three source orders: only secondaryActions; secondaryActions falling back to actions; or
        // actions falling back to secondaryActions. Only the first mode adds the result's entries
        // without passing them through ActionUtils.copyActions.
        boolean onlyUseWearableActions = GncsConfig.getInstance().isOnlyUseWearableActions();
        boolean preferWearableActions = GncsConfig.getInstance().isPreferWearableActions();
        if ( onlyUseWearableActions ) {
            if ( result.secondaryActions != null && result.secondaryActions.size() > 0 ) {
                info.actions.addAll( result.secondaryActions );
            }
        }
        else if ( preferWearableActions ) {
            if ( result.secondaryActions != null && result.secondaryActions.size() > 0 ) {
                info.actions.addAll( ActionUtils.copyActions( result.secondaryActions ) );
            } else if ( result.actions != null && result.actions.size() > 0 ) {
                info.actions.addAll( ActionUtils.copyActions( result.actions ) );
            }
        }
        else {
            if ( result.actions != null && result.actions.size() > 0 ) {
                info.actions.addAll( ActionUtils.copyActions( result.actions ) );
            } else if ( result.secondaryActions != null && result.secondaryActions.size() > 0 ) {
                info.actions.addAll( ActionUtils.copyActions( result.secondaryActions ) );
            }
        }

        // Drop the added dismiss action if the notification already brings its own
        if ( info.actions.size() > 1 && info.actions.get( 0 ).id == 98 ) {
            // Reached only when the added dismiss entry leads and at least one other action
            // follows. The first later action titled with the localized dismiss string takes over
            // the dismiss role and index 0 is removed. Example: [98 Dismiss, Reply, Dismiss]
            // becomes [Reply, Dismiss] with dismissAction set; the loop stops right after the
            // removal, so indexes never shift mid-scan.
            String dismiss = context.getString( AppResources.StringIds.dismiss );
            for ( int i = 1; i < info.actions.size(); i++ ) {
                if ( info.actions.get( i ).title.equals( dismiss ) ) {
                    info.actions.get( i ).dismissAction = true;
                    info.actions.remove( 0 );
                    break;
                }
            }
        }

        // The block entry goes last, after any notification actions, and is never added for missed
        // or incoming calls.
        if ( info.type != GNCSNotificationInfo.NotificationType.MISSED_CALL
                && info.type != GNCSNotificationInfo.NotificationType.INCOMING_CALL
                && GncsConfig.getInstance().isAddBlockAppAction() ) {
            String ignore = context.getString( AppResources.StringIds.block_app );
            info.actions.add( new GNCSNotificationAction( 99, ignore, false, GNCSNotificationAction.ActionType.NEUTRAL ) );
        }

        if ( info.actions.size() > 0 ) {
            // Bit 0x2 of color is set whenever any action exists, even if the only ones are the
            // added dismiss or block entries.
            info.color |= 2;
        }
    }

    @Override
    @RequiresApi( api = 21 )
    protected void mapTexts( @NonNull NotificationResult result ) {
        Bundle extras = result.extras;
        GNCSNotificationInfo info = result.info;

        // With no extras, nothing is written and all match fields keep their current values.
        if ( extras == null || extras.size() == 0 ) {
            return;
        }

        // text starts as an empty string rather than null, so if matchTitle is empty and none of
        // the three body keys is present, matchTitle is written as an empty string; title and
        // infoText fall back to empty strings in the same way.
        String title = null, text = "", infoText = null;

        // Only computed while matchText is empty: EXTRA_TITLE_BIG wins over EXTRA_TITLE, and the
        // result is stored in matchText below.
        if ( TextUtils.isEmpty( info.matchText ) ) {
            if ( extras.get( Notification.EXTRA_TITLE_BIG ) != null ) {
                Object tmp = extras.get( Notification.EXTRA_TITLE_BIG );

                if ( tmp != null ) {
                    title = tmp.toString();
                }
            } else if ( extras.get( Notification.EXTRA_TITLE ) != null ) {
                Object tmp = extras.get( Notification.EXTRA_TITLE );
                if ( tmp != null ) {
                    title = tmp.toString();
                }
            } else {
                title = "";
            }
        }


        // Only computed while matchTextAlt is empty: EXTRA_SUB_TEXT wins over EXTRA_SUMMARY_TEXT,
        // and the result goes to matchTextAlt.
        if ( TextUtils.isEmpty( info.matchTextAlt ) ) {
            if ( extras.get( Notification.EXTRA_SUB_TEXT ) != null ) {
                Object tmp = extras.get( Notification.EXTRA_SUB_TEXT );

                if ( tmp != null ) {
                    infoText = tmp.toString();
                }
            } else if ( extras.get( Notification.EXTRA_SUMMARY_TEXT ) != null ) {
                Object tmp = extras.get( Notification.EXTRA_SUMMARY_TEXT );

                if ( tmp != null ) {
                    infoText = tmp.toString();
                }
            } else {
                infoText = "";
            }
        }

        // Body source order is big text, then the text lines, then plain EXTRA_TEXT, and the
        // result goes to matchTitle.
        if ( TextUtils.isEmpty( info.matchTitle ) ) {
            if ( extras.get( Notification.EXTRA_BIG_TEXT ) != null ) {
                Object tmp = extras.get( Notification.EXTRA_BIG_TEXT );

                if ( tmp != null ) {
                    text = tmp.toString();
                }
            } else if ( extras.get( Notification.EXTRA_TEXT_LINES ) != null ) {
                // getCharSequenceArray returns null when the value is not a CharSequence array, in
                // which case matchTitle is left unchanged.
                CharSequence[] lines = extras.getCharSequenceArray( Notification.EXTRA_TEXT_LINES );

                if ( lines != null ) {
                    StringBuilder builder = new StringBuilder();

                    for ( CharSequence line : lines ) {
                        // A separator is added only once something has been written, so ["a", "b"]
                        // becomes "a\nb", while ["", "b"] becomes "b" with no leading newline.
                        if ( builder.length() > 0 ) {
                            builder.append( "\n" );
                        }

                        builder.append( line );
                    }

                    text = builder.toString();
                } else {
                    text = null;
                }
            } else if ( extras.get( Notification.EXTRA_TEXT ) != null ) {
                Object tmp = extras.get( Notification.EXTRA_TEXT );

                if ( tmp != null ) {
                    text = tmp.toString();
                }
            }
        } else {
            // matchTitle already has a value, so text stays null and that field is not touched.
            text = null;
        }

        if ( title != null ) {
            info.matchText = title;
        }

        if ( infoText != null ) {
            info.matchTextAlt = infoText;
        }

        if ( text != null ) {
            info.matchTitle = text;
        }

        if ( extras.containsKey( Notification.EXTRA_MEDIA_SESSION ) ) {
            // The presence of a media session key alone marks extras as "sys", whatever its value.
            info.extras = "sys";
        }
    }

    @Override
    protected void mapLines( @NonNull NotificationResult result ) {
        GNCSNotificationInfo info = result.info;
        // Both lists are indexed by position and neither is null-checked, so both must be present.
        StringList lines = result.primaryContact;
        StringList newLines = result.secondaryContact;

        StringBuilder builder = new StringBuilder();

        // i becomes the count of lines kept once trailing empty entries are trimmed; for example,
        // [A, B, C, D, "", ""] gives 4.
        int i = lines.size();

        // Ignore trailing blank lines
        while ( i > 0 && TextUtils.isEmpty( lines.get( i - 1 ) ) ) {
            i--;
        }

        for ( int j = 0; j < i; j++ ) {
            String line = lines.get( j );

            // A lone ellipsis as the last kept line ends the scan without being added to the body.
            if ( j == i - 1 && line.equals( "…" ) ) {
                break;
            }

            if ( j == 0 ) {
                if ( TextUtils.isEmpty( info.matchText ) ) {
                    info.matchText = line;
                }
            } else if ( j < 3 ) {
                // lines 1 and 2 are not used
            } else {
                if ( j == 3 ) {
                    // strip the summary prefix from the line if the summary is not set yet
                    if ( newLines.size() >= 3 ) {
                        // If the first body line starts with secondary entry 2, is longer than it,
                        // and matchTextAlt is empty, that entry becomes matchTextAlt and is
                        // stripped along with one following character. For example, with "Team"
                        // and "Team hi", the line becomes "hi".
                        String updatedLine = newLines.get( 2 );
                        if ( !updatedLine.isEmpty()
                            && line.startsWith( updatedLine )
                            && !line.equals( updatedLine )
                            && TextUtils.isEmpty( info.matchTextAlt ) ) {
                            info.matchTextAlt = newLines.get( 2 );
                            if ( line.length() > newLines.get( 2 ).length() ) {
                                line = line.substring( newLines.get( 2 ).length() + 1 );
                            }
                        }
                    }
                }

                if ( !line.isEmpty() ) {
                    // Empty body lines are dropped. A body line equal to secondary entry 3 is also
                    // taken as matchTextAlt while that field is still empty.
                    if ( newLines.size() > 3 &&
                        line.equals( newLines.get( 3 ) ) &&
                        TextUtils.isEmpty( info.matchTextAlt ) ) {
                        info.matchTextAlt = newLines.get( 3 );
                    }

                    if ( builder.length() > 0 ) {
                        builder.append( "\n" );
                    }

                    builder.append( line );
                }
            }
        }

        String strippedLines = builder.toString();
        // The joined body, which may be empty, is used only if no earlier step set matchTitle.
        if ( TextUtils.isEmpty( info.matchTitle ) ) {
            info.matchTitle = strippedLines;
        }

        // This mutates the result's own list. With exactly six entries and an empty entry 3, the
        // removal moves entry 4 into slot 3: [a, b, c, "", e, f] becomes [a, b, c, e, f], and e
        // can then fill matchTitle.
        if ( newLines.size() == 6 && newLines.get( 3 ).isEmpty() ) {
            newLines.remove( 3 );
        }

        // Secondary entries fill only fields that are still empty: 0 goes to matchText, 2 to
        // matchTextAlt and 3 to matchTitle; entry 1 and entries past 3 are ignored.
        for ( i = 0; i < newLines.size(); i++ ) {
            String line = newLines.get( i );

            switch ( i ) {
                case 0:
                    if ( TextUtils.isEmpty( info.matchText ) ) {
                        info.matchText = line;
                    }
                    break;

                case 1:
                    // line 2 is not used
                    break;

                case 2:
                    if ( TextUtils.isEmpty( info.matchTextAlt ) ) {
                        info.matchTextAlt = line;
                    }
                    break;

                case 3:
                    if ( TextUtils.isEmpty( info.matchTitle ) ) {
                        info.matchTitle = line;
                    }
                    break;

                default:
                    break;
            }
        }

        // matchTextAlt must be non-null here. A subtitle identical to the body is cleared so the
        // same text is not shown twice.
        if ( info.matchTextAlt.equals( info.matchTitle ) ) {
            info.matchTextAlt = "";
        }
    }

    @Override
    protected void mapActionLabels( @NonNull Context context, @NonNull GNCSNotificationInfo info ) {
        // With simple actions off and at least one visible action, labels come only from the
        // actions and the method returns before the type-based defaults; with no visible actions
        // it falls through to them.
        if ( !GncsConfig.getInstance().isUseSimpleActions() ) {
            List<GNCSNotificationAction> actions = info.getVisibleActions();

            int leadingSystemActions = countLeadingSystemActions( actions );

            if ( actions.size() > 0 ) {

                int size = actions.size();

                String x = context.getString( AppResources.StringIds.dismiss );
                // On this path sortKey is always the localized dismiss string, even when no user
                // action is found.
                info.sortKey = x;

                // Use the first non-system action as the group label, unless it is the dismiss action
                if ( leadingSystemActions >= 0 && leadingSystemActions < size ) {
                    String userAction = actions.get( leadingSystemActions ).title;

                    if ( x.equals( userAction ) ) {
                        info.rankingTier = leadingSystemActions;
                        return;
                    }

                    info.groupKey = userAction;
                    info.rankingPosition = leadingSystemActions;
                }
                return;
            }
        }

        // Default labels only for notifications without flag bits 0x2 and 0x20
        if ( ( info.flags & 2 ) != 2
                && ( info.flags & 0x20 ) != 32 ) {
            // Reached with simple actions on or no visible actions, and skipped whenever flag bit
            // 0x2 or 0x20 is set. Incoming calls are the only type that gets both keys; unlisted
            // types get neither.
            switch ( info.type ) {
                case BUSINESS_AND_FINANCE:
                case EMAIL:
                case ENTERTAINMENT:
                case HEALTH_AND_FITNESS:
                case LOCATION:
                case NEWS:
                case OTHER:
                case SCHEDULE:
                case SMS:
                case SOCIAL:
                    info.sortKey = context.getString( AppResources.StringIds.dismiss );
                    break;

                case MISSED_CALL:
                    info.sortKey = context.getString( AppResources.StringIds.missed_call_label );
                    break;

                case INCOMING_CALL:
                    info.sortKey = context.getString( AppResources.StringIds.incoming_call_primary );
                    info.groupKey = context.getString( AppResources.StringIds.incoming_call_secondary );
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void mapPrevious( @NonNull GNCSNotificationInfo info, @Nullable GNCSNotificationInfo previousInfo ) {
        // Passes true so that matching also compares the "when" items.
        mapStatusWithTime( info, previousInfo, true );
    }

    // Index of the first action that is neither the dismiss (98) nor the block (99) action, or -1
    protected int countLeadingSystemActions( List<GNCSNotificationAction> actions ) {
        // Example: ids [98, 99, 7] return 2, [7] returns 0, and an empty list or [98, 99] returns
        // -1.
        int i = 0;

        for ( GNCSNotificationAction action : actions ) {
            if ( action.id != 98 && action.id != 99 ) {
                return i;
            }

            i++;
        }

        return -1;
    }

    protected void mapStatusWithTime( @NonNull GNCSNotificationInfo info, @Nullable GNCSNotificationInfo previousInfo,
                                      boolean checkWhenItems ) {
        PackageSettings packageSettings = PackageSettings.getInstance();
        // When the package should not notify, the result is DNS unless a live previous info
        // matches, in which case it is UPDATED; notificationId is still refreshed before the early
        // return.
        if ( !packageSettings.shouldNotify( info ) ) {
            if ( previousInfo == null
                || !previousInfo.isAlive()
                || !previousInfo.matchesNotification( info, checkWhenItems ) ) {
                info.status = GNCSNotificationInfo.NotificationStatus.DNS;
            } else {
                info.status = GNCSNotificationInfo.NotificationStatus.UPDATED;
            }

            info.notificationId = System.currentTimeMillis();
            return;
        }

        if ( previousInfo != null ) {
            // Without a previous info the status is simply NEW; otherwise the new status depends
            // on the previous one.
            switch ( previousInfo.status ) {
                case DISMISSED:
                    // A dismissed notification stays DISMISSED while its content still matches;
                    // changed content makes it NEW.
                    if ( !previousInfo.matchesNotification( info, checkWhenItems ) ) {
                        info.status = GNCSNotificationInfo.NotificationStatus.NEW;
                    } else {
                        info.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                    }
                    break;

                case NEW:

                    TraceLog.logDebug( TAG + "mapStatus -> postTime delta "
                            + ( info.postTime - previousInfo.postTime ) + "ms" );

                    // Arrival within 800 ms of the previous post counts as NEW whatever the
                    // content; a negative delta also falls here. Example: a 500 ms delta gives
                    // NEW, while 1200 ms with matching content gives UPDATED.
                    if ( ( info.postTime - previousInfo.postTime ) < 800L /* ms */ ) {
                        TraceLog.logDebug( TAG + "mapStatus -> setting to NEW because notifications arrived close together" );
                        info.status = GNCSNotificationInfo.NotificationStatus.NEW;
                    } else if ( previousInfo.matchesNotification( info, checkWhenItems ) ) {
                        TraceLog.logDebug( TAG + "mapStatus -> appears like a repost of same content, send silently" );
                        info.status = GNCSNotificationInfo.NotificationStatus.UPDATED;
                    } else if ( ( previousInfo.flags & 8 ) != 0
                        && ( info.flags & 8 ) != 0
                        && !previousInfo.matchesNotification( info, checkWhenItems ) ) {
                        // Only reached once the content is known to differ: if both the previous
                        // and new flags carry bit 0x8, the change is sent as UPDATED rather than
                        // NEW.
                        TraceLog.logDebug( TAG + "mapStatus -> more than 800ms, content mismatch, alert only once is TRUE, send silently" );
                        info.status = GNCSNotificationInfo.NotificationStatus.UPDATED;
                    } else {
                        TraceLog.logDebug( TAG + "mapStatus -> more than 800ms, content mismatch, send as important" );
                        info.status = GNCSNotificationInfo.NotificationStatus.NEW;
                    }

                    break;

                case UPDATED:
                case NEW_SILENT:
                    // Changed content gives NEW, and identical content gives UPDATED.
                    if ( !previousInfo.matchesNotification( info, checkWhenItems ) ) {
                        info.status = GNCSNotificationInfo.NotificationStatus.NEW;
                    } else {
                        info.status = GNCSNotificationInfo.NotificationStatus.UPDATED;
                    }

                    break;

                case DNS:
                    // A notification previously held back as DNS is always NEW now, with no
                    // content comparison.
                    info.status = GNCSNotificationInfo.NotificationStatus.NEW;
                    break;

                case REMOVED:
                    // A removed notification that returns with matching content becomes
                    // NEW_SILENT; changed content, or any incoming call, becomes NEW.
                    if ( !previousInfo.matchesNotification( info, checkWhenItems )
                        || info.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL ) {
                        info.status = GNCSNotificationInfo.NotificationStatus.NEW;
                    } else {
                        info.status = GNCSNotificationInfo.NotificationStatus.NEW_SILENT;
                    }
                    break;

                default:
                    // Any other previous status leaves info.status as it was before this call.
                    break;
            }

            TraceLog.logDebug(
                TAG + "mapStatus -> from existing " + previousInfo.status.name()
                    + " to " + info.status );
        } else {
            info.status = GNCSNotificationInfo.NotificationStatus.NEW;
            TraceLog.logDebug( TAG + "mapStatus -> to " + info.status.name() );
        }

        // Every path, including the early DNS return, refreshes notificationId from the current
        // clock in milliseconds.
        info.notificationId = System.currentTimeMillis();
    }
}
