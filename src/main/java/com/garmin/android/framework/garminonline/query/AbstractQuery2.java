package com.garmin.android.framework.garminonline.query;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.garmin.android.framework.util.io.IoUtils;
import com.garmin.android.obn.client.garminonline.query.DefaultQueryParams;
import com.garmin.android.obn.client.garminonline.query.HttpResponseCodeException;
import com.garmin.android.obn.client.garminonline.query.InvalidRequestException;
import com.garmin.android.obn.client.garminonline.query.InvalidResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Base for one HTTP request run as a Callable. Subclasses write the body and parse a 200 response.
 * Configuration setters throw once executeTask has set started, which is never reset, so an
 * instance is configured once.
 */
public abstract class AbstractQuery2<T> implements Callable<T>{

    /**
     * Http query input
     */
    public static class ResponseHeaders {

        /**
         * Reads straight from the live connection. executeRequest disconnects it in its finally
         * block after parseResponse returns, so read headers inside parseResponse.
         */
        private HttpURLConnection connection;

        public ResponseHeaders(HttpURLConnection connection) {
            this.connection = connection;
        }

        public String getHeader(String headerName) {
            return this.connection.getHeaderField(headerName);
        }

        public Map<String, List<String>> getHeaders() {
            return this.connection.getHeaderFields();
        }
    }

    /**
     * Http query output
     */
    public static class RequestConnection {
        private HttpURLConnection connection;

        public RequestConnection(HttpURLConnection connection) {
            this.connection = connection;
        }

        /**
         * Call this from addRequestHeaders. executeRequest checks the method right after that hook
         * to decide whether to send a body. ProtocolException becomes InvalidRequestException with
         * code 0.
         */
        public void setMethod(String method) throws QueryException {
            try {
                this.connection.setRequestMethod(method);
            }
            catch (ProtocolException e) {
                throw new InvalidRequestException(e, 0);
            }
        }

        public void setHeader(String headerName, String value) {
            this.connection.setRequestProperty(headerName, value);
        }
    }

    public static final int CLIENT_TYPE_GET = 1;
    public static final int CLIENT_TYPE_POST = 2;

    public static final int ERROR_NONE = 0x00;

    public static final int TIMEOUT_SHORT_SECONDS = 10;
    public static final int TIMEOUT_MEDIUM_SECONDS = 15;
    public static final int TIMEOUT_LONG_SECONDS= 20;

    public static final int BATCH_SIZE_SMALL = 10;
    public static final int BATCH_SIZE_LARGE = 50;

    public static final int ERROR_UNKNOWN = 999;

    /**
     * Indicates that the query is idle.
     */
    public static final int STATE_IDLE = 10;
    /**
     * Indicates that the query is in progress.
     */
    public static final int STATE_RUNNING = 11;
    /**
     * Indicates the query is waiting on a subquery or a device.
     */
    public static final int STATE_WAITING = 15;
    /**
     * Indicates that the query has completed.
     */
    public static final int STATE_DONE = 20;
    /**
     * Indicates that the query has failed.
     */
    public static final int STATE_FAILED = 25;
    /**
     * Indicates that the query has been cancelled.
     */
    public static final int STATE_CANCELLED = 35;

    public static final int STATE_TIMED_OUT = 45;

    /* Constants for getConnectionType */
    public static final int NETWORK_CONNECTED = 1001;
    public static final int NETWORK_MOBILE = 1002;
    public static final int NETWORK_WIFI_DISABLED = 1003;
    public static final int NETWORK_NOT_AVAILABLE = 1004;

    /**
     * Used when the matching setter value is negative. The fields start at -1. A value of 0 is
     * passed through, and HttpURLConnection treats 0 as no timeout.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT_MS = 30000;
    private static final int DEFAULT_READ_TIMEOUT_MS = 30000;

    private static final String LOG_TAG = "AbstractQuery";

    private String queryId;
    private String url;
    protected final QueryParams params;
    private boolean started;
    private TransactionInfo transactionInfo;

    private boolean authenticate = true;
    private int readTimeout = -1;
    private int connectTimeout = -1;
    private boolean compress = false;
    private boolean secure = false;
    private PowerManager.WakeLock wakeLock;
    /**
     * The application context.
     */
    protected final Context context;

