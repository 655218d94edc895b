/*
 * Holds the result of one CLD exchange for the delegate: the response header fields, the grouped
 * ActivityResult records and the transaction status. CldQuery builds one only after the
 * transaction status was 0, so responses built there always report 0.
 */
package com.garmin.android.obn.client.garminonline.query.cld;

import java.util.HashMap;

/**
 * Contains the CLD response that was returned by the server after a
 * CLD request.
 */
public class CldResponse {

    /**
     * Header map from which transactionStatus and resultSetNum, and for single results the status
     * fields, have already been removed.
     */
    private final HashMap<String, Object> values;
    private final ActivityResult[] records;
    private final int transactionStatus;

    public CldResponse(HashMap<String, Object> values, ActivityResult[] records, int transactionStatus) {
        this.values = values;
        this.records = records;
        this.transactionStatus = transactionStatus;
    }

    /**
     * Returns the value for the specified key from the map of key,value pairs
     * returned from a server response.
     */
    public String getValue(String key) {
        // The cast means only plain string fields can be read; a key holding a list or map fails
        // with ClassCastException.
        return (String) values.get(key);
    }

    /**
     * Returns an {@code ActivityResult} at the specified zero-based index or
     * {@code null} if this response does not have a record at the specified
     * index.
     */
    public ActivityResult getRecord(int index) {
        if (records == null || index < 0 || index >= records.length) {
            return null;
        }
        return records[index];
    }

    /**
     * Returns all of the records returned from the server as an array of
     * {@code ActivityResult} objects.
     */
    public ActivityResult[] getRecords() {
        return records;
    }

    /**
     * Returns the transactionStatus from the server response. A value of 0
     * means success.
     */
    public int getTransactionStatus() {
        return transactionStatus;
    }
}
