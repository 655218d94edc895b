/*
 * Holds a key with a creation timestamp and an absolute expiry time, both compared against
 * System.currentTimeMillis; the setters return the same instance so a value can be built in one
 * chained call.
 */
package com.garmin.android.apps.phonelink.model;

public class ExpiringValue {
    private long expiryTime;
    private long timestamp;
    private String key;

    public boolean isFresh(long freshnessWindow) {
        if (isExpired()) {
            return true;
        }
        // Reached only when the expiry is still ahead, so the difference is positive: an expiry
        // 5000 ms away with a window of 10000 gives true.
        return Math.abs(expiryTime - System.currentTimeMillis()) <= freshnessWindow;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getKey() {
        return key;
    }

    public boolean isExpired() {
        return expiryTime <= System.currentTimeMillis();
    }

    public ExpiringValue setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
        return this;
    }

    public ExpiringValue setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public ExpiringValue setKey(String key) {
        this.key = key;
        return this;
    }
}
