package com.garmin.android.apps.phonelink.model;

public enum SubscriptionStatus {
    Unknown,
    Unsubscribed,
    Subscribed,
    Expired,
    Free,
    ;

    /**
     * Gets an entry of SubscriptionStatus by ordinal index
     * @param ordinal   the ordinal index of an element in the enum
     * @return          returns the element that have the specific ordinal value.
     */
    public static SubscriptionStatus fromOrdinal(int ordinal) {
        // Ordinals below 0 or above 4 give Unknown. Reordering the constants changes what stored
        // ordinals map to.
        for (final SubscriptionStatus status : values()) {
            if (status.ordinal()==ordinal)
                return status;
        }

        return Unknown;
    }
}
