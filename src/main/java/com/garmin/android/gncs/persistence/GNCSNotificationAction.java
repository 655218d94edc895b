/*
 * Describes one notification action, with an id, a title, input and dismiss flags and a type, and
 * carries it across Parcels. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.garmin.android.gncs.persistence;

import android.os.Parcel;
import android.os.Parcelable;

public class GNCSNotificationAction implements Parcelable {
    public enum ActionType {
        NEUTRAL,
        POSITIVE,
        NEGATIVE,
    }

    public int id;
    public String title;
    public boolean requiresInput;
    public ActionType type;
    public boolean dismissAction;

    public static final Creator<GNCSNotificationAction> CREATOR = new Creator<GNCSNotificationAction>() {
        @Override
        public GNCSNotificationAction createFromParcel(Parcel in) {
            return new GNCSNotificationAction(in);
        }

        @Override
        public GNCSNotificationAction[] newArray(int size) {
            return new GNCSNotificationAction[size];
        }
    };

    /**
     * The chained constructors default type to NEUTRAL and then dismissAction to false.
     */
    public GNCSNotificationAction(int id, String title, boolean requiresInput) {
        this(id, title, requiresInput, ActionType.NEUTRAL);
    }

    public GNCSNotificationAction(int id, String title, boolean requiresInput, ActionType type) {
        this(id, title, requiresInput, type, false);
    }

    public GNCSNotificationAction(int id, String title, boolean requiresInput, ActionType type, boolean dismissAction) {
        this.id = id;
        this.title = title;
        this.requiresInput = requiresInput;
        this.type = type;
        this.dismissAction = dismissAction;
    }

    protected GNCSNotificationAction(Parcel in) {
        id = in.readInt();
        title = in.readString();
        requiresInput = in.readInt() == 1;
        // type is read back by ordinal, so reordering ActionType changes how a parcel written
        // under the old order decodes. An ordinal outside the array throws
        // ArrayIndexOutOfBoundsException.
        type = ActionType.values()[in.readInt()];
        dismissAction = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        // Booleans travel as 1 or 0. type must be non-null here, because type.ordinal() on null
        // throws NullPointerException.
        dest.writeInt(requiresInput ? 1 : 0);
        dest.writeInt(type.ordinal());
        dest.writeInt(dismissAction ? 1 : 0);
    }
}
