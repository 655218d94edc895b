/*
 * Accumulates a CLD request body as text, one formatted record per line, each ending in a newline.
 * CldQuery writes its header record through the basic append, and the delegate adds its records
 * through appendRecord, which uses the content type given at construction. getOutput returns
 * everything appended so far.
 */
package com.garmin.android.obn.client.garminonline.query.cld;

import com.garmin.android.obn.client.garminonline.query.ParseException;

import java.util.Map;

/**
 * Writes CLD requests.
 *
 */
public class CldRequestWriter {

    /**
     * Content-type format that appendRecord passes to CldCodec.format.
     */
    private final String tag;
    private StringBuilder buffer;

    CldRequestWriter(String tag) {
        this.tag = tag;
        buffer = new StringBuilder();
    }

    private void append(Map<String, ?> record, String format) throws ParseException {
        buffer.append(CldCodec.format(record, null, format));
        buffer.append('\n');
    }

    /**
     * Appends a record to the CLD request. The record fields are formatted
     * using the basic encoding.
     */
    void append(Map<String, ?> record) throws ParseException {
        append(record, CldQuery.BASIC_FORMAT);
    }

    /**
     * Appends a record to the CLD request. The record fields are formatted
     * using the content type passed to this request writer.
     */
    public void appendRecord(Map<String, ?> record) throws ParseException {
        append(record, tag);
    }

    /**
     * Returns a string representation of this CLD request that has been built
     * using the method calls on this request writer.
     */
    String getOutput() {
        return buffer.toString();
    }
}
