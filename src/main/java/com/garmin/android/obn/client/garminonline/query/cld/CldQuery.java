/*
 * Runs one CLD exchange over HTTP for a delegate that supplies the URL, writes the request records
 * and converts the parsed response into T. writeRequest posts a header record with version, record
 * count and content type, followed by the delegate's records. parseResponse reads the response
 * header line, checks its transaction status and parses each further line in the content type the
 * header names. buildResult then groups those lines into ActivityResult objects, and the delegate
 * turns the CldResponse into T. The setters take effect only if called before the request is
 * written, since writeRequest reads the fields then.
 */
package com.garmin.android.obn.client.garminonline.query.cld;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.garminonline.query.AbstractQuery;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;
import com.garmin.android.obn.client.garminonline.query.InvalidRequestException;
import com.garmin.android.obn.client.garminonline.query.InvalidResponseException;
import com.garmin.android.obn.client.garminonline.query.TransactionStatusException;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.io.IoUtils;

/**
 * A single CLD request.
 */
public class CldQuery<T> extends AbstractQuery<T> {

    /**
     * Format names passed to CldCodec; only ESCAPE_SIMPLE_FORMAT turns on escaping, and any other
     * value is handled like basic.
     */
    public static final String BASIC_FORMAT = "basic";
    public static final String ESCAPE_SIMPLE_FORMAT = "escape-simple";

    private final QueryDelegate<T> delegate;

    /**
     * Request header values that writeRequest sends; the content type also selects the format of
     * records the delegate adds with appendRecord.
     */
    private String version = CldCodec.PROTOCOL_VERSION;
    private int recordNum = 1;
    private String contentType = BASIC_FORMAT;
    public CldQuery(Context context, QueryDelegate<T> delegate) {
        super(context);
        if (delegate == null) {
            throw new IllegalArgumentException("delegate cannot be null");
        }
        this.delegate = delegate;
    }

    public void setVersion(String version) {
        if (version == null || version.length() == 0) {
            throw new IllegalArgumentException("version [" + version + "] is invalid.");
        }
       this.version = version;
    }

