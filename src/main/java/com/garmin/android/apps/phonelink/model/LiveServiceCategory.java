package com.garmin.android.apps.phonelink.model;

/**
 * Enumeration of live services
 */
public enum LiveServiceCategory {
    /**
     * UNKNOWN has id -1 and is returned by every lookup that finds no match.
     */
    UNKNOWN(-1),
    WEATHER_CONDITIONS(0),
    /**
     * Entries given four arguments carry their own name, icon and tile resources. All others share
     * the defaults set by the one-argument constructor.
     */
    TRAFFIC(1, 2131690337, 2131231333, 2131296947),
    FUEL_PRICES(2),
    CURRENCY_EXCHANGE(3),
    SAFETY_CAMERAS(4),
    FLIGHT_STATUS(5),
    LOCAL_SEARCH(6),
    PHOTO_NAVIGATION(7),
    FRIEND_FINDER(8),
    RESIDENTIAL_SEARCH(9),
    MOVIE_TIMES(10),
    LOCAL_EVENTS(11),
    TW_NEWS(12),
    TW_PARKING(13, 2131689988, 2131231327, 2131296713),
    TW_TRANSIT(14),
    REVERSE_LOOKUP(15),
    LOCATION_ASSIST(16),
    SEND_TO_GPS(17),
    TW_RESTAURANTS(18),
    TW_SHOPPING(19),
    TW_LOHAS_POIS(20),
    MAPS(21),
    TW_MUSEUM_GUIDE(22),
    TW_SPECIFIC_TRAFFIC_PROBE(23),
    TW_LOCAL_EVENTS(24),
    CELL_TOWER_PROBE(25),
    TRAFFIC_PROBE(26),
    WIFI_PROBE(27),
    ADS_TRAFFIC(28),
    WEATHER_ALERTS(29, 2131690404, 2131231319, 2131296979),
    MYGARMIN_MESSAGING(30),
    WEATHER_RADAR(31),
    GCS_ACCESS(32),
    RT_SAFETY_CAMERAS(33, 2131690106, 2131231331, 2131296803),
    /**
     * DYNAMIC_PARKING shares its name and icon resources with TW_PARKING but has a different tile
     * id, so fromTileId can tell the two apart.
     */
    DYNAMIC_PARKING(34, 2131689988, 2131231327, 2131296712),
    TW_EPAY_CARD(35),
    TW_GEO_NEWS_PUSH(36),
    TW_TRANSPORT_TIMETABLE(37),
    TW_MEMBER_DISCOUNTED_FUEL_PRICES(38),
    SPEED_LIMIT_ERROR_REPORTING(39),
    POI_DATA_SEARCH(40),
    USAGE_DATA(41),
    WEATHER_ROAD_CONDITIONS(42),
    BI_DIRECTIONAL_POI_REPORTING(43),
    GPS_FIX(44),
    OTA_ERROR_LOGGING(45),
    TRAFFIC_CAMERAS(46, 2131690336, 2131231328, 2131296946),
    TW_BOOKING(47),
    TRACKER(48),
    UNIFIED_QUERY(49),
    OBN_MAP_DATA_QUERIES(50),
    OBN_ROUTING(51),
    OBN_TURN_BY_TURN(52),
    COMBINABLE_LOCAL_SEARCH(53),
    FMI(54),
    TW_APAC(55),
    AMX_UPLOAD(56),
    ROAD_SAFETY_GET_ALERTS(57),
    ROAD_SAFETY_REPORT_ALERTS(58),
    BLUE_CHART_CATALOG(59),
    MARINE_POI(60),
    MOBILE_LOCAL_SEARCH(61),
    ;

    private final int mNameResId;
    private final int mIconResId;
    private final int mTileId;
    private final int mId;
    /**
     * The provider is mutable state on a shared enum constant. Setting it changes the value for
     * every user of that constant in the process.
     */
    private String provider;

    /**
     * Entries built here all get the same default name, icon and tile resources.
     */
    LiveServiceCategory(int serviceId)
    {
        mId        = serviceId;
        mNameResId = 2131690384;
        mIconResId = 2131231134;
        mTileId    = 2131296727;
    }

    LiveServiceCategory(int serviceId, int nameResId, int iconResId, int tileId)
    {
        mId        = serviceId;
        mNameResId = nameResId;
        mIconResId = iconResId;
        mTileId    = tileId;
    }

    /**
     * Linear scan over all entries. An id with no match gives UNKNOWN.
     */
    public static LiveServiceCategory fromId(int id) {
        for (final LiveServiceCategory category : values()) {
            if (category.getId()==id)
                return category;
        }

        return UNKNOWN;
    }

    /**
     * Gets an entry of live services by ordinal index
     * @param ordinal   the ordinal index of an element in the enum
     * @return          returns the element that have the specific ordinal value.
     */
    public static LiveServiceCategory fromOrdinal(int ordinal) {
        // Because UNKNOWN is declared first, the ordinal is the id plus one. For example, ordinal
        // 2 gives TRAFFIC (id 1).
        for (final LiveServiceCategory category : values()) {
            if (category.ordinal() == ordinal)
                return category;
        }

        return UNKNOWN;
    }

    /**
     * Gets an entry of live services by tile id
     * @param tileId  the tile id of an element in the enum
     * @return          returns the element that have the specific tileId value.
     */
    public static LiveServiceCategory fromTileId(int tileId) {
        // Every one-argument entry shares the default tile id. Looking up that tile returns the
        // first of them, which is UNKNOWN.
        for (final LiveServiceCategory category : values()) {
            if (category.getTileId()==tileId)
                return category;
        }

        return UNKNOWN;
    }

    /**
     * Gets icon id
     *
     * @return returns iconId
     */
    public int getIconResId() {
        return mIconResId;
    }

    /**
     * Gets Id for a given entry
     *
     * @return Id for a given entry
     */
    public int getId() {
        return mId;
    }

    /**
     * Gets name for a given entry
     *
     * @return name for a given entry
     */
    public int getNameResId() {
        return mNameResId;
    }

    /**
     * Gets Provider name for a given entry
     *
     * @return provider name for a given entry
     */
    public String getProvider() {
        return provider;
    }

    public int getTileId() {
        return mTileId;
    }

    /**
     * Sets Provider name for a given entry
     *
     * @param v provider name
     */
    public void setProvider(String v) {
        provider = v;
    }
}
