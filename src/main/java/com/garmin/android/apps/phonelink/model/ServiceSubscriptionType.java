package com.garmin.android.apps.phonelink.model;

public enum ServiceSubscriptionType {
    Unknown(-1),
    Paid(0),
    Trial(1),
    InitialFree(2),
    ;

    private final int mId;

    ServiceSubscriptionType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    /**
     * An id with no match gives Unknown.
     */
    public static ServiceSubscriptionType fromId(int id) {
        for (final ServiceSubscriptionType type : values()) {
            if (type.mId==id)
                return type;
        }

        return Unknown;
    }

    /**
     * Gets an entry of Service Subscription Type by ordinal index
     * @param ordinal   the ordinal index of an element in the enum
     * @return          returns the element that have the specific ordinal value.
     */
    public static ServiceSubscriptionType fromOrdinal(int ordinal) {
        // Unknown is declared first, so the ordinal is the id plus one. For example, ordinal 1
        // gives Paid (id 0).
        for (final ServiceSubscriptionType type : values()) {
            if (type.ordinal()==ordinal)
                return type;
        }

        return Unknown;
    }

    /**
     * Checks whether the given subscription type is purchasable or not
     * @param mObject The service subscription type object
     * @return returns a boolean value according to the availability of the subscription service.
     */
    public static boolean isPurchasable(ServiceSubscriptionType mObject)
    {
        // Only Paid is listed, so Trial, InitialFree, Unknown and null all return false. Add a
        // type to this array to make it purchasable.
        for(ServiceSubscriptionType type:new ServiceSubscriptionType[]{Paid})
        {
            if(type==mObject)
                return true;
        }

        return false;
    }
}
