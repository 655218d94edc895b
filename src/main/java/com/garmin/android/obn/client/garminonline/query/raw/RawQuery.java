/*
 * Sends a caller-supplied byte array as a POST body with optional extra headers, and returns the
 * whole response body as a byte array. It also keeps the first value of each response header.
 * Callers set the body and headers before the query runs and read the response headers afterwards;
 * those getters return null until parseResponse has stored a map. The tag doubles as the URL.
 */
package com.garmin.android.obn.client.garminonline.query.raw;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.garminonline.query.AbstractQuery;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;

import app.io.IoUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RawQuery extends AbstractQuery<byte[]> {
	
	private static final int BUFFER_SIZE = 4096;

	/**
	 * Created lazily by the first accepted setHeader call; null means no extra headers.
	 */
	private HashMap<String, String> headers;
	private byte[] body;
	private final String tag;
	/**
	 * Filled by parseResponse; stays null if the connection reports no header map.
	 */
	private HashMap<String, String> responseHeaders;
	
	public RawQuery(Context context, String tag) {
		super(context);
		this.tag = tag;
	}
	
	@Override
	protected String getUrl() {
		return this.tag;
	}

	@Override
	protected void writeRequest(HttpURLConnection connection) throws QueryException {
		connection.setRequestProperty("protocol", "raw");
		if (this.headers != null) {
			for (Map.Entry<String, String> header : this.headers.entrySet()) {
				// Keys are trimmed but values are sent as given; because this runs after the
				// "protocol" property is set, a caller header with that name replaces it.
				connection.setRequestProperty(header.getKey().trim(), header.getValue());
			}
		}
		
		setRequestMethod(connection, "POST");
		
		OutputStream outputStream = openOutputStream(connection);
		try {
			// A null or empty body still opens and closes the stream, so an empty POST is sent.
			if (this.body != null && this.body.length > 0) {
				outputStream.write(this.body);
			}
		} catch (IOException e) {
			throw new ConnectionException("Raw request failed", e, 1);
		} finally {
			IoUtils.flushAndClose(outputStream);
		}
	}

	private static void copyStream(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		byte[] buf = new byte[BUFFER_SIZE];
		int numRead;
		// Only numRead bytes are written, because the last read may fill just part of the buffer.
		while ((numRead = inputStream.read(buf)) != -1) {
			outputStream.write(buf, 0, numRead);
		}
	}

	@Override
	protected byte[] parseResponse(HttpURLConnection connection) throws QueryException {
		
		String header = connection.getHeaderField("activityStatus");
		int value = -1; 
		try {
			// A missing header gives null, which parseInt also rejects with NumberFormatException,
			// so both missing and non-numeric values leave value at -1.
			value = Integer.parseInt(header);
		}
		catch (NumberFormatException ex) { }
		
		// Status 15 aborts before any response header or body is read.
		if (value == 15) throw createUnhandledException();
		
		Map<String, List<String>> requestHeaders = connection.getHeaderFields();
		if (null != requestHeaders) {
			HashMap<String, String> result = new HashMap<String, String>();
			for (String key : requestHeaders.keySet()) {
				List<String> values = requestHeaders.get(key);
				// Only the first value of each header is kept; a header that repeats loses its
				// later values.
				if (values.size() > 0) {
					result.put(key, values.get(0));
				}
			}
			responseHeaders = result;
		}
		
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The buffered writer holds up to 4096 bytes, so a 100-byte response stays in its buffer
		// until the flush below; without that flush, toByteArray would return an empty array.
		BufferedOutputStream writer = new BufferedOutputStream(bytes, BUFFER_SIZE);
		
		InputStream inputStream = openInputStream(connection);
		try {
			inputStream = new BufferedInputStream(inputStream, BUFFER_SIZE);
			copyStream(inputStream, writer);
			writer.flush();
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new ConnectionException("Raw response failed", e, 2);
		} finally {
			IoUtils.closeQuietly(writer);
			IoUtils.drainAndClose(inputStream) ;
		}
	}
	
	/**
	 * Stored by reference and written as-is by writeRequest.
	 */
	public void setBody(byte[] body) {
		this.body = body;
	}
	
	public void setHeader(String key, String value) {
		// A null key or value is silently ignored; a repeated key replaces the earlier value.
		if (null == key || null == value) return;
		
		if (headers == null) headers = new HashMap<String, String>();
		headers.put(key, value);
	}
		
	public HashMap<String, String> getResponseHeaders() {
		return responseHeaders;
	}
	
	public String getResponseHeader(String key) {
		if (responseHeaders != null) {
			return responseHeaders.get(key);
		}
		return null;		
	}

}
