/*
 * Serves one HTTP request that arrives on a client stream, either from a local handler or by
 * forwarding it to an upstream server, and writes the response back to the client. handleRequest
 * reads the whole request into memory through relayHttpMessage. That read also fills a host buffer
 * from the Host header and a path buffer from a GET or POST request line, and then hands the bytes
 * to a RequestTask on a new thread. The task asks the optional RequestRouter for a handler;
 * without one it opens a plain or TLS socket, sends the request bytes unchanged and relays the
 * reply with relayHttpMessage, which follows Content-Length or chunked framing using readChunkLine
 * and isEndOfChunkedBody. The setters are read by handleRequest and by the task, so they should be
 * set before handleRequest is called.
 */
package com.garmin.android.api.btlink.request;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import com.garmin.android.api.btlink.util.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class ProxyConnection {
    /**
     * Broadcast action and extra sent before each upstream connect, carrying the host actually
     * dialed (the configured server or the request's own host); the broadcast is sent only when a
     * Context is present.
     */
    public static final String EXTRA_SERVER = "extra_pnd_server";
    public static final String ACTION_SERVER_CHANGED = "action_pnd_server_changed";
    private static final String TAG = "c";
    /**
     * Limit on the bytes gathered for one chunk-size line; readChunkLine applies the same limit as
     * the literal 20.
     */
    public static final int MAX_LINE_LENGTH = 20;

    /**
     * Upstream override: a non-empty serverHost replaces the request's host, and a serverPort
     * above zero replaces its port; the empty string and zero mean no override.
     */
    private String serverHost;
    private int serverPort;
    private boolean debug;
    /**
     * When false, the router's fallback handler replaces whatever findHandler matched.
     */
    private boolean matchRoutes;
    /**
     * When on, hosts ending in the suffix tested in RequestTask.run are dialed on port 443, which
     * selects TLS.
     */
    private boolean forceSsl;
    /**
     * The request is read from clientInput, and every response byte, from a handler or from
     * upstream, goes to clientOutput; clientSocket stays null for the stream constructors and is
     * closed only after a forwarded request.
     */
    private InputStream clientInput;
    private OutputStream clientOutput;
    private Socket clientSocket;
    private Context context;
    /**
     * Read timeout in milliseconds for the upstream socket; setSocketTimeout takes seconds.
     */
    private int socketTimeout;
    /**
     * Optional; with no router every request is forwarded upstream when the network is up.
     */
    private RequestRouter router;
    /**
     * Cached by getConnectivityManager on first use.
     */
    private ConnectivityManager connectivityManager;

    /**
     * Runs on its own thread for each request so handleRequest can return right after reading; it
     * alone writes the response to clientOutput.
     */
    private class RequestTask implements Runnable {

        /**
         * The buffers filled by relayHttpMessage while the request was read: host holds the Host
         * header value, possibly with a :port suffix, and path holds the request target with
         * spaces around it, which run trims.
         */
        StringBuffer host;
        StringBuffer path;
        byte[] requestBytes;

        private RequestTask(byte[] bArr, StringBuffer stringBuffer, StringBuffer stringBuffer2) {
            this.host = new StringBuffer("");
            this.requestBytes = bArr;
            this.host = stringBuffer;
            this.path = stringBuffer2;
        }

        @Override
        public void run() {
            // Every exception from the steps below is swallowed at the end of run, so a failure
            // just ends the thread, possibly after part of a response was written.
            try {
                long currentTimeMillis = System.currentTimeMillis();
                String path = this.path.toString().trim();
                String host = this.host.toString().trim();
                // All writes to the client go through this buffer, and each normal branch below
                // flushes it before leaving.
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(ProxyConnection.this.clientOutput);
                RequestHandler2 routeHandler = null;
                // findHandler is asked even when matchRoutes is false; the check below then
                // discards its result for the fallback handler, or for null when there is no
                // router.
                if (ProxyConnection.this.router != null) {
                    ProxyConnection.this.router.setMatchRoutes(ProxyConnection.this.matchRoutes);
                    routeHandler = ProxyConnection.this.router.findHandler(host, path);
                }
                if (!ProxyConnection.this.matchRoutes) {
                    routeHandler = ProxyConnection.this.router != null ? ProxyConnection.this.router.getFallbackHandler() : null;
                }
                new StringBuilder().append("handler=").append(routeHandler);
                if (routeHandler != null) {
                    String.format("Found handler %s for host '%s', path '%s'", routeHandler.getClass().getName(), host, path);
                    // The handler gets a request parsed again from the buffered bytes and returns
                    // its reply as a stream laid out like an HTTP response: header lines, an empty
                    // line, then the body.
                    InputStream handle = routeHandler.handle(ProxyConnection.this.context, HttpRequest.parse(new ByteArrayInputStream(this.requestBytes)));
                    if (handle != null) {
                        // Header lines are copied to the client one by one with CRLF appended, up
                        // to the first blank line; a Content-Length seen among them sets how many
                        // body bytes follow, and a value that cannot be parsed becomes 0.
                        String readLine = ProxyConnection.this.readLine(handle);
                        int i = -1;
                        while (readLine != null && readLine.trim().length() > 0) {
                            if (readLine.toLowerCase().trim().startsWith("content-length:")) {
                                String trim = readLine.substring("content-length:".length()).trim();
                                try {
                                    i = Integer.valueOf(trim).intValue();
                                } catch (Exception e) {
                                    i = 0;
                                    e.getMessage();
                                }
                            }
                            bufferedOutputStream.write(readLine.getBytes());
                            bufferedOutputStream.write("\r\n".getBytes());
                            readLine = ProxyConnection.this.readLine(handle);
                        }
                        // Exactly i bytes are copied after the blank line, read one at a time from
                        // the handler stream; with no Content-Length, or a value of zero, only the
                        // blank line ending the headers is written.
                        if (i > 0) {
                            bufferedOutputStream.write("\r\n".getBytes());
                            new StringBuilder().append("writing ").append(i).append(" bytes back to the client");
                            int i3 = 0;
                            while (i3 < i) {
                                bufferedOutputStream.write(handle.read());
                                i3++;
                            }
                        } else {
                            bufferedOutputStream.write("\r\n".getBytes());
                        }
                    } else {
                        // A null stream yields only a plain text line naming the handler class.
                        bufferedOutputStream.write(("No response from " + routeHandler.getClass().getName()).getBytes());
                    }
                    bufferedOutputStream.flush();
                } else if (ProxyConnection.this.isNetworkEnabled()) {
                    // Splits host:port and defaults the port to 80; for 'example.com:8080' the
                    // port becomes 8080 and host becomes 'example.com', while a non-numeric port
                    // keeps 80 but the suffix is still dropped.
                    int indexOf = host.indexOf(":");
                    int port = 80;
                    if (indexOf > 0) {
                        String substring = host.substring(indexOf + 1);
                        try {
                            port = Integer.parseInt(substring);
                        } catch (Exception e2) {
                        }
                        host = host.substring(0, indexOf);
                    }
                    // Forcing TLS changes only the port, since port 443 is what selects the TLS
                    // socket factory below; a configured serverPort above zero still wins over it.
                    if (ProxyConnection.this.forceSsl && host.endsWith("vendor.example")) {
                        port = 443;
                    }
                    Socket socket = null;
                    try {
                        // TextUtils.isEmpty treats null and empty alike, so either falls back to
                        // the request's own host.
                        String connectHost = TextUtils.isEmpty(ProxyConnection.this.serverHost) ? host : ProxyConnection.this.serverHost;
                        Intent intent = new Intent();
                        intent.setAction(ProxyConnection.ACTION_SERVER_CHANGED);
                        intent.putExtra(ProxyConnection.EXTRA_SERVER, connectHost);
                        if (ProxyConnection.this.context != null) {
                            ProxyConnection.this.context.sendBroadcast(intent);
                        }
                        int connectPort = ProxyConnection.this.serverPort > 0 ? ProxyConnection.this.serverPort : port;
                        // Only port 443 gets a TLS socket. After the handshake the session is
                        // checked against connectHost with the platform's default hostname
                        // verifier, so with a configured server the certificate must match that
                        // server's name, not the Host header.
                        Socket createSocket = (connectPort == 443 ? SSLSocketFactory.getDefault() : SocketFactory.getDefault()).createSocket(connectHost, connectPort);
                        if (createSocket instanceof SSLSocket) {
                            SSLSocket sslSocket = (SSLSocket) createSocket;
                            sslSocket.startHandshake();
                            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(connectHost, sslSocket.getSession())) {
                                sslSocket.close();
                                throw new SSLPeerUnverifiedException("Host name " + connectHost + " not verified");
                            }
                        }
                        new StringBuilder().append("host = ").append(connectHost).append(",port = ").append(connectPort);
                        socket = createSocket;
                    } catch (UnknownHostException e3) {
                        e3.getMessage();
                        String str14 = "HTTP/1.1 500 Internal Server Error\r\nContent Type: text/plain\r\n\r\nError connecting to the server:\r\n" + e3 + "\r\n\r\n";
                        bufferedOutputStream.write(str14.getBytes(), 0, str14.length());
                        bufferedOutputStream.flush();
                        return;
                    } catch (Throwable th) {
                        th.getMessage();
                        if (ProxyConnection.this.isNetworkEnabled()) {
                            String str16 = "HTTP/1.1 500 Internal Server Error\r\nContent Type: text/plain\r\n\r\nError connecting to the server:\r\n" + th + "\r\n\r\n";
                            bufferedOutputStream.write(str16.getBytes(), 0, str16.length());
                            bufferedOutputStream.flush();
                        } else {
                            bufferedOutputStream.write("HTTP/1.1 598 No Mobile Data Connection\r\nContent Type: text/plain\r\n\r\nError connecting to the server: No mobile data connection\r\n".getBytes(), 0, 127);
                            bufferedOutputStream.flush();
                        }
                        return;
                    }
                    int length;
                    if (socket != null) {
                        // A stalled server now makes a read fail after this many milliseconds
                        // instead of blocking the thread.
                        socket.setSoTimeout(ProxyConnection.this.socketTimeout);
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(socket.getInputStream());
                        BufferedOutputStream bufferedOutputStream2 = new BufferedOutputStream(socket.getOutputStream());
                        // The request bytes are sent exactly as read from the client, headers
                        // included, so the upstream sees the original Host line even when
                        // connectHost differs.
                        length = Array.getLength(this.requestBytes);
                        bufferedOutputStream2.write(this.requestBytes, 0, length);
                        bufferedOutputStream2.flush();
                        new StringBuilder().append("send request to server, request length = ").append(length);
                        // With relay set, the response is read until its Content-Length, the end
                        // of a chunked body, or the end of the stream, and is written straight
                        // into the client buffer.
                        ProxyConnection.this.relay(bufferedInputStream, bufferedOutputStream, true);
                        bufferedInputStream.close();
                        bufferedOutputStream2.close();
                        socket.close();
                    } else {
                        length = 0;
                    }
                    bufferedOutputStream.flush();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    new StringBuilder().append("Request from ").append(ProxyConnection.this.clientSocket != null ? ProxyConnection.this.clientSocket.getInetAddress().getHostAddress() : "unknown").append(" on Port ").append(ProxyConnection.this.clientSocket != null ? ProxyConnection.this.clientSocket.getLocalPort() : 0).append(" to host ").append(host).append(":").append(port).append("\n").append("  (").append(length).append(" bytes sent, ").append(0).append(" bytes returned, ").append(Long.toString(currentTimeMillis2 - currentTimeMillis)).append(" ms elapsed)");
                    new StringBuilder().append("REQUEST:\n").append(new String(this.requestBytes));
                    // Only this forwarded path closes the client socket; handler replies and error
                    // replies leave it open.
                    if (ProxyConnection.this.clientSocket != null) {
                        ProxyConnection.this.clientSocket.close();
                    }
                } else {
                    // Reached when no handler was chosen and connectivity reports no network.
                    bufferedOutputStream.write("HTTP/1.1 598 No Mobile Data Connection\r\nContent Type: text/plain\r\n\r\nError connecting to the server: No mobile data connection\r\n".getBytes(), 0, 127);
                    bufferedOutputStream.flush();
                }
            } catch (Exception e5) {
            }
        }
    }

    /**
     * For a live socket; errors getting its streams are ignored and leave them null. str and i
     * become the upstream override, so an empty host and 0 forward each request to its own Host.
     */
    public ProxyConnection(Socket socket, String str, int i) {
        this.serverHost = "";
        this.serverPort = 0;
        this.debug = false;
        this.matchRoutes = true;
        this.socketTimeout = 20000;
        this.clientSocket = socket;
        try {
            this.clientInput = this.clientSocket.getInputStream();
            this.clientOutput = this.clientSocket.getOutputStream();
        } catch (Exception e) {
        }
        this.serverHost = str;
        this.serverPort = i;
    }

    /**
     * Wraps the given streams with no socket, context or router: every request is forwarded, the
     * network check always passes and no broadcast is sent.
     */
    public ProxyConnection(InputStream inputStream, OutputStream outputStream) {
        this.serverHost = "";
        this.serverPort = 0;
        this.debug = false;
        this.matchRoutes = true;
        this.socketTimeout = 20000;
        this.clientInput = inputStream;
        this.clientOutput = outputStream;
    }

    /**
     * Adds a Context, which the server-change broadcast and the connectivity check need, and a
     * router for local handlers.
     */
    public ProxyConnection(Context context2, InputStream inputStream, OutputStream outputStream, RequestRouter requestRouter) {
        this(inputStream, outputStream);
        this.context = context2;
        this.router = requestRouter;
    }

    /**
     * Copies one HTTP message from inputStream to outputStream. The start line and headers are
     * rebuilt with CRLF endings and written as one block; the body then follows as framed by
     * Content-Length, by chunked encoding, or until end of stream when relay is true. It records
     * the Host header into host and a GET or POST target into path, and returns the header length
     * plus the body bytes copied. Errors before the body are rethrown; errors in the body end the
     * copy quietly.
     */
    private int relayHttpMessage(InputStream inputStream, OutputStream outputStream, StringBuffer host, StringBuffer path, boolean relay) throws Exception {
        StringBuilder sb = new StringBuilder("");
        int byteCount;
        try {
            String readLine = readLine(inputStream);
            // Only a start line beginning with http is parsed for a code, so for requests
            // statusCode stays 200 and they never take the headers-only return below.
            int statusCode = 200;
            if (readLine != null) {
                sb.append(readLine + "\r\n");
                // For 'HTTP/1.1 404 Not Found' the code lies between the first space (index 8) and
                // the next one (index 12), giving 404; a line without a second space keeps 200.
                int indexOf = readLine.indexOf(" ");
                if (readLine.toLowerCase().startsWith("http") && indexOf >= 0) {
                    int codeStart = indexOf + 1;
                    if (readLine.indexOf(" ", codeStart) >= 0) {
                        String substring = readLine.substring(codeStart, readLine.indexOf(" ", codeStart));
                        try {
                            statusCode = Integer.parseInt(substring);
                        } catch (Exception e1) {
                            e1.getMessage();
                        }
                    }
                }
                // For 'GET /a HTTP/1.1' this appends the text between the first space and 'HTTP/',
                // which is ' /a '; RequestTask trims it. Other methods leave path empty.
                if (readLine.toLowerCase().startsWith("get") || readLine.toLowerCase().startsWith("post")) {
                    int indexOf3 = readLine.trim().indexOf(" ");
                    int indexOf4 = readLine.toLowerCase().indexOf("http/");
                    if (indexOf4 > 0) {
                        path.append(readLine.substring(indexOf3, indexOf4));
                    }
                }
            }
            byteCount = 0;
            int contentLength = -1;
            boolean isChunked = false;
            // The header loop stops at the blank line or at end of stream; the blank line is not
            // stored and is added back once after the loop.
            String readLine2 = readLine(inputStream);
            while (readLine2 != null && readLine2.length() != 0) {
                sb.append(readLine2 + "\r\n");
                // A later Host header replaces an earlier one.
                int indexOf5 = readLine2.toLowerCase().startsWith("host:") ? 0 : -1;
                if (indexOf5 >= 0) {
                    host.setLength(0);
                    host.append(readLine2.substring(indexOf5 + 5).trim());
                }
                // Matched anywhere in the line; a value that is not an integer throws out of this
                // method.
                int indexOf6 = readLine2.toLowerCase().indexOf("content-length:");
                if (indexOf6 >= 0) {
                    contentLength = Integer.parseInt(readLine2.substring(indexOf6 + "content-length:".length()).trim());
                }
                // Any Transfer-Encoding header marks the body as chunked, whatever its value.
                if (readLine2.toLowerCase().indexOf("transfer-encoding:") >= 0) {
                    new StringBuilder().append("isChunk = ").append(true);
                    isChunked = true;
                }
                readLine2 = readLine(inputStream);
            }
            new StringBuilder().append("RESPONSE:\n").append(sb.toString());
            sb.append("\r\n");
            outputStream.write(sb.toString().getBytes(), 0, sb.length());
            // Headers only when the status is not 200 and either Content-Length is 0 or there is
            // neither a length nor chunking with a 1xx, 204 or 304 status; 'HTTP/1.1 304' without
            // framing headers returns here, while a 200 without them goes on.
            if (statusCode != 200 && (contentLength == 0 || contentLength < 0 && !isChunked && (statusCode < 200 || statusCode == 204 || statusCode == 304))) {
                outputStream.flush();
                return sb.length();
            }
            // A known length takes precedence over relay mode, so the loop stops after
            // contentLength bytes instead of reading to end of stream. With neither a length nor
            // relay, as for a GET read by handleRequest, no body is read.
            if (contentLength > 0) {
                relay = false;
            }
            new StringBuilder().append("contentLength = ").append(contentLength);
            if (contentLength > 0 || relay) {
                try {
                    // Each read is forwarded whole before it is inspected; the chunk state only
                    // decides when to stop. chunkLength is the chunk size plus its trailing CRLF,
                    // chunkBytesSeen how much of the current chunk has passed, chunkOffset where
                    // the next size line starts in the buffer, chunkSizeText a size line split
                    // across reads, and sizeLinePending marks that the next size line starts at
                    // the front of a later read.
                    byte[] bArr = new byte[8192];
                    String chunkSizeText = "";
                    boolean sizeLineComplete = false;
                    int chunkBytesSeen = 0;
                    int chunkLength = 0;
                    boolean sizeLinePending = false;
                    int chunkOffset = 0;
                    readLoop:
                    while (byteCount < contentLength || relay) {
                        int read = inputStream.read(bArr);
                        if (read < 0) {
                            break;
                        }
                        new StringBuilder().append("bytesIn = ").append(read);
                        outputStream.write(bArr, 0, read);
                        // Without chunking, length-framed and read-to-end bodies are only counted.
                        if (isChunked) {
                            if (sizeLineComplete && chunkBytesSeen + read < chunkLength && chunkLength > 0) {
                                // still inside the current chunk
                                chunkBytesSeen += read;
                            } else {
                                // While a chunk is in progress its remaining bytes sit at the
                                // front of this read, so parsing resumes at chunkOffset and
                                // bytesLeft counts what follows the chunk.
                                int bytesLeft;
                                if (sizeLineComplete) {
                                    chunkOffset = chunkLength - chunkBytesSeen;
                                    bytesLeft = read - chunkOffset;
                                } else {
                                    bytesLeft = read;
                                }
                                // walk over the chunk-size lines contained in this buffer
                                while (true) {
                                    // bytesLeft at or below zero means the current chunk used up
                                    // the rest of this read; chunkLength 2 means the last size
                                    // line parsed was 0.
                                    if (sizeLineComplete && (bytesLeft <= 0 || chunkLength == 2)) {
                                        // This read ends the chunk: after the last (empty) chunk the body ends,
                                        // otherwise the next size line comes with the next read.
                                        if (chunkLength == 2) {
                                            break readLoop;
                                        }
                                        sizeLineComplete = false;
                                        chunkSizeText = "";
                                        sizeLinePending = true;
                                        break;
                                    }
                                    int position;
                                    int chunkSize = 0;
                                    try {
                                        Object[] chunkLine;
                                        // A fresh size line is parsed at chunkOffset; a line left
                                        // unfinished by the previous read continues at the buffer
                                        // start, with its text carried in chunkSizeText.
                                        if (sizeLineComplete) {
                                            chunkLine = readChunkLine(bArr, chunkOffset, "", read);
                                        } else {
                                            chunkLine = readChunkLine(bArr, 0, chunkSizeText, read);
                                        }
                                        sizeLineComplete = (Boolean) chunkLine[0];
                                        chunkSizeText = (String) chunkLine[1];
                                        position = (Integer) chunkLine[2];
                                        if (sizeLineComplete) {
                                            if (sizeLinePending) {
                                                chunkOffset = 0;
                                                sizeLinePending = false;
                                            }
                                            // Sizes are hexadecimal, so '1a' gives 26; a non-hex
                                            // line throws, and the catch stops parsing this read
                                            // without ending the body.
                                            chunkSize = Integer.parseInt(chunkSizeText, 16);
                                        } else {
                                            sizeLinePending = true;
                                        }
                                    } catch (Exception e2) {
                                        break;
                                    }
                                    // Trace for one read of '5\r\nhello\r\n0\r\n\r\n' (15 bytes):
                                    // the size line '5' takes 3 bytes, and chunkLength 7 fits in
                                    // the 12 left, so chunkOffset becomes 10 and bytesLeft 5. The
                                    // '0' line then takes 3, chunkLength 2 fits in the 2 left,
                                    // bytesLeft becomes 0, and the check at the top of the loop
                                    // ends the body.
                                    if (sizeLineComplete) {
                                        chunkLength = chunkSize + 2;
                                        int afterSizeLine = bytesLeft - position;
                                        if (chunkLength <= afterSizeLine) {
                                            chunkOffset = chunkOffset + position + chunkLength;
                                            bytesLeft = bytesLeft - chunkLength - position;
                                            continue;
                                        }
                                        // The chunk runs past this read; chunkBytesSeen records
                                        // the part already seen, and the next read finishes it
                                        // through the branch above.
                                        chunkOffset = chunkLength - afterSizeLine;
                                        chunkBytesSeen = afterSizeLine;
                                    }
                                    // As a fallback the tail of the buffer is tested for the final
                                    // zero-size chunk; index errors from short buffers are
                                    // ignored.
                                    if (chunkLength == 2 || chunkOffset < 0) {
                                        try {
                                            if (isEndOfChunkedBody(bArr, read - 1)) {
                                                break readLoop;
                                            }
                                        } catch (Exception e2) {
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // byteCount counts every body byte forwarded, chunk framing included; it
                        // bounds the loop only for length-framed bodies.
                        byteCount += read;
                        new StringBuilder().append("byteCount = ").append(byteCount);
                    }
                } catch (Exception e3) {
                    // A read failure or timeout in the body stops the copy without an error, and
                    // whatever was already forwarded stays written.
                    e3.getMessage();
                }
            }
        } catch (Exception e5) {
            e5.getMessage();
            throw e5;
        }
        try {
            // Flush failures are ignored, so the byte count is still returned.
            outputStream.flush();
        } catch (Exception e4) {
        }
        return sb.length() + byteCount;
    }

    /**
     * Copies one message when the caller has no use for the Host or path, using throwaway buffers.
     */
    private int relay(InputStream inputStream, OutputStream outputStream, boolean z) throws Exception {
        return relayHttpMessage(inputStream, outputStream, new StringBuffer(""), new StringBuffer(""), z);
    }

    /**
     * Reads one message fully into memory while filling host and path; used on the request side,
     * where the bytes are kept and resent.
     */
    private byte[] readMessageBytes(InputStream inputStream, StringBuffer stringBuffer, StringBuffer stringBuffer2, boolean z) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        relayHttpMessage(inputStream, byteArrayOutputStream, stringBuffer, stringBuffer2, z);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Same as readMessageBytes with throwaway host and path buffers.
     */
    private byte[] readMessage(InputStream inputStream, boolean z) throws Exception {
        return readMessageBytes(inputStream, new StringBuffer(""), new StringBuffer(""), z);
    }

    /**
     * Reads one line, stopping at CR, LF, a zero byte or end of stream, and returns null only when
     * the stream is already at its end. The one-byte peek needs mark and reset, which
     * BufferedInputStream and ByteArrayInputStream support. A CR followed by LF consumes both,
     * while a lone CR leaves the next byte unread. Each byte becomes one char, so no charset
     * decoding takes place.
     */
    private String readLine(InputStream inputStream) throws Exception {
        StringBuffer stringBuffer = new StringBuffer("");
        try {
            inputStream.mark(1);
            if (inputStream.read() == -1) {
                return null;
            }
            inputStream.reset();
            int read;
            while (true) {
                read = inputStream.read();
                if (read < 0 || read == 0 || read == 10 || read == 13) {
                    break;
                }
                stringBuffer.append((char) read);
            }
            if (read == 13) {
                inputStream.mark(1);
                if (inputStream.read() != 10) {
                    inputStream.reset();
                }
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.getMessage();
            throw e;
        }
    }

    /**
     * Takes seconds, so 30 becomes 30000 ms; the default is 20000 ms.
     */
    public void setSocketTimeout(int i) {
        this.socketTimeout = i * 1000;
    }

    /**
     * When set, handleRequest also copies each raw request to a file on external storage.
     */
    public void setDebug(boolean z) {
        this.debug = z;
    }

    /**
     * Read by each RequestTask when it runs, so a change affects requests not yet routed.
     */
    public void setMatchRoutes(boolean z) {
        this.matchRoutes = z;
    }

    public void setForceSsl(boolean z) {
        this.forceSsl = z;
    }

    // Returns {size line complete, size text read so far, bytes consumed from offset i}.
    public Object[] readChunkLine(byte[] bArr, int i, String str, int i2) throws Exception {
        // bArr holds i2 valid bytes, and i is where the size line may start; i must be below i2.
        int i3 = i;
        // A CRLF before the size is the end of the chunk before; after a part of the size (the CR
        // may have ended the read before) it ends the size line.
        if (!str.isEmpty()) {
            if (bArr[i] == 10) {
                return new Object[]{true, str, 1};
            }
        } else if (bArr[i] == 13 && i + 1 < i2 && bArr[i + 1] == 10) {
            i3 = i + 2;
        } else if (bArr[i] == 10) {
            i3 = i + 1;
        }
        // At most 20 bytes from i are gathered up to a CR; for 'a\r\n' at i = 0 this gives 'a' and
        // 3 bytes consumed, and a skipped leading CRLF is counted too, so '\r\na\r\n' reports 5.
        int i4 = i3;
        while (i4 < i2 && i4 < i + 20 && bArr[i4] != 13) {
            str = str + ((char) bArr[i4]);
            i4++;
        }
        // Reaching the end of the read without a CR leaves the line unfinished: the text so far is
        // returned for the next read to extend, with 0 consumed.
        if (i4 == i2 && bArr[i4 - 1] != 13) {
            return new Object[]{false, str, 0};
        }
        if (bArr[i4] == 13 && i4 + 1 < i2 && bArr[i4 + 1] == 10) {
            i4 += 2;
        } else if (bArr[i4] == 13 && i4 == i2 - 1) {
            return new Object[]{false, str, 0};
        }
        return new Object[]{true, str, Integer.valueOf(i4 - i)};
    }

    /**
     * Looks up the system connectivity service once and caches it; it needs a non-null context,
     * which isNetworkEnabled checks before calling.
     */
    protected ConnectivityManager getConnectivityManager() {
        if (this.connectivityManager == null) {
            this.connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        }
        return this.connectivityManager;
    }

    /**
     * Tests whether the buffer ending at index i closes a chunked body: the last four bytes must
     * be CR LF CR LF, and the run of '0' digits before them must start at index 0 or right after a
     * CR LF. For '...\r\n0\r\n\r\n' the walk steps over the single '0' and finds CR LF before it.
     * A buffer too short for the walk throws, and the caller catches that.
     */
    public boolean isEndOfChunkedBody(byte[] bArr, int i) {
        if (bArr[i] == 10 && bArr[i - 1] == 13 && bArr[i - 2] == 10 && bArr[i - 3] == 13) {
            int i2 = i - 4;
            byte b;
            while (true) {
                b = bArr[i2];
                if (b != 48 || i2 <= 0) {
                    break;
                }
                i2--;
            }
            return i2 == 0 || (b == 10 && bArr[i2 - 1] == 13);
        }
        return false;
    }

    public boolean getDebug() {
        return this.debug;
    }

    protected boolean isNetworkEnabled() {
        // Built without a context, the connection cannot look at the network: the server connect tells.
        if (this.context == null) {
            return true;
        }
        boolean z = false;
        // A network that is still connecting counts as available, so the forward attempt goes
        // ahead.
        NetworkInfo activeNetworkInfo = getConnectivityManager().getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            z = true;
        }
        new StringBuilder().append("isNetworkEnabled(): ").append(z);
        return z;
    }

    public boolean getMatchRoutes() {
        return this.matchRoutes;
    }

    public boolean getForceSsl() {
        return this.forceSsl;
    }

    /**
     * Reads the request from clientInput on the calling thread and returns as soon as the
     * RequestTask thread has started; the response is written later on that thread. With relay
     * false only a Content-Length body is read, so a request with a chunked body or with no body
     * stops after its headers. An empty read starts no thread and writes nothing, and read errors
     * are rethrown to the caller.
     */
    public void handleRequest() throws Exception {
        try {
            // BufferedInputStream gives readLine the mark and reset it needs.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(this.clientInput);
            StringBuffer stringBuffer = new StringBuffer("");
            StringBuffer stringBuffer2 = new StringBuffer("");
            byte[] readMessageBytes = readMessageBytes(bufferedInputStream, stringBuffer, stringBuffer2, false);
            // Debug dumps put elapsedRealtime in the file name so each request gets its own file;
            // write failures are ignored.
            if (this.debug) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(readMessageBytes);
                try {
                    StreamUtils.copyAndClose(byteArrayInputStream, new FileOutputStream(new File(String.format(Locale.US, "/sdcard/requestbytes-%d", new Object[]{Long.valueOf(SystemClock.elapsedRealtime())}))));
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            int length = Array.getLength(readMessageBytes);
            new StringBuilder().append("Request length = ").append(length);
            if (length > 0) {
                new Thread(new RequestTask(readMessageBytes, stringBuffer, stringBuffer2)).start();
            }
        } catch (Exception e2) {
            e2.getMessage();
            throw e2;
        }
    }
}
