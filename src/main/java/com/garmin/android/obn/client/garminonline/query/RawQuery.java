/*
 * Sends a caller-supplied string body as a POST with optional extra headers, and returns the
 * response headers rather than a parsed body. AbstractQuery.execute drives it: it sets the common
 * headers, calls writeRequest, connects, rejects any non-200 response, then calls parseResponse.
 * Headers added with addHeader take effect only if added before execute, because writeRequest
 * reads them. The constructor turns off the transaction key header.
 */
package com.garmin.android.obn.client.garminonline.query;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.QueryException;
import app.io.IoUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RawQuery extends AbstractQuery<HashMap<String, String>> {

    private String body;

    private final String url;
    private HashMap<String, String> headers;

    public RawQuery(Context context, String body, String url) {

        super(context);

        this.body = body;
        this.url = url;

        setTransactionKeyEnabled(false);
    }

    @Override
    protected String getUrl() {

        return url;
    }

    @Override
    protected void writeRequest(HttpURLConnection con) throws QueryException {

        // Set before the caller's headers, so a caller header whose trimmed name is protocol
        // replaces this value.
        con.setRequestProperty("protocol", "raw");

        // headers is only created once a header has been added
        if (headers != null) {
            Set<Map.Entry<String, String>> entries = headers.entrySet();

            for (Map.Entry<String, String> entry : entries) {
                con.setRequestProperty(entry.getKey().trim(), entry.getValue());
            }
        }

        // A null body is sent as a single zero byte, so Content-Length is 1 in that case; a
        // non-null body is encoded with the platform default charset.
        byte[] data = (body != null) ? body.toString().getBytes() : new byte[] {
            0
        };
        con.setRequestProperty("Content-Length", String.valueOf(data.length));
        setRequestMethod(con, "POST");

        OutputStream os = openOutputStream(con);
        try {
            if (data.length > 0) {
                os.write(data);
            }
        }
        catch (IOException e) {
            throw new ConnectionException("Raw request failed", e, 1);
        }
        finally {
            IoUtils.flushAndClose(os);
        }
    }

    @Override
    protected HashMap<String, String> parseResponse(HttpURLConnection con) throws QueryException {

        Map<String, List<String>> fields = con.getHeaderFields();
        HashMap<String, String> responseHeaders = null;
        if (fields != null) {
            responseHeaders = new HashMap<String, String>();
            for (String key : fields.keySet()) {
                List<String> v = fields.get(key);
                // Keys are lower-cased and only the first value of each header is kept; the null
                // key, which HttpURLConnection uses for the status line, is skipped.
                if (key != null && v.size() > 0) {
                    responseHeaders.put(key.toLowerCase(), v.get(0));
                }
            }
        }
        return responseHeaders;
    }

    public void addHeader(String key, String value) {

        // Null keys or values are ignored, and a repeated key replaces the earlier value.
        if (key != null && value != null) {
            if (headers == null) {
                headers = new HashMap<String, String>();
            }
            headers.put(key, value);
        }
    }
}
