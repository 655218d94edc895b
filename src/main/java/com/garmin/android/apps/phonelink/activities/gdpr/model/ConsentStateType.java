/*
 * Consent states whose string form equals their constant name. getByValue matches strings
 * case-sensitively and returns null for null or unknown input.
 */
package com.garmin.android.apps.phonelink.activities.gdpr.model;

public enum ConsentStateType {
    UNKNOWN("UNKNOWN"),
    GRANTED("GRANTED"),
    REVOKED("REVOKED"),
    EXPIRED("EXPIRED");

    private String value;

    ConsentStateType(String value) {
        this.value = value;
    }

    public static ConsentStateType getByValue(String value) {
        if (value == null) {
            return null;
        }

        for (ConsentStateType v : values()) {
            if (value.equals(v.value)) {
                return v;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