    public void setContentType(String value) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("contentType [" + value + "] is invalid.");
        }
       contentType = value;
    }

    /**
     * No range check; the value is sent as its decimal string.
     */
    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    @Override
    protected String getUrl() {
        // The request URL is whatever the delegate's getTag returns.
        return delegate.getTag();
    }

    @Override
    protected T parseResponse(HttpURLConnection connection) throws QueryException {
        // Defaults to basic when the response header names no content type; the header line itself
        // is always parsed as basic.
        String contentType = BASIC_FORMAT;
        InputStream is = openInputStream(connection);
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = br.readLine();
            if (line == null) {
                throw new ConnectionException("Cannot read CLD header", 2);
            }
            HashMap<String, Object> values = CldCodec.parse(line, BASIC_FORMAT);
            if (values.containsKey(CldCodec.contentType)) {
                contentType = (String) values.get(CldCodec.contentType);
            }
            int transStatus = -1;
            // Removed from the header so it lives only in CldResponse's separate transactionStatus
            // field; non-numeric text fails with InvalidResponseException.
            String temp = (String) values.remove(CldCodec.transactionStatus);
            if (temp != null) {
                try {
                    transStatus = Integer.parseInt(temp);
                } catch (NumberFormatException e) {
                    throw new InvalidResponseException("Invalid transaction status [" + temp + "]", e, 1);
                }
            }

            // Status 15: clear the stored transaction key and abort
            if (transStatus == 15) {
                SubscriptionManager.getInstance(getContext()).clearTransactionKey();
                throw createUnhandledException();
            }
			// Any status other than 0 fails here, including -1 when the header has no
			// transactionStatus at all.
			if (transStatus != 0){
				throw new TransactionStatusException(transStatus);
			}
            
            ArrayList<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
            // Every remaining line becomes one record, in order; a blank line parses to an empty
            // map.
            while ((line = br.readLine()) != null) {
                records.add(CldCodec.parse(line, contentType));
            }
            CldResponse response = buildResult(values, records, transStatus);
            return delegate.parseResponse(response);
        } catch (IOException e) {
            throw new ConnectionException("CLD response failed", e, 2);
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    @Override
    protected void writeRequest(HttpURLConnection connection) throws QueryException {
        // Mark the request as CLD
        connection.setRequestProperty("protocol", "cld");
        connection.setRequestProperty("Connection", "close");

        // The writer's tag is the content type, so the delegate's appendRecord calls use it, while
        // the header record below is always written as basic.
        CldRequestWriter writer = new CldRequestWriter(contentType);
        HashMap<String, Object> requestObject = new HashMap<String, Object>();
        requestObject.put(CldCodec.version, version);
        requestObject.put(CldCodec.recordNum, String.valueOf(recordNum));
        requestObject.put(CldCodec.contentType, contentType);
        writer.append(requestObject);
        // The delegate appends its own records after the header record, each on its own line.
        delegate.handleResponse(writer);

        // Method and body come after all request properties, because properties cannot be changed
        // once the output stream has connected.
        setRequestMethod(connection, "POST");
        OutputStream os = openOutputStream(connection);
        try {
            // The whole request is encoded as UTF-8 in a single write.
            os.write(writer.getOutput().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new InvalidRequestException(e, 0);
        } catch (IOException e) {
            throw new ConnectionException("CLD query request failed", e, 1);
        } finally {
            IoUtils.flushAndClose(os);
        }
    }

    /**
     * A resultSetNum above 1 means the records are split by meta-records. A missing value, 0 or 1
     * makes all records one result, described by the header itself. The header map, minus the
     * fields removed along the way, becomes the response's value map.
     */
    private CldResponse buildResult(HashMap<String, Object> header, List<Map<String, Object>> records, int transactionStatus) throws QueryException {
        ActivityResult[] results = null;
        int resultSetNum = -1;

        String resultSetNumValue = (String) header.remove(CldCodec.resultSetNum);
        if (resultSetNumValue != null) {
            try {
                resultSetNum = Integer.parseInt(resultSetNumValue);
            } catch (NumberFormatException e) {
                throw new InvalidResponseException("Invalid resultSetNum: " + resultSetNumValue, e, 1);
            }
        }

        if (resultSetNum > 1) {
            results = parseMultiRecords(records, resultSetNum);
        } else {
            results = parseSingleRecord(header, records);
        }

        return new CldResponse(header, results, transactionStatus);
    }

    /**
     * Multiple activity result sets within a CLD response are separated by
     * &quot;meta-records&quot;, which contain the number of records within
     * each activity result.
     */
    private ActivityResult[] parseMultiRecords(List<Map<String, Object>> records, int resultSetNum) throws QueryException {
        // Building the resultset
        ArrayList<ActivityResult> resultList = new ArrayList<ActivityResult>(resultSetNum);
        // With resultSetNum 2 and records [meta recordNum=2, r1, r2, meta recordNum=0], the first
        // meta takes r1 and r2 and i skips past them, and the second yields a result with null
        // records, giving two results.
        for (int i = 0, length = records.size(); i < length; i++) {
            Map<String, Object> record = records.get(i);
            // Records that are empty or whose recordNum is missing, non-numeric or negative are
            // skipped rather than read as meta-records.
            if (record.isEmpty()) {
                continue;
            }
            String recordNumStr = (String) record.get(CldCodec.recordNum);
            if (recordNumStr == null || recordNumStr.length() == 0) {
                continue;
            }
            int recordNum = -1;
            try {
                recordNum = Integer.parseInt(recordNumStr);
                if (recordNum < 0) {
                    continue;
                }
            } catch (NumberFormatException e) {
                continue;
            }

            // Status fields are removed so that the meta-record map kept in the result holds only
            // its other fields.
            String statusStr = (String) record.remove(CldCodec.queryStatusStr);

            int activityStatus = -1;
            String tmp = (String) record.remove(CldCodec.activityStatus);
            if (tmp != null) {
                try {
                    activityStatus = Integer.parseInt(tmp);
                } catch (NumberFormatException e) {
                    // status stays -1
                }
            }

            // Status 15 aborts the query
            if (activityStatus == 15) {
                throw createUnhandledException();
            }

            // Getting the coming records belonging to the result
            List<Map<String, Object>> resultRecords = null;
            if (recordNum > 0) {
                // subList is a view over records, not a copy.
                resultRecords = records.subList(i + 1, i + 1 + recordNum);
                i += recordNum;
            }
            resultList.add(new ActivityResult(record, resultRecords, activityStatus, statusStr));
        }

        // The array length follows the meta-records found, which can differ from resultSetNum.
        ActivityResult[] results = new ActivityResult[resultList.size()];
        resultList.toArray(results);
        return results;
    }

    private ActivityResult[] parseSingleRecord(HashMap<String, Object> values, List<Map<String, Object>> records) throws QueryException {
        // No meta-records. Get activity status from response meta-data
        String statusStr = (String) values.remove(CldCodec.queryStatusStr);
        // Both status fields are removed from the shared header map, so CldResponse.getValue no
        // longer returns them.
        int activityStatus = -1;
        String tmp = (String) values.remove(CldCodec.activityStatus);
        if (tmp != null) {
            try {
                activityStatus = Integer.parseInt(tmp);
            } catch (NumberFormatException e) {
                // status stays -1
            }
        }

        // Status 15 aborts the query
        if (activityStatus == 15) {
            throw createUnhandledException();
        }

        // The header map serves as this result's own fields, and all records belong to this one
        // result.
        ActivityResult result = new ActivityResult(values, records, activityStatus, statusStr);
        return new ActivityResult[] { result };
    }
}
