/*
 * Holds one notification snapshot, both as a Room row in notification_info keyed by key and as a
 * Parcelable. buildKey composes that key from the cache id, the platform notification key and the
 * package name. matches hands field comparison to NotificationMatcher, isDuplicateSms runs a
 * substring test for SMS entries, and the status helpers read the status enum. writeToParcel and
 * the Parcel constructor must list the same fields in the same order, with enums stored as
 * ordinals and actions stored as a count followed by that many parcelables.
 */
package com.garmin.android.gncs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.garmin.android.gncs.notificationmatcher.NotificationMatcher;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "notification_info")
public class GNCSNotificationInfo implements Parcelable {

    public static final String TABLE_NAME = "notification_info";
    /**
     * Parcel uses this to rebuild instances; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<GNCSNotificationInfo> CREATOR;

    static {
        CREATOR = new Creator<GNCSNotificationInfo>() {
            @Override
            public GNCSNotificationInfo createFromParcel(Parcel input) {
                return new GNCSNotificationInfo(input);
            }

            @Override
            public GNCSNotificationInfo[] newArray(int size) {
                return new GNCSNotificationInfo[size];
            }
        };
    }

    /**
     * The defaults describe an unfilled entry: status NEW, empty strings, cacheId and the ranking
     * fields -1, and the other numbers 0.
     */
    public NotificationStatus status = NotificationStatus.NEW;
    @ColumnInfo(name = "statusTimestamp")
    public long notificationId = 0;
    @ColumnInfo(name = "title")
    public String matchText = "";
    @ColumnInfo(name = "subTitle")
    public String matchTextAlt = "";
    @ColumnInfo(name = "message")
    public String matchTitle = "";
    @ColumnInfo(name = "positiveAction")
    public String groupKey = "";
    @ColumnInfo(name = "negativeAction")
    public String sortKey = "";
    @ColumnInfo(name = "phoneNumber")
    public String channelId = "";
    /**
     * This is the Room primary key and must not be null; buildKey produces its composite form.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "cacheKey")
    public String key = "";
    public long cacheId = -1;
    @ColumnInfo(name = "notificationId")
    public int priority = 0;
    @ColumnInfo(name = "notificationKey")
    public String displayName = "";
    public String packageName = "";
    @ColumnInfo(name = "tag")
    public String ticker = "";
    @ColumnInfo(name = "groupKey")
    public String category = "";
    @ColumnInfo(name = "overrideGroupKey")
    public String subText = "";
    public NotificationType type = NotificationType.OTHER;
    public long postTime = 0;
    @ColumnInfo(name = "when")
    public long updateTime = 0;
    @ColumnInfo(name = "eventFlags")
    public int ranking = -1;
    @ColumnInfo(name = "positiveActionIndex")
    public int rankingPosition = -1;
    @ColumnInfo(name = "negativeActionIndex")
    public int rankingTier = -1;
    @ColumnInfo(name = "notificationFlags")
    public int flags = 0;
    public int visibility = 0;
    @ColumnInfo(name = "extraFlags")
    public int color = 0;
    @ColumnInfo(name = "category")
    public String extras = "";
    @ColumnInfo(name = "priority")
    public int progress = 0;
    @ColumnInfo(name = "numEvents")
    public int progressMax = 0;
    @ColumnInfo(name = "isGroup")
    public boolean ongoing = false;
    @ColumnInfo(name = "tickerText")
    public String sourceCategory = "";
    /**
     * Actions are kept in their given order; getVisibleActions filters this list, and
     * writeToParcel writes its size first.
     */
    public List<GNCSNotificationAction> actions = new ArrayList();

    /**
     * Parcels store this enum by ordinal, so the writer and reader must share the same constant
     * order; appending at the end keeps existing ordinals.
     */
    public enum NotificationType {
        OTHER,
        INCOMING_CALL,
        MISSED_CALL,
        VOICEMAIL,
        SOCIAL,
        SCHEDULE,
        EMAIL,
        NEWS,
        HEALTH_AND_FITNESS,
        BUSINESS_AND_FINANCE,
        LOCATION,
        ENTERTAINMENT,
        SMS
    }

    /**
     * isActive treats NEW, NEW_SILENT and UPDATED as active; DISMISSED, REMOVED and DNS are not
     * active.
     */
    public enum NotificationStatus {
        NEW,
        NEW_SILENT,
        UPDATED,
        DISMISSED,
        REMOVED,
        DNS
    }

    public GNCSNotificationInfo() {
    }

    /**
     * Example: cacheId 7, notificationKey "0|pkg|12" and packageName "pkg" give "7:0|pkg|12:pkg";
     * with a null notificationKey the result is "7:pkg".
     */
    public static String buildKey(long cacheId, @Nullable String notificationKey, @NonNull String packageName) {
        if (notificationKey == null) {
            return new String(cacheId + ":" + packageName);
        } else {
            return new String(cacheId + ":" + notificationKey + ":" + packageName);
        }
    }

    public boolean matches(GNCSNotificationInfo candidate) {
        // Same as matchesNotification with includeWhenField set to true.
        return matchesNotification(candidate, true);
    }

    public boolean matchesNotification(GNCSNotificationInfo candidate, boolean includeWhenField) {
        return NotificationMatcher.matches(this, candidate, includeWhenField);
    }

