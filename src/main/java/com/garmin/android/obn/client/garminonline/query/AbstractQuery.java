package com.garmin.android.obn.client.garminonline.query;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.garmin.android.framework.garminonline.query.GcsUtil;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ServiceResponseException;
import com.garmin.android.obn.client.AppResources.ConfigIds;
import com.garmin.android.obn.client.AppResources.StringIds;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;
import com.garmin.proto.generated.ResponseTypesProto;

import app.settings.PreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

/**
 * A query which can be executed as a single, synchronous request to the query
 * service. Subclasses must implement {@link #writeRequest(HttpURLConnection)}
 * and {@link #parseResponse(HttpURLConnection)} to send the proper request and
 * process the response to convert it to the desired return type.
 * 
 * @param <T>
 *            the return type of the query after execution
 */
public abstract class AbstractQuery<T> implements Callable<T> {

    public static final int DEFAULT_STATUS = 0;

    /**
     * The ACTIVITY_STATUS values and FLAG_ONE are the activity statuses matched in
     * ActivityStatusException.statusToErrorCode.
     */
    public static final int ACTIVITY_STATUS_2 = 2;

    public static final int ACTIVITY_STATUS_10 = 10;

    public static final int ACTIVITY_STATUS_11 = 11;

    public static final int ACTIVITY_STATUS_15 = 15;

    public static final int ACTIVITY_STATUS_20 = 20;

    public static final int ACTIVITY_STATUS_25 = 25;

    public static final int ACTIVITY_STATUS_35 = 35;

    public static final int ACTIVITY_STATUS_45 = 45;

    /**
     * RETRY_LIMIT, MAX_ATTEMPTS, MAX_RESULTS and ERROR_LIMIT are also the transaction status
     * values matched in TransactionStatusException.toErrorCode.
     */
    public static final int RETRY_LIMIT = 10;

    public static final int RETRY_DELAY = 15;

    public static final int MAX_ATTEMPTS = 20;

    public static final int PAGE_SIZE = 10;

    public static final int MAX_RESULTS = 50;

    public static final int ERROR_LIMIT = 999;

    public static final int FLAG_ONE = 1;

    // Set once a query through the proxy has succeeded, so that later queries
    // also go through the proxy (when the proxy resource is enabled).
    private static final AtomicBoolean forceAuth = new AtomicBoolean();

    /**
     * Read once when the class loads. The proxy is never used unless this resource flag is true,
     * whatever forceAuth or forceTrusted say.
     */
    private static final boolean resourceEnabled = GarminMobileApplication.getAppContext()
        .getResources().getBoolean(ConfigIds.RESOURCE_ENABLED);

    private static final int DEFAULT_CONNECT_TIMEOUT_MS = 60 * 1000;
    private static final int DEFAULT_READ_TIMEOUT_MS = 60 * 1000;

    protected final Context context;

    private final SubscriptionManager subscriptionManager;

    private boolean authRequired = true;
    /**
     * The setters for auth and timeouts throw IllegalStateException while this is true.
     */
    private boolean started;

    /**
     * A negative timeout means "use the 60 000 ms default" in execute. Zero is passed through
     * unchanged, and HttpURLConnection treats zero as no timeout.
     */
    private int connectTimeout = -1;
    private int readTimeout = -1;

    private String urlOverride;
    private boolean transactionKeyEnabled;

    /**
     * Creates a new query.
     * 
     * @param context
     *            the context required to retrieve shared resources
     */
    public AbstractQuery(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }

