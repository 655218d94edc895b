package com.garmin.android.apps.phonelink.model;

public enum SubscriptionTerm {
    Unknown(-1),
    Day(0),
    Month(1),
    Year(2),
    Lifetime(3),
    ;

    private int mId;

    SubscriptionTerm(int id) {
        mId = id;
    }

    /** Gets the subscription term associated with the given ID, or Unknown. */
    public static SubscriptionTerm fromId(int id) {
        // An id with no match gives Unknown.
        for (final SubscriptionTerm term : values()) {
            if (term.mId==id)
                return term;
        }

        return Unknown;
    }

    /**
     * Gets an entry of SubscriptionTerm by ordinal index
     * @param ordinal   the ordinal index of an element in the enum
     * @return          returns the element that have the specific ordinal value.
     */
    public static SubscriptionTerm fromOrdinal(int ordinal) {
        // Unknown is declared first, so the ordinal is the id plus one. For example, ordinal 2
        // gives Month (id 1).
        for (final SubscriptionTerm term : values()) {
            if (term.ordinal()==ordinal)
                return term;
        }

        return Unknown;
    }
}
