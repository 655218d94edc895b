package com.garmin.android.apps.phonelink.model;

import android.location.Location;

import java.util.Locale;

/**
 * Holds a saved or recent location. Coordinates are kept as strings and parsed only when
 * converted.
 */
public class FavoriteLocation implements Comparable<FavoriteLocation> {

    private String extraInfo;
    private String category;
    private String name;
    private String label;
    private String address;
    private String latitude;
    private String longitude;
    private String phone;
    private String contact;
    private String notes;
    private String tag;
    private long timestamp;
    /**
     * Index and rank start at 0, and the type starts as SavedLocation until set.
     */
    private int index = 0;
    private int rank = 0;
    private Type type = Type.SavedLocation;

    public enum Type {
        SavedLocation, Recent, LocalSavedLocation, LocalRecent;

        /**
         * Any value outside 0..3 falls back to SavedLocation. For example, -1 gives SavedLocation.
         */
        public static Type fromOrdinal(int ordinal) {
            for (Type t : values()) {
                if (t.ordinal() == ordinal) {
                    return t;
                }
            }

            return SavedLocation;
        }

        /**
         * The returned numbers match declaration order, so they agree with fromOrdinal. Reordering
         * the constants breaks that. A null type also returns 3.
         */
        public static int toOrdinal(Type type) {
            if (Recent == type) {
                return 1;
            }
            else if (SavedLocation == type) {
                return 0;
            }
            else if (LocalSavedLocation == type) {
                return 2;
            }
            else {
                return 3;
            }
        }
    }

    /**
     * Gets location address
     *
     * @return returns location address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Gets contact
     *
     * @return gets location contact
     */
    public String getContact() {
        return contact;
    }

    /**
     * Gets category
     *
     * @return gets location category
     */
    public String getCategory() {
        return category;
    }

    /**
     * Gets tag
     *
     * @return gets location tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * Gets timestamp
     *
     * @return gets location timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Gets rank
     *
     * @return gets location rank
     */
    public int getRank() {
        return rank;
    }

    /**
     * Gets latitude
     *
     * @return gets location latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * Gets extra information
     *
     * @return gets location extra information
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Gets longitude
     *
     * @return gets location longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * Gets location name
     *
     * @return gets location name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets index
     *
     * @return gets location index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Gets phone number
     *
     * @return gets location phone number
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Sets Category
     *
     * @param v category string value
     */
    public void setCategory(String v) {
        category = v;
    }

    /**
     * Sets tag
     *
     * @param v tag string value
     */
    public void setTag(String v) {
        tag = v;
    }

    /**
     * Sets timestamp
     *
     * @param v timestamp value
     */
    public void setTimestamp(long v) {
        timestamp = v;
    }

    /**
     * Sets rank
     *
     * @param v rank value
     */
    public void setRank(int v) {
        rank = v;
    }

    /**
     * Sets latitude
     *
     * @param v latitude string value
     */
    public void setLatitude(String v) {
        latitude = v;
    }

    /**
     * Sets extra information
     *
     * @param v extra information string value
     */
    public void setExtraInfo(String v) {
        extraInfo = v;
    }

    /**
     * Sets longitude
     *
     * @param v longitude string value
     */
    public void setLongitude(String v) {
        longitude = v;
    }

    /**
     * Sets name
     *
     * @param v name string value
     */
    public void setName(String v) {
        name = v;
    }

    /**
     * Sets index
     *
     * @param v index value
     */
    public void setIndex(int v) {
        index = v;
    }

    /**
     * Sets Phone number
     *
     * @param v phone number string value
     */
    public void setPhone(String v) {
        phone =v;
    }

    /**
     * Sets location type
     *
     * @param t location type valye
     */
    public void setType(Type t) {
        type = t;
    }


    /**
     * Sets label
     *
     * @param v Label string value
     */
    public void setLabel(String v) {
        label = v;
    }

    /**
     * Sets notes
     *
     * @param v notes string value
     */
    public void setNotes(String v) {
        notes = v;
    }

    /**
     * Converts location to Location
     *
     * @return gets Location value, or null if the coordinates cannot be parsed
     */
    public Location toLocation() {
        // The provider string only labels where this Location came from.
        Location location = new Location("pndLocation");

        // Double.valueOf throws on a null or non-numeric string. Either coordinate failing makes
        // the whole result null, even if the other one parsed.
        try {
            location.setLongitude(Double.valueOf(longitude));
            location.setLatitude(Double.valueOf(latitude));
        } catch(Exception e) {
            location = null;
        }

        return location;
    }

    @Override
    public int compareTo(FavoriteLocation favoriteLocation) {
        return Long.compare(getTimestamp(), favoriteLocation.getTimestamp());
    }

    @Override
    public String toString() {
        // Locale.US keeps number formatting independent of the device locale. The timestamp is
        // printed under the id label.
        return String.format(Locale.US, "{%s: id=%d type=%s name=%s lat=%s lon=%s addr=%s phone=%s cat=%s}",
                getClass().getSimpleName(), timestamp, type, name, latitude, longitude, address, phone, category);
    }

    public Type getType() {
        return type;
    }
    public String getLabel() {
        return label;
    }
    public String getNotes() {
        return notes;
    }

    public void setContact(String v) {
        contact = v;
    }
    public void setAddress(String v) {
        address = v;
    }
}