        // Keeps the application context rather than the caller's context.
        this.context = context.getApplicationContext();
        subscriptionManager = SubscriptionManager.getInstance(this.context);
        transactionKeyEnabled = true;
    }

    /**
     * Opens a connection to urlStr. When useProxy is set, the proxy comes from the preferred APN
     * row first and from the default proxy resources second. If neither gives a resolvable host,
     * the connection is made directly. A malformed URL becomes REQUEST_7, which maps to 407.
     */
    private HttpURLConnection openConnection(String urlStr, boolean useProxy) throws QueryException {

        Resources res = this.context.getResources();

        Proxy proxy = null;

        if (useProxy) {
            String host = null;
            int port = 0;

            Uri preferredApn = Uri.parse("content://telephony/carriers/preferapn");
            Cursor c = null;

            try {
                ContentResolver contRes = this.context.getContentResolver();
                c = contRes.query(preferredApn, new String[] {
                        "proxy", "port"
                }, null, null, null);

                if (c != null && c.moveToFirst()) {
                    host = c.getString(0);

                    // A null or non-numeric port throws NumberFormatException. The catch then
                    // drops the APN host as well, so the default proxy resources are tried
                    // instead.
                    port = Integer.valueOf(c.getString(1));
                }
            }
            catch (NumberFormatException e) {
                // invalid port value set in the APN settings
                host = null;
                port = 0;
            }
            finally {
                if (c != null) {
                    c.close();
                }
            }

            // The default proxy is consulted only when the APN gave no usable host.
            if (host == null) {

                // support a default proxy in case there are no APN settings

                try {

                    host = res.getString(StringIds.DEFAULT_PROXY_HOST);
                    port = res.getInteger(ConfigIds.DEFAULT_PROXY_PORT);

                }
                catch (Resources.NotFoundException e) {
                    // resource not found, ignore
                }
            }

            if (host != null) {

                try {
                    // This does a name lookup. If the host cannot be resolved, no proxy is set and
                    // the request goes out directly.
                    InetAddress ip = InetAddress.getByName(host);
                    InetSocketAddress addr = new InetSocketAddress(ip, port);

                    proxy = new Proxy(Proxy.Type.HTTP, addr);
                }
                catch (UnknownHostException e) {
                    // ignore
                }
            }
        }

        URL url = null;
        try {
            url = new URL(urlStr);
        }
        catch (MalformedURLException e) {
            throw new InvalidRequestException("Malformed URL: " + urlStr,
                    InvalidRequestException.REQUEST_7);
        }

        URLConnection con = null;
        try {
            con = (proxy == null) ? url.openConnection() : url.openConnection(proxy);
        }
        catch (IOException e) {
            throw new ConnectionException("Unable to open HTTP connection", e, 0);
        }

        // Only http and https URLs give an HttpURLConnection. Any other scheme is rejected here
        // with code 0.
        if (!(con instanceof HttpURLConnection))
            throw new ConnectionException("Unsupported connection type", 0);

        return (HttpURLConnection) con;
    }

    /**
     * Process-wide setting shared by every query. It takes effect only when the proxy resource is
     * enabled.
     */
    public static void setForceAuth(boolean forceAuth) {
        AbstractQuery.forceAuth.set(forceAuth);
    }

    /**
     * Wraps {@link HttpURLConnection#setRequestMethod(String)} in order to
     * ensure all {@link ProtocolException}s thrown will result in a proper
     * {@link InvalidRequestException}.
     * 
     * @param con
     *            the connection to configure
     * @param method
     *            the HTTP request method
     * @throws QueryException
     *             if the request method is not valid
     */
    public static void setRequestMethod(HttpURLConnection con, String method)
            throws QueryException {

        try {
            con.setRequestMethod(method);
        }
        catch (ProtocolException e) {

            throw new InvalidRequestException(e, InvalidRequestException.REQUEST_0);
        }
    }

    /**
     * Does nothing when the versionStatus header is absent. A value of 9 is rejected unless debug
     * is enabled, and any value above 9 is always rejected. A non-numeric value throws status 102,
     * which matches no case in TransactionStatusException and so maps to code 100.
     */
    protected void checkVersion(URLConnection con) throws QueryException {

        String version = con.getHeaderField("versionStatus");
        if (version != null) {
            try {
                int versionInt = Integer.parseInt(version);
                String updateUrl = con.getHeaderField("updateUrl");
                if (versionInt == 9 && !DeviceInfo.isDebugEnabled()) {
                    throw new VersionException(updateUrl, versionInt);
                }
                else if (versionInt > 9) {
                    throw new VersionException(updateUrl, versionInt);
                }
            }
            catch (NumberFormatException e) {
                throw new TransactionStatusException(102);
            }
        }
    }

    protected ServiceResponseException createUnhandledException() {
        return new ServiceResponseException(ResponseTypesProto.ServiceStatus.UNHANDLED_EXCEPTION);
    }

    protected final Context getContext() {
        return context;
    }

    @Override
    public final T call() throws Exception {
        return execute();
    }

    /**
     * Returns a proper input stream. Provides GZIP support.
     * 
     * @param con
     *            the connection to read from
     * @return the response stream, unzipped if the content is GZIP encoded
     * @throws QueryException
     *             if the stream cannot be opened
     */
    protected InputStream openInputStream(HttpURLConnection con) throws QueryException {

        try {
            InputStream is = con.getInputStream();
            // The match on "gzip" is exact and case-sensitive. GZIPInputStream reads the header
            // immediately, so a corrupt header also ends up as ConnectionException code 3.
            return "gzip".equals(con.getContentEncoding()) ? new GZIPInputStream(is) : is;
        }
        catch (IOException e) {
            throw new ConnectionException("Failed to get input stream.", e, 3);
        }
    }

    protected OutputStream openOutputStream(HttpURLConnection con) throws QueryException {

        try {
            return con.getOutputStream();
        }
        catch (IOException e) {
            throw new ConnectionException("Failed to get output stream.", e, 3);
        }
    }

    /**
     * A null or empty override falls back to the device server URL.
     */
    protected String getEffectiveUrl() {
        return TextUtils.isEmpty(urlOverride) ? DeviceInfo.getServerUrl(context) : urlOverride;
    }

    /**
     * Returns whether or not authentication will be required during query
     * execution. The subclass should use this value to inform the remote
     * service of this. The remote service must ensure proper authentication.
     * 
     * @return <code>true</code> if authentication is required, otherwise
     *         <code>false</code>
     */
    protected boolean isAuthRequired() {

        return authRequired;
    }

    /**
     * Returns whether transaction key will be sent during query execution. The
     * subclass should use this value to inform the remote service of this. The
     * remote service should ensure proper authentication.
     * 
     * @return <code>true</code> if transaction key will be sent, otherwise
     *         <code>false</code>
     */
    protected boolean isTransactionKeyEnabled() {
        return transactionKeyEnabled;
    }

    /**
     * Executes this query synchronously. The parsed response will be returned.
     * 
     * @return the parsed response
     * @throws QueryException
     *             if any validation, connection, or parsing issue occurs
     */
    public final T execute() throws QueryException {
        return execute(false);
    }

    /**
     * Executes this query synchronously. The parsed response will be returned.
     * 
     * @param forceTrusted
     *            <code>true</code> to go through the proxy when it is enabled
     * @return the parsed response
     * @throws QueryException
     *             if any validation, connection, or parsing issue occurs
     */
    public final T execute(boolean forceTrusted) throws QueryException {
        boolean useProxy = false;
        // The proxy is used only when the resource is enabled and either the global flag or the
        // per-call flag is set.
        if (resourceEnabled && (AbstractQuery.forceAuth.get() || forceTrusted)) {
            useProxy = true;
        }

        // check for available data connection
        NetworkInfo network = null;
        long connectStart = System.currentTimeMillis();

        ConnectivityManager cm = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Polls without sleeping for up to 3000 ms, waiting for an active network to appear.
        do {
            network = cm.getActiveNetworkInfo();
        }
        while (network == null && System.currentTimeMillis() - connectStart < 3000);

        // A network that exists but reports itself unavailable fails the same way, with code 4.
        if (network == null || !network.isAvailable()) {

            throw new ConnectionException("No available data connections", 4);

        }

        HttpURLConnection con = openConnection(
                TextUtils.isEmpty(urlOverride) ? GcsUtil.defaultServerUrl : urlOverride, useProxy);

        // Optional carrier user id header
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The empty default means the carrier header is left out when the preference is absent.
        String telstraUid = prefs.getString("telstra_uid", "");
        if (!TextUtils.isEmpty(telstraUid)) {
            con.setRequestProperty("x-up-telstra-uid", telstraUid);
        }

        try {
            if (isTransactionKeyEnabled()) {

                con.setRequestProperty("txnKey", subscriptionManager.getTransactionKey());
            }

            // Pairs with openInputStream, which unzips the body only when the server answers with
            // gzip encoding.
            con.setRequestProperty("Accept-Encoding", "gzip");
            con.setRequestProperty("serverVersion", DeviceInfo.getClientVersion());

            String modelId = DeviceInfo.getDeviceModel();
            con.setRequestProperty("deviceModelId", modelId);
            String platformId = DeviceInfo.getOsVersion();
            con.setRequestProperty("platformId", platformId);

            final int defaultId = getContext().getResources().getInteger(
                    ConfigIds.DEFAULT_CLIENT_TYPE_ID);

            // Attempt to lookup.
            final int clientTypeId = PreferenceUtils.getIntPreference(getContext(),
                    "client_type_id", defaultId);

            // A client type id of 0 leaves the clienttypeid header out.
            if (clientTypeId != 0) {
                con.setRequestProperty("clienttypeid", clientTypeId + "");
            }

            int connectTimeout = this.connectTimeout;

            if (connectTimeout < 0) {

                connectTimeout = DEFAULT_CONNECT_TIMEOUT_MS;
            }

            int readTimeout = this.readTimeout;

            if (readTimeout < 0) {

                readTimeout = DEFAULT_READ_TIMEOUT_MS;
            }

            con.setConnectTimeout(connectTimeout);
            con.setReadTimeout(readTimeout);
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);

            // Every header must be set before this call. Once the subclass opens the output
            // stream, the connection is committed, and later setRequestProperty calls throw
            // IllegalStateException.
            writeRequest(con);

            try {
                // If writeRequest already connected by opening the output stream, this call has no
                // effect.
                con.connect();
            }
            catch (IOException e) {
                throw new ConnectionException("Unable to establish HTTP connection", e, 0);
            }

            try {
                // Any status other than 200 fails, including other 2xx codes. For example, a 404
                // gives HttpResponseCodeException error code 99000 + 404 = 99404.
                int responseCode = con.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new HttpResponseCodeException(responseCode);
                }
            }
            catch (IOException e) {
                throw new ConnectionException("Unable to get response code", e, 0);
            }

            // Call successful. If we used the proxy, keep using it for later queries.
            if (useProxy)
                AbstractQuery.forceAuth.set(true);

            // The version check runs before parsing, so a rejected version never reaches
            // parseResponse.
            checkVersion(con);
            return parseResponse(con);
        }
        finally {
            // Runs on every path, including exceptions thrown by parseResponse. parseResponse must
            // therefore finish reading before it returns.
            con.disconnect();
        }
    }

    /*
     * Getters and setters
     */

    public void setAuthRequired(boolean authRequired) {

        if (started) {

            throw new IllegalStateException("Cannot set authentication state after query has started");
        }

        this.authRequired = authRequired;
    }

    /**
     * This method is a wrapper to set the connect timeout property on an
     * {@link HttpURLConnection}.
     * 
     * @param connectTimeout
     *            the connect timeout or -1 to use the default
     */
    public void setConnectTimeout(int connectTimeout) {

        if (started) {

            throw new IllegalStateException("Cannot set timeout after query has started");
        }

        this.connectTimeout = connectTimeout;
    }

    /**
     * This method is a wrapper to set the read timeout property on an
     * {@link HttpURLConnection}.
     * 
     * @param readTimeout
     *            the read timeout or -1 to use the default.
     */
    public void setReadTimeout(int readTimeout) {

        if (started) {

            throw new IllegalStateException("Cannot set timeout after query has started");
        }

        this.readTimeout = readTimeout;
    }

    /**
     * Unlike the other setters, this one is not guarded by the started check.
     */
    public void setUrlOverride(String urlOverride) {

        this.urlOverride = urlOverride;
    }

    /**
     * This value defaults to true.
     * 
     * @param enabled
     *            whether a transaction key should be sent along with this hit.
     */
    public void setTransactionKeyEnabled(boolean enabled) {

        transactionKeyEnabled = enabled;
    }

    /*
     * Abstract methods
     */

    /**
     * Returns the URL of the query service.
     * 
     * @return the service URL
     */
    protected abstract String getUrl();

    /**
     * Subclasses are responsible for sending their specific request data.
     * 
     * @param con
     *            connection with all headers set
     * @throws QueryException
     *             if a connection issue occurs while writing the request
     */
    protected abstract void writeRequest(HttpURLConnection con) throws QueryException;

    /**
     * Subclasses are responsible for parsing the response and converting it to
     * the appropriate return type.
     * 
     * @param connection
     *            connection with response available for parsing
     * @return an instance of type T
     * @throws QueryException
     *             if a connection or parsing issue occurs
     */
    protected abstract T parseResponse(HttpURLConnection connection) throws QueryException;
}