    public boolean isDuplicateSms(GNCSNotificationInfo candidate) {
        boolean result = false;
        // Only entries from package com.garmin.gncs.sms are checked, and only against a candidate
        // with a non-empty matchTitle; anything else returns false.
        if ((candidate.matchTitle == null || TextUtils.isEmpty(candidate.matchTitle)) || !"com.garmin.gncs.sms".equals(this.packageName)) {
            return false;
        }
        String msgText = candidate.matchTitle;
        // For an MMS placeholder title, the candidate's matchText is used instead and is also
        // compared both ways with this.matchText; for other titles, this.matchText is not
        // compared.
        if ("New MMS Received".equals(msgText)) {
            msgText = candidate.matchText;
            if (TextUtils.isEmpty(msgText)) {
                return false;
            }
            if (TextUtils.isEmpty(this.matchText)) {
                result = false;
            } else {
                result = this.matchText.contains(msgText);
                result = msgText.contains(this.matchText) | result;
            }
        }
        // Each non-empty field is tested by substring in both directions, so either text
        // containing the other counts. Example: msgText "See you at 5" against matchTitle "See you
        // at 5 tonight" yields true.
        if (!TextUtils.isEmpty(this.matchTextAlt)) {
            result |= this.matchTextAlt.contains(msgText);
            result |= msgText.contains(this.matchTextAlt);
        }
        if (!TextUtils.isEmpty(this.matchTitle)) {
            result = result | this.matchTitle.contains(msgText) | msgText.contains(this.matchTitle);
        }
        return result;
    }

    /**
     * Returns a new list, in order, holding the actions that do not require input; it is empty
     * when actions is null.
     */
    public List<GNCSNotificationAction> getVisibleActions() {
        List<GNCSNotificationAction> visibleActions = new ArrayList();
        if (this.actions != null) {
            for (GNCSNotificationAction action : this.actions) {
                if (!action.requiresInput) {
                    visibleActions.add(action);
                }
            }
        }
        return visibleActions;
    }

    public boolean isActive() {
        return this.status == NotificationStatus.NEW ||
                this.status == NotificationStatus.NEW_SILENT ||
                this.status == NotificationStatus.UPDATED;
    }

    public boolean isDismissed() {
        return this.status == NotificationStatus.DISMISSED;
    }

    public boolean isPersistent() {
        // True when the flag bit of value 2 is set: flags 3 gives true, and flags 4 gives false.
        return (this.flags & 2) != 0;
    }

    public boolean isRemoved() {
        return this.status == NotificationStatus.REMOVED;
    }

    public boolean isAlive() {
        // Gives the same result as isActive.
        return isActive();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format, and the Parcel constructor reads fields in exactly
        // this order; a new field must be added at the same position in both.
        dest.writeString(this.key);
        dest.writeLong(this.cacheId);
        dest.writeInt(this.priority);
        dest.writeString(this.displayName);
        dest.writeString(this.packageName);
        dest.writeString(this.ticker);
        dest.writeString(this.category);
        dest.writeString(this.subText);
        // Enums are written by ordinal.
        dest.writeInt(this.type.ordinal());
        dest.writeLong(this.postTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.ranking);
        dest.writeInt(this.flags);
        dest.writeInt(this.visibility);
        dest.writeInt(this.color);
        dest.writeString(this.extras);
        dest.writeInt(this.progress);
        dest.writeInt(this.progressMax);
        // The boolean is written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(this.ongoing ? 1 : 0);
        dest.writeInt(this.status.ordinal());
        dest.writeLong(this.notificationId);
        dest.writeString(this.sourceCategory);
        dest.writeString(this.matchText);
        dest.writeString(this.matchTextAlt);
        dest.writeString(this.matchTitle);
        dest.writeString(this.groupKey);
        dest.writeString(this.sortKey);
        dest.writeInt(this.rankingPosition);
        dest.writeInt(this.rankingTier);
        dest.writeString(this.channelId);
        // The count goes first so the reader knows how many parcelables follow.
        dest.writeInt(this.actions.size());
        for (GNCSNotificationAction action : this.actions) {
            dest.writeParcelable(action, 0);
        }
    }

    @Ignore
    public GNCSNotificationInfo(Parcel input) {
        this.key = input.readString();
        this.cacheId = input.readLong();
        this.priority = input.readInt();
        this.displayName = input.readString();
        this.packageName = input.readString();
        this.ticker = input.readString();
        this.category = input.readString();
        this.subText = input.readString();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.type = NotificationType.values()[input.readInt()];
        this.postTime = input.readLong();
        this.updateTime = input.readLong();
        this.ranking = input.readInt();
        this.flags = input.readInt();
        this.visibility = input.readInt();
        this.color = input.readInt();
        this.extras = input.readString();
        this.progress = input.readInt();
        this.progressMax = input.readInt();
        this.ongoing = input.readInt() == 1;
        this.status = NotificationStatus.values()[input.readInt()];
        this.notificationId = input.readLong();
        this.sourceCategory = input.readString();
        this.matchText = input.readString();
        this.matchTextAlt = input.readString();
        this.matchTitle = input.readString();
        this.groupKey = input.readString();
        this.sortKey = input.readString();
        this.rankingPosition = input.readInt();
        this.rankingTier = input.readInt();
        this.channelId = input.readString();
        int actionCount = input.readInt();
        // A fresh list replaces the default, so the actions read from the parcel are the only
        // ones.
        this.actions = new ArrayList();
        for (int i = 0; i < actionCount; i++) {
            // Uses the action class's loader so that the parcelable type can be resolved.
            this.actions.add((GNCSNotificationAction) input.readParcelable(GNCSNotificationAction.class.getClassLoader()));
        }
    }

}
