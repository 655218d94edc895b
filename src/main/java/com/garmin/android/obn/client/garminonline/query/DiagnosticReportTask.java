/*
 * Builds a form-encoded diagnostic report from a throwable, the Context's class name and an async
 * flag, then sends it by running a RawQuery of type DIAGNOSTICS on the thread executing call().
 * The free-text values go through appendUrlEncoded, which turns each one into UTF-8 bytes and
 * escapes them with appendHexEscape.
 */
package com.garmin.android.obn.client.garminonline.query;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Task that reports an exception, the reporting context's class and whether
 * the report was made asynchronously as a diagnostic query.
 */
public class DiagnosticReportTask implements Callable<Void> {

    private Context context;
    private Throwable throwable;
    private boolean async;

    public DiagnosticReportTask(Context context, Throwable throwable, boolean async) {
        this.context = context;
        this.throwable = throwable;
        this.async = async;
    }

	/**
	 * Writes %XX in lowercase hex, with a leading zero below 16: 9 becomes "%09" and 0xA9 becomes
	 * "%a9". It expects a single byte value from 0 to 255.
	 */
	private static void appendHexEscape(int value, StringBuilder b) {
		b.append('%');
		if (value < 16) {
			b.append('0');
		}
		b.append(Integer.toHexString(value));
	}

	private static void appendUrlEncoded(String value, StringBuilder b) throws IOException {
		// Use Java's modified-UTF8 implementation to produce standard UTF-8 output
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(s);
		// writeUTF throws UTFDataFormatException if the encoded value exceeds 65535 bytes, and
		// that propagates out of call().
		d.writeUTF(value);

		// DataOutputStream writes its own 2-byte length marker at the beginning of
    	// the stream. Strip out the length marker from the result before converting
    	// any characters
    	ByteArrayInputStream in = new ByteArrayInputStream(s.toByteArray());
    	in.read();
    	in.read();
    	
    	// Url-encode and append each byte to the appendable. As bytes are read,
    	// append literals or write escape sequences to the appendable.
    	int c;
		// Modified UTF-8 from writeUTF uses only one-, two- and three-byte sequences, so the lead
		// byte decides how many continuation bytes are escaped with it; "é" arrives as 0xC3 0xA9
		// and is written as "%c3%a9".
		while ((c = in.read()) >= 0) {
			if ((c >= 'a' && c <= 'z') ||
				(c >= 'A' && c <= 'Z') ||
				(c >= '0' && c <= '9') ||
				(c == '.') ||
				(c == '-') ||
				(c == '*') ||
				(c == '_')) {
				b.append((char) c);
			}
			else if (c == ' ') {
				b.append('+');
			}
			else if (c < 0x80) {
				appendHexEscape(c, b);
			}
			else if (c < 0xe0) {
				appendHexEscape(c, b);
				appendHexEscape(in.read(), b);
			}
			else if (c < 0xf0) {
				appendHexEscape(c, b);
				appendHexEscape(in.read(), b);
				appendHexEscape(in.read(), b);
			}
		}
	}

    @Override
    public Void call() throws Exception {
        StringBuilder b = new StringBuilder();
        b.append("activityType=debug");
        
        String message = throwable.toString();
        b.append("&message=");
        appendUrlEncoded(message, b);
        
        message = context.getClass().getName();
        b.append("&message=");
        appendUrlEncoded(message, b);
        
        // already encoded, appended as is
        b.append("&message=").append("async:%20").append(async);
        
        // Any exception from query.call() propagates out of this task's call().
        RawQuery query = new RawQuery(context, b.toString(), "DIAGNOSTICS");
        
        query.call();

        return null;
    }

}
