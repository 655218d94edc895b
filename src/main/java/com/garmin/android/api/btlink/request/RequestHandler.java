package com.garmin.android.api.btlink.request;

import android.content.Context;

import com.garmin.android.api.btlink.util.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Base class that reads requests from an input stream and writes responses to an output stream.
 *
 * <p>Concrete subclasses need to implement the {@link #createResponder()}
 * method and return the {@link RequestRouter} handed to the {@link ProxyConnection}.</p>
 * 
 */
public abstract class RequestHandler {
	
	protected static final boolean logEnabled = true;
	private final String tag = getClass().getSimpleName();
	
	private InputStream input;
	private OutputStream output;
	private Context context;
	private boolean matchRoutes = true;
	private boolean forceSsl;
	
	/**
	 * Constructor takes the input and output streams to communicate on.
	 * 
	 * @param context   associated context
	 * @param input     input stream
	 * @param output    output stream
	 */
	public RequestHandler(Context context, InputStream input, OutputStream output) {
		this.context = context;
		this.input = input;
		this.output = output;
	}
		
	protected abstract RequestRouter createResponder();
	
	protected static void log(String clazz, String message) {
	}
		
	/**
	 * Returns null only when the stream is already at its end; otherwise a possibly empty line. A
	 * NUL, LF or CR ends the line. The stream must support mark/reset, which the peek and the CR
	 * check both use.
	 */
	protected static String readLine(InputStream input) throws Exception {
		StringBuilder stringBuffer = new StringBuilder();
		input.mark(1);
		int thisChar = input.read();
		if (thisChar == -1) {
			return null;
		}
		input.reset();
		
		while ((thisChar = input.read()) >= 0) {
			if (thisChar == 0 
					|| thisChar == '\n'
					|| thisChar == '\r') {
				break;
			}
			stringBuffer.append((char) thisChar);
		}
		// A CR followed by LF is consumed as one terminator, so the next call does not return an
		// empty line that the header loop would take as the end of the headers.
		if (thisChar == '\r') {
			input.mark(1);
			thisChar = input.read();
			if (thisChar != '\n') {
				input.reset();
			}
		}
		
		return stringBuffer.toString();
	}
	
	public boolean isMatchRoutes() {
		return matchRoutes;
	}
	
	static HttpMessage toHttpMessage(InputStream in) throws Exception {
		RequestHandler.log(RequestHandler.class.getSimpleName(), "toHttpMessage() BEGIN");
		HttpMessage httpMessage = new HttpMessage();
		StringBuilder contents = new StringBuilder();
		String line;
		
		// Read and append the first HTTP message line.
		// Skip blank lines that will be otherwise considered
		// the requested action.
		line = readLine(in);
		// Only one leading blank line is skipped; a second one becomes the first line.
		if (line != null && line.trim().length() == 0) {
			line = readLine(in);
		}
		if (line != null) {
			int p = line.indexOf(" ");
			// A line that starts with a space leaves action null.
			if (p > 0) {
				httpMessage.action = line.substring(0, p);
			}
			contents.append(line + "\r\n");
		}
		
		// Read and append header lines (except the 0-length ending line).
		while ((line = readLine(in)) != null && line.length() != 0) {
			contents.append(line + "\r\n");
			int p;
			// Content length matches anywhere in the line, ignoring case. A non-numeric value throws
			// NumberFormatException out of this method.
			p = line.toLowerCase().indexOf("content-length:");
			if (p >= 0) {
				httpMessage.contentLength = Integer.valueOf(line.substring(p + "content-length:".length()).trim());
			}
			p = line.toLowerCase().startsWith("host:") ? 0 : -1;
			if (p >= 0) {
				httpMessage.host = line.substring(p + "host:".length()).trim();
			}
		}
		
		if (line != null) {
			contents.append("\r\n");
		}
		httpMessage.header = contents.toString();
		
		// Read the body as bytes.
		if (httpMessage.contentLength > 0) {
			ByteArrayOutputStream payload = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int remaining = httpMessage.contentLength;
			int count;
			while (remaining > 0
					&& (count = in.read(buffer, 0, Math.min(buffer.length, remaining))) > 0) {
				payload.write(buffer, 0, count);
				remaining -= count;
			}
			httpMessage.body = payload.toByteArray();
		} else {
			httpMessage.body = null;
		}
		
		RequestHandler.log(RequestHandler.class.getSimpleName(), "toHttpMessage() END");
		return httpMessage;
	}
	
	public void processRequest() throws Exception {
		log(tag, "run() BEGIN");
		try {
			ProxyConnection pc = new ProxyConnection(context, input, output, createResponder());
			
			pc.setMatchRoutes(matchRoutes);
			
			pc.setForceSsl(forceSsl);
			
			pc.setSocketTimeout(20);
			
			pc.handleRequest();
			
		} catch (IOException io) {
			log(tag, io.getMessage());
			throw io;
		} catch (RuntimeException rt) {
			log(tag, rt.getMessage());
			throw new IOException(rt.getMessage());
		} catch (Exception ex) {
			log(tag, ex.getMessage());
			try {
				String message = ex.getMessage();
				if (message == null) {
					message = "null";
				}
				StreamUtils.copy(new ByteArrayInputStream(message.getBytes()), output);
			} catch (Exception e) {
				log(tag, e.getMessage());
			}
			
		} finally {
			output.flush();
		}
		log(tag, "run() END");
	}

	/**
	 * Sets the flag passed to the connection's route matching.
	 * 
	 * @param matchRoutes tells if routes should be matched
	 */
	public void setDataTransferEnabled(boolean matchRoutes) {
		this.matchRoutes = matchRoutes;
	}

	/**
	 * Sets the flag passed to the connection's {@code setForceSsl}, which makes requests to
	 * {@code vendor.example} hosts go to port 443.
	 * 
	 * @param forceSsl tells if the connection forces port 443 for {@code vendor.example} hosts
	 */
	public void setForceSsl(boolean forceSsl) {
		this.forceSsl = forceSsl;
	}

	public static class HttpMessage {
		public String action;
		public String host;
		public int contentLength;
		public String header;
		public byte[] body;
		
		/**
		 * The header is encoded with the platform default charset and the body bytes follow
		 * unchanged. A null header throws NullPointerException.
		 */
		byte[] toBytes() {
			byte[] headerBytes = this.header.getBytes();
			int headerBytesLength = headerBytes.length;
			int length = headerBytesLength;
			if (this.body != null) {
				length += this.body.length;
			}
			byte[] httpMessageBytes = new byte[length];
			System.arraycopy(headerBytes, 0, httpMessageBytes, 0, headerBytes.length);

			byte[] bodyBytes = this.body;
			if (bodyBytes != null) {
				System.arraycopy(bodyBytes, 0, httpMessageBytes, headerBytes.length, bodyBytes.length);
			}

			return httpMessageBytes;
		}
		
		boolean hasBody() {
			return this.body != null && this.body.length > 0;
		}
		
		InputStream toInputStream() {
			return new ByteArrayInputStream(toBytes());
		}
		
		@Override
		public String toString() {
			byte[] bodyForPrinting = this.body == null ? "null".getBytes() : this.body;
			return String.format(Locale.US,
					"HttpMessage: action=%s\nhost=%s\ncontentLength=%d\nheader='%s'\nbody='%s'",
					this.action, this.host, this.contentLength, this.header, new String(bodyForPrinting));
		}
	}
	
	
}
