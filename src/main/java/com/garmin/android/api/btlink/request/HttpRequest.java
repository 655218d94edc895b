/*
 * Parses an HTTP request from a stream into method, path, version, a header map, body, host and
 * port, and can write it back out as text. parse first buffers the stream through copy, which
 * keeps the request line and headers up to the blank line and copies a body only when a
 * Content-Length above zero is found. It then re-reads those bytes line by line with readLine to
 * split out the fields, and takes host and port from the Host header. Static helpers strip a query
 * from a path and build or parse query strings.
 */
package com.garmin.android.api.btlink.request;

import com.garmin.android.api.btlink.util.QueryParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class HttpRequest {
	
	private final static int DEFAULT_PORT = 80;
	private static final String tag = "b";
	
	private final HashMap<String, String> properties = new HashMap<String, String>();
	
	private String method;
	private String host;
	private String path;
	private int port = DEFAULT_PORT;
	private String body;
	private String version;
	private byte[] rawBytes;
	
	private HttpRequest() {}
	
	/**
	 * A "?" at index 0 is kept, so "?x" comes back unchanged while "/a?b=1" becomes "/a".
	 */
	public static String stripQuery(String path) {
		int q = path.indexOf("?");
		if (q > 0) {
			path = path.substring(0, q);
		}
		return path;
	}
	
	/**
	 * copy fills the host buffer with the last Host header value it sees and writes the kept bytes
	 * into the array returned here.
	 */
	private byte[] read(InputStream in, StringBuffer host, boolean useHeaderContentLength) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out, host, useHeaderContentLength);
		return out.toByteArray();
	}
	
	private byte[] read(InputStream in, boolean useHeaderContentLength) {
		return read(in, new StringBuffer(""), useHeaderContentLength);
	}
	
	public static HttpRequest parse(InputStream in) throws Exception {		
		HttpRequest req = new HttpRequest();
		// rawBytes holds only the headers plus any Content-Length body. Re-reading it from a
		// ByteArrayInputStream gives readLine the mark/reset support it relies on.
		req.rawBytes = req.read(in, false);
		in = new ByteArrayInputStream(req.rawBytes);
		String line = req.readLine(in);
		
		if (line == null) {
			throw new Exception("Unable to parse the client request");
		}

		{
			// "GET /a HTTP/1.1" gives method GET, path /a and version HTTP/1.1. With a single
			// space, as in "GET /a", the rest becomes the version and path stays null. With no
			// space, all three stay null.
			int p = line.indexOf(" ");
			if (p > 0) {
				req.method = line.substring(0, p);
				p += 1;
				int p2 = line.indexOf(" ", p);
				if (p2 > p) {
					req.path = line.substring(p, p2);
					p2 += 1;
					req.version = line.substring(p2);
				} else {
					req.version = line.substring(p);
				}
			}
		}
		
		StringBuilder sb = new StringBuilder();
		// Every later line before the blank separator containing ": " becomes a property, with
		// case-sensitive keys and the last duplicate winning. All other lines, including the
		// blank separator, go into the body.
		boolean inBody = false;
		while ((line = req.readLine(in)) != null) {
			int p = inBody ? -1 : line.indexOf(": ");
			if (p > 0) {
				String key = line.substring(0, p);
				String value = line.substring(p + ": ".length());
				req.properties.put(key, value);
			} else {
				if (line.length() == 0) {
					inBody = true;
				}
				sb.append(line);
				sb.append("\r\n");
			}
		}
		
		// Trimming drops the leading blank separator and the trailing CRLF, so a request without a
		// body ends up with an empty string.
		req.body = sb.toString().trim();
		
		String host = req.properties.get("Host");
		if (host != null) {
			int port = DEFAULT_PORT;
		    int p;
		    // "example.com:8080" gives host example.com and port 8080. A non-numeric port leaves
		    // 80 but still cuts the host at the colon.
		    if ((p = host.indexOf(":")) > 0) {
		        	try {
		        		port = Integer.valueOf(host.substring(p+1));
		        	} catch (Exception ex) {}
		        	host = host.substring(0, p);
		    }   
		    req.host = host;
		    req.port = port;
		}
		
		return req;
	}
	
	/**
	 * If the parser throws, an empty map is returned instead.
	 */
	public static Map<String, String> parseQueryString(String query, String encoding) {
		Map<String, String> values = null;
		try {
			values = QueryParser.parseQueryParams(query, encoding);
		} catch (Exception ex) {
			ex.getMessage();
			values = new HashMap<String, String>();
		}
		return values;
	}
	
	/**
	 * Ends a line at NUL, LF or CR, and treats CR followed by LF as one terminator. Returns null
	 * only when the stream is already at its end. An exception is swallowed and the partial line
	 * is returned.
	 */
	private String readLine(InputStream in) {
		StringBuffer sb = new StringBuffer("");
		int c;
		try {
			in.mark(1);
			if (in.read() == -1) {
				return null;
			}
			in.reset();
			while ((c = in.read()) >= 0) {
				if (c == 0
						|| c == '\n'
						|| c == '\r') {
					break;
				}
				sb.append((char) c);
			}
			if (c == '\r') {
				in.mark(1);
				if (in.read() != '\n') {
					in.reset();
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
		return sb.toString();
	}
	
	/**
	 * Returns the number of header characters written plus the body bytes copied.
	 */
	private int copy(InputStream input, OutputStream output, StringBuffer host, boolean useHeaderContentLength) {
		StringBuffer sb = new StringBuffer("");
		String line;
		int statusCode = 200;
		int contentLength = 0;
		int bodyBytes = 0;		
		int nTotalRead = 0;
		
		try {
			
			line = readLine(input);
			if (line != null) {
				sb.append(line + "\r\n");
				int p = line.indexOf(" ");
				String str = line.toLowerCase();
				// A status code is read only when the first line starts with "http", as in
				// "HTTP/1.1 404 Not Found", which gives 404. Request lines keep 200.
				if (str.startsWith("http") && p >= 0) {
					p = p + 1;
					if (line.indexOf(" ", p) >= 0) {
						try {
							String code = line.substring(p, line.indexOf(" ", p));
							statusCode = Integer.parseInt(code);
						} catch (Exception e) {
							e.getMessage();
						}
					}
				}
			}
			
			while ((line = readLine(input)) != null) {
				if (line.length() == 0) {
					break;
				}
				sb.append(line + "\r\n");
				// "host:" and "content-length:" match anywhere in the line, ignoring case, and the
				// last match wins.
				int p = line.toLowerCase().indexOf("host:");
				if (p >= 0) {
					host.setLength(0);
					host.append(line.substring(p + "host:".length()).trim());
				}
				p = line.toLowerCase().indexOf("content-length:");
				if (p >= 0) {
					// A non-numeric length throws into the outer catch before anything has been
					// written to the output.
					contentLength = Integer.parseInt(line.substring(p + "content-length:".length()).trim());
				}				
			}			
			
			sb.append("\r\n");

			output.write(sb.toString().getBytes(), 0, sb.length());
			
			// An error response without a content length has no body to copy.
			if (statusCode != 200 && contentLength == 0) {
				output.flush();
				return sb.length();
			}
				
            /*
             * If we had a content-length header obey it and ignore parameter
             */
            if (contentLength > 0) {
                useHeaderContentLength = false;
            }


            /*
			 * If the message contains a payload then copy it over using the Content-Length found,
			 * or until the end of the stream when no length is given.
			 */
			
			String errorMessage;
			if (contentLength > 0 || useHeaderContentLength) {
				errorMessage = null;
				byte[] buffer = new byte[4096];
				int count = 0;
				for (;;) {
					if (errorMessage != null) {
						break;
					}
					// Without a header length but with useHeaderContentLength set, copying runs
					// until the stream ends or a read fails.
					if (bodyBytes >= contentLength && !useHeaderContentLength) {
						break;
					}
					try {
						if ((count = input.read(buffer)) < 0) {
							break;
						}
						output.write(buffer, 0, count);
						bodyBytes += count;
					} catch (Exception e) {
						errorMessage = String.valueOf(e.getMessage());
					}
				}
				nTotalRead = bodyBytes; 
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
		
		try {
			output.flush();
		} catch (Exception ex) {
		}
		
		return sb.length() + nTotalRead;
	}
	
	private int copy(InputStream in, OutputStream out, boolean useHeaderContentLength) {
		StringBuffer host = new StringBuffer("");
		return copy(in, out, host, useHeaderContentLength);
	}
	
	/**
	 * Entries with null values are skipped. Values are URL-encoded but keys are not, and pairs
	 * come out in the map's iteration order.
	 */
	public static String buildQuery(Map<String, String> params) {		
		StringBuilder sb = new StringBuilder();
		
		for (Iterator<String> it = params.keySet().iterator(); it.hasNext();) {
			String key = it.next();
			String value = params.get(key);
			if (value != null) {
				sb.append(key);
				sb.append("=");
				sb.append(URLEncoder.encode(value));
				if (it.hasNext()) {
					sb.append("&");
				}
			}
		}
		
		return sb.toString();
	}
	
	public String getMethod() {
		return method;
	}
	
	public String getHost() {
		return host;
	}
	
	public String getPath() {
		return path;
	}
	
	public int getPort() {
		return port;
	}
	
	public String getBody() {
		return body;
	}
	
	/**
	 * This is the live map, so changes made through it show up in toRawMessage.
	 */
	public HashMap<String, String> getProperties() {
		return properties;
	}
	
	/**
	 * The key must match exactly, including case, as parse stores keys case-sensitively.
	 */
	public String getProperty(String key) {
		if (properties.containsKey(key)) {
			return properties.get(key);
		} else {
			return null;
		}
	}
	
	public byte[] getRawBytes() {
		return rawBytes;
	}
	
	public String getVersion() {
		return version;
	}
	
	/**
	 * A body of only whitespace counts as no body.
	 */
	public boolean hasBody() {
		return body != null && body.trim().length() > 0;
	}
	
	public void setMethod(String method) {
		this.method = method;
	}
	
	public void setHost(String host) {
		this.host = host;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public void setPort(int port) {
		this.port = port;
	}
	
	@Override
	public String toString() {
		return String.format(Locale.US, "{%s: action=%s path=%s host=%s port=%d properties=%s}",
				this.getClass().getSimpleName(),
				method,
				path,
				host,
				port,
				properties);
	}
	
	public void setBody(String body) {
		this.body = body;		
	}

	/**
	 * Headers are written in HashMap iteration order rather than their parsed order. Null fields
	 * print as "null", and a body is followed by two CRLFs.
	 */
	public String toRawMessage() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.getMethod());
		sb.append(" ");
		sb.append(this.getPath());
		sb.append(" ");
		sb.append(this.getVersion());
		sb.append("\r\n");
		
		// Appending properties
		for (String key : properties.keySet()) {
			sb.append(key);
			sb.append(": ");
			sb.append(properties.get(key));
			sb.append("\r\n");
		}
		sb.append("\r\n");
		
		// Adding body
		if (hasBody()) {
			sb.append(this.getBody());
			sb.append("\r\n");
			sb.append("\r\n");
		}
		
		return sb.toString();
	}
}