    /**
     * Constructs a query that uses the given transaction info.
     *
     * @param context
     *            the application context or a context wrapper, not null
     */
    public AbstractQuery2(final Context context, final QueryParams params,
                          TransactionInfo transactionInfo) {
        // The two-argument constructor first builds a default TransactionInfo; the given one then
        // replaces it.
        this(context, params);
        this.transactionInfo = transactionInfo;
    }

    public AbstractQuery2(final Context context, final QueryParams params) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        // Keeps the application context, so the query holds no shorter-lived context such as an
        // Activity.
        this.context = context.getApplicationContext();
        if (params == null) {
            this.params = new DefaultQueryParams(this.context);
        }
        else {
            this.params = params;
        }
        this.defaultSecure = this.params.isDefaultSecure();

        // Each query starts with its own TransactionInfo. Its clientVersion holds
        // GcsUtil.defaultServerUrl, which getUrl falls back to when setUrl was never called.
        TransactionInfo temp  = GcsUtil.createTransactionInfo();
        this.transactionInfo = temp;
    }

    private boolean defaultSecure;

    public void setSecure(boolean secure) {
        if (this.started) {
            throw new IllegalStateException("Cannot set isSecure after query has started");
        }
        this.secure = secure;
    }

    /**
     * @param url
     *            a fully qualified url, not null or emtpy
     */
    public void setUrl(String url) {
        if (this.started) {
            throw new IllegalStateException("Cannot set URL after query has started");
        }
        if (url == null || url.length() == 0) {
            throw new IllegalArgumentException("url [" + url + "] is invalid.");
        }
        this.url = url;
    }

    /**
     * Unlike the other setters, this one has no started check.
     */
    public void setTransactionInfo (TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    /**
     * Malformed URLs raise InvalidRequestException with code 7. An open failure, or a non-HTTP
     * connection such as a file: URL, raises ConnectionException with code 0 and the current
     * connection type.
     */
    private HttpURLConnection openConnection(String url) throws QueryException {
        URL urlObj = null;
        try {
            urlObj = new URL(url);
        }
        catch (MalformedURLException e) {
            throw new InvalidRequestException("Malformed URL: " + url, 7);
        }
        URLConnection connection;
        try {
            connection = urlObj.openConnection();
        }
        catch (IOException e) {
            throw new ConnectionException("Unable to open HTTP connection", e, getConnectionType(),
                    0);
        }
        if (!(connection instanceof HttpURLConnection)) {
            throw new ConnectionException("Unsupported connection type", getConnectionType(),
                    0);
        }
        return (HttpURLConnection)connection;
    }
    /**
     * Replaces <code>http://</code> at the beginning of a secure url with <code>https://</code>
     *
     * @param url url string
     * @return updated string
     */
    private String forceHttps(final String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("http")) {
            if (!url.startsWith("https")) {
                return url.replaceFirst("http", "https");
            }
        }
        return url;
    }

    private T executeRequest() throws QueryException {
        // This is a process-wide system property, so it affects every HttpURLConnection in the
        // process, not just this one.
        System.setProperty("http.keepAlive", "false");
        supportsTransactions();
        // onPrepare runs before getUrl, so a subclass can reset the state its URL is built from.
        onPrepare(this.transactionInfo);
        String url = getUrl(this.transactionInfo);

        // secure only upgrades the scheme. A URL that is already https stays https even when
        // secure is false.
        if (secure) {
            url = forceHttps(url);
        }
        String identifier = getIdentifier();
        HttpURLConnection connection = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            // Enable wakelock to maintain current device power state while executing a task
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) context
                        .getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        getIdentifier());
            }
            wakeLock.acquire();

            connection = openConnection(url);
            RequestConnection requestConnection = new RequestConnection(connection);
            // Subclass headers go in first. Any header named "connection", "Accept-Encoding" or
            // "Content-Encoding" is then overwritten below.
            addRequestHeaders(requestConnection, this.transactionInfo);

            StringBuilder sb = new StringBuilder();
            sb.append("@ConnectedServices").append(":");
            if (this.transactionInfo.transactionKey != null && supportsTransactions()) {
                String transactionLogOutput = "  Starting transaction: " + identifier + ","
                        + this.transactionInfo.transactionCount;
                sb.append(transactionLogOutput);
            }
            else {
                sb.append("  Starting transaction: ").append(identifier);
            }
            // Example: -1 gives 30000 ms, 0 gives 0 (wait forever), and 5000 gives 5000.
            int connectTimeoutMs = this.connectTimeout < 0 ? DEFAULT_CONNECT_TIMEOUT_MS : this.connectTimeout;
            int readTimeoutMs = this.readTimeout >= 0 ? this.readTimeout : DEFAULT_READ_TIMEOUT_MS;
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            //Keep-alive enabled for secure connection
            if(secure) {
                connection.setRequestProperty( "connection", "keep-alive" );
            } else {
                connection.setRequestProperty( "connection", "close" );
            }
            // Because Accept-Encoding is set by hand, Android's HttpURLConnection does not unzip
            // the response itself. That is why the 200 branch wraps the stream in GZIPInputStream.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            if (compress == true) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // Only PUT and POST, as set through addRequestHeaders, send a body; the default method
            // is GET. Getting the output stream already connects, and the later connect() call is
            // then ignored.
            if (connection.getRequestMethod().equals("PUT") || connection.getRequestMethod().equals("POST")) {
                connection.setDoOutput(true);

                try {
                    os = connection.getOutputStream();
                    if(compress) {
                        GZIPOutputStream gos = new GZIPOutputStream(os);
                        writeRequest(gos, this.transactionInfo);
                        // finish() writes the gzip trailer without closing os. os is flushed and
                        // closed in the finally block.
                        gos.finish();
                    }
                    else {
                        writeRequest(os, this.transactionInfo);
                    }
                }
                catch (SocketTimeoutException e) {
                    throw new ConnectionException("Timeout getting output stream", e,
                            getConnectionType(), 4);
                }
                catch (IOException e) {
                    throw new ConnectionException("Failed to get output stream.", e,
                            getConnectionType(), 3);
                }
                finally {
                    IoUtils.flushAndClose(os);
                }
            }

            try {
                connection.connect();
            }
            catch (IOException e) {
                throw new ConnectionException("Unable to establish HTTP connection", e,
                        getConnectionType(), 0);
            }

            int responseCode = -1;
            try {
                responseCode = connection.getResponseCode();
            }
            catch (SocketTimeoutException e) {
                throw new ConnectionException("Timeout getting response code", e,
                        getConnectionType(), 4);
            }
            catch (IOException e) {
                throw new ConnectionException("Unable to get response code", e,
                        getConnectionType(), 0);
            }

            // Only 200 is parsed. Every other code, including other 2xx codes such as 204, throws
            // HttpResponseCodeException without opening the input stream.
            if (responseCode == 200) {
                try {
                    String contentEncoding = connection.getContentEncoding();
                    is = connection.getInputStream();
                    InputStream responseStream = is;
                    // A missing or empty Content-Encoding means the raw stream is used. "gzip" is
                    // wrapped, and any other value fails with code 5. GZIPInputStream reads the
                    // gzip header in its constructor, so a body that is not gzip fails here.
                    if(contentEncoding!= null && contentEncoding.length() > 0) {
                        if(contentEncoding.equals("gzip")) {
                            try {
                                responseStream = new GZIPInputStream(is);
                            }catch(IOException e) {
                                throw new InvalidResponseException("Error in gzip stream.  Was the content really gzipd?", 5);
                            }
                        } else {
                            throw new InvalidResponseException("Invalid Encoding Type: " + contentEncoding, 5);
                        }
                    }
                    ResponseHeaders responseHeaders = new ResponseHeaders(connection);
                    return (T)parseResponse(responseStream, responseHeaders);
                }
                catch (SocketTimeoutException e) {
                    throw new ConnectionException("Timeout getting input stream", e,
                            getConnectionType(), 4);
                }
                catch (IOException e) {
                    throw new ConnectionException("Failed to get input stream.", e,
                            getConnectionType(), 3);
                }
                finally {
                    // This closes the raw stream is, not the gzip wrapper handed to parseResponse.
                    IoUtils.skipQuietly(is);
                }
            }
            else {
                throw new HttpResponseCodeException(responseCode);
            }
        }
        finally {
            StringBuilder finishedLog = new StringBuilder();
            finishedLog.append("@ConnectedServices").append(":  Transaction finished: ").append(identifier);

            // Disconnect and wake lock release run on every exit path, both success and exception.
            if (connection != null)  {
                connection.disconnect();
            }
            if(wakeLock != null) {
                // Release the wake lock once the request is finished.
                wakeLock.release();

            }
        }
    }

    private T doQuery() throws QueryException {
        return executeRequest();
    }
    /**
     * Called before the request is built and sent.
     * Into this method the implementers
     * should do any cleanup or reset required to run the query.
     *
     * @throws QueryException
     *             If the preparation encounters any errors.
     */
    protected void onPrepare(TransactionInfo transactionInfo) throws QueryException {}

    /**
     * Encapsulates logic that determines the current connection type, WIFI or Mobile.
     *
     * @return int value representing the current connection type.
     */
    protected int getConnectionType() {
        // With no active network, the result is NETWORK_WIFI_DISABLED only when the SIM is absent
        // and Wi-Fi is off or has no manager; otherwise it is NETWORK_MOBILE. An active but
        // unavailable network gives NETWORK_NOT_AVAILABLE. Anything else, including any exception
        // such as a missing permission, gives NETWORK_CONNECTED.
        try {
            final Context context = this.context;
            ConnectivityManager cm = (ConnectivityManager)context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo aNet = null;
            if (cm != null) {
                aNet = cm.getActiveNetworkInfo();
            }
            if (aNet == null) {
                TelephonyManager tm = (TelephonyManager)context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    int simState = tm.getSimState();
                    if (simState == TelephonyManager.SIM_STATE_ABSENT) {
                        WifiManager wifi = (WifiManager)context
                                .getSystemService(Context.WIFI_SERVICE);
                        if (wifi == null || !wifi.isWifiEnabled()) {
                            return NETWORK_WIFI_DISABLED;
                        }
                    }
                }
                return NETWORK_MOBILE;
            }
            else {
                if (!aNet.isAvailable()) {
                    return NETWORK_NOT_AVAILABLE;
                }
            }
        }
        catch (Exception e) {
        }
        return NETWORK_CONNECTED;
    }

    /**
     * Executes the logic in this query on the current thread and returns the results.
     *
     * @return the result of the query, could be null
     * @throws QueryException
     *             If the query generates, receives, or otherwise encounters errors.
     */
    @Override
    public final T call() throws Exception {
        // Executor submissions go through executeTask too, so they set started the same way.
        return this.executeTask();
    }

    /**
     * Returns the identifier for this query.
     *
     * @return the identifier, or a default text if none is explicitly set.
     */
    String getIdentifier() {
        if (this.queryId != null) {
            return this.queryId;
        }
        return "AbstractQuery: No ID";
    }

    /**
     * Returns the url to use for connecting to the server.
     * <p>
     * May be overridden to provide query-specific behavior.
     * </p>
     *
     * @return the configured url or the default url of the transaction info
     */
    protected String getUrl(final TransactionInfo transactionInfo) {
        // An explicit setUrl value wins. Otherwise clientVersion is used, which
        // createTransactionInfo fills with the default server URL.
        if (this.url != null) {
            return this.url;
        }
        return transactionInfo.clientVersion;
    }

    /** Returns whether or not this query requires authentication.
     */
    protected boolean getAuthenticate() {
        return this.authenticate;
    }

    /**
     * Returns whether or not this query supports transactions. By default, it does.
     *
     * @return <code>true</code> by default
     */
    protected boolean supportsTransactions() {
        return true;
    }

    /**
     * Executes the logic in this query on the current thread and returns the results.
     *
     * @return the result of the query, could be null
     * @throws QueryException
     *             If the query generates, receives, or otherwise encounters errors.
     */
    public T executeTask() throws QueryException {
        String identifier = getIdentifier();
        StringBuilder sb = new StringBuilder();
        sb.append("@ConnectedServices").append(":");
        sb.append("Starting task: ");
        sb.append(identifier);
        try {
            // started is set before the request and stays true even if it fails, so every setter
            // throws after any run.
            this.started = true;
            return this.doQuery();
        } finally {
            sb = new StringBuilder();
            sb.append("@ConnectedServices").append(":");
            sb.append("Task finished: ");
            sb.append(identifier);
        }
    }

    /**
     * Sets whether this query should authenticate.
     *
     * @param shouldIAuthenticate Boolean indicating whether this query should authenticate
     */
    public void setAuthentication(boolean shouldIAuthenticate) {
        if (this.started) {
            throw new IllegalStateException("Cannot set authentication state after query has started");
        }
        this.authenticate = shouldIAuthenticate;
    }
    /**
     * Parses their response from the GCS server.
     *
     * @param is
     *            the stream from the GCS servers http response
     * @throws QueryException
     *             if the parsing encounters an error
     */
    protected abstract T parseResponse(final InputStream is, final ResponseHeaders headers) throws QueryException;


    /**
     * Writes the request body to the supplied stream.
     *
     * @param os
     *            output stream to provide request body content to
     * @throws QueryException
     */
    protected abstract void writeRequest(final OutputStream os, final TransactionInfo transactionInfo) throws QueryException;

    /**
     * Sets whether or not we should attempt to compress the body of the request.
     *
     * @param bShouldICompress        Boolean indicating whether we should hint this compression (with the header)
     */
    public void setCompress(boolean bShouldICompress) {
        if (this.started) {
            throw new IllegalStateException("Cannot set compress value after query has started");
        }
        this.compress = bShouldICompress;
    }

    /**
     * Sets the amount of time, in milliseconds, to wait for the connection establish.
     * @param timeoutMillis
     */
    public void setConnectTimeout(int timeoutMillis) {
        if (this.started) {
            throw new IllegalStateException("Cannot set timeout after query has started");
        }
        this.connectTimeout = timeoutMillis;
    };
    /**
     * Set the identifier for this query.
     *
     * @param identifier the identifier
     */
    public void setIdentifier(String identifier) {
        if (this.started) {
            throw new IllegalStateException("Cannot set identifier after query has started");
        }
        this.queryId = identifier;
    }

    /**
     * Adds headers to the request before the request is sent up.
     *
     * @param connection the connection that is preparing to send
     * @param transactionInfo the TransactionInfo about this request
     *
     * @throws QueryException
     */
    protected void addRequestHeaders(RequestConnection connection, TransactionInfo transactionInfo) throws QueryException {
        // Transaction headers are sent only when a key exists and transactions are supported.
        // clienttypeid is sent only when it is non-null. appId and capabilities are always sent,
        // so an override that skips super sends none of these.
        if (transactionInfo.transactionKey != null && supportsTransactions() == true) {
            connection.setHeader(
                    "txnKey", transactionInfo.transactionKey);
            connection.setHeader("txnCount", Integer.toString(transactionInfo.transactionCount));
        }
        if (transactionInfo.clientTypeId != null) {
            connection.setHeader("clienttypeid", transactionInfo.clientTypeId);
        }

        connection.setHeader("appId", "YOUR_APP_ID");
        connection.setHeader("capabilities", "00");
    }

    /**
     * Sets the timeout for reading input streams, in milliseconds.
     * @param timeoutMillis
     */
    public void setReadTimeout(int timeoutMillis) {
        if (this.started) {
            throw new IllegalStateException("Cannot set timeout after query has started");
        }
        this.readTimeout = timeoutMillis;
    }
}
