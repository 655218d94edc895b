package com.garmin.android.obn.client.garminonline.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import app.io.IoUtils;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;
import com.garmin.android.obn.client.garminonline.query.HttpResponseCodeException;
import com.garmin.android.obn.client.garminonline.query.TransactionStatusException;
import com.garmin.android.obn.client.garminonline.query.VersionException;
import com.garmin.android.obn.client.garminonline.query.cld.CldQuery;
import com.garmin.android.obn.client.util.CallbackFuture;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Singleton that keeps track of the transaction key and of the user's subscriptions.
 * </p>
 * <p>
 * Threads that need the transaction key wait while a new key is being fetched. If no key
 * could be fetched, the waiting threads get an exception instead.
 * </p>
 */
public abstract class SubscriptionManager {

    public static final int SUB_GARMIN_MOBILE = 0;
    public static final int SUB_ROUTING = 1;
    public static final int SUB_TRAFFIC = 2;
    public static final int SUB_WEATHER = 3;
    public static final int SUB_FUEL_PRICES = 4;
    public static final int SUB_LOCAL_SEARCH = 5;
    public static final int SUB_PHOTO_NAVIGATION = 6;
    public static final int SUB_FLIGHT_STATUS = 7;
    public static final int SUB_WHITE_PAGES = 8;
    public static final int SUB_LOCAL_EVENTS = 9;
    public static final int SUB_MOVIE_TIMES = 10;
    public static final int SUB_HOTELS = 11;

    private static final int SUB_TYPE_COUNT = 12;

    public static final int STATUS_AUTHENTICATION_ID_ASSIGNED = 0;
    public static final int STATUS_AUTHENTICATION_ID_PENDING = 1;

    public static final String INTENT_TO_LAUNCH = "intent.to.launch";

    /**
     * Fixed transaction key that is never cleared; null if none was given.
     */
    private final String bypassTxnKey;

    private final Object[] subscriptions = new Object[SUB_TYPE_COUNT];

    private String transactionKey;
    private long nextUpdate;
    private boolean fetchingNewTransactionKey = true;
    private Throwable exception;

    protected Context mContext;

    private final static byte[] TRANSACTION_KEY_LOCK = new byte[0];

    protected SubscriptionManager() {
        super();

        bypassTxnKey = null;
        mContext = GarminMobileApplication.getAppContext();
        loadSubscriptionFeatures();
    }

    private static SubscriptionManager INSTANCE;

    public static synchronized SubscriptionManager getInstance(Context context) {
        if (INSTANCE == null) {
            String className = context.getString(AppResources.string.subscription_manager_class);
            try {
                INSTANCE = (SubscriptionManager) Class.forName(className).newInstance();
            }
            catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing class " + className);
            }
            catch (InstantiationException e) {
                throw new IllegalStateException("Could not create " + className);
            }
            catch (IllegalAccessException e) {
                throw new IllegalStateException("Could not create " + className);
            }
        }
        return INSTANCE;
    }

    /**
     * Checks whether the given provider is a provider of a subscription.
     *
     * @param subscription The subscription to check
     * @param provider     The provider to check.
     * @return true if the given provider is a provider for the subscription, false otherwise.
     */
    public static boolean isProvider(final int subscription, final String provider) {
        if (provider == null) {
            throw new NullPointerException("Provider is null");
        }

        if (INSTANCE == null) {
            return false;
        }

        final Object info = INSTANCE.getSubscriptionInfo(subscription);

        if (info == null) {
            return false;
        }

        if (info instanceof List<?>) {
            final List<?> list = (List<?>) info;
            final int n = list.size();
            for (int i = 0; i < n; i++) {
                if (provider.equals(list.get(i))) {
                    return true;
                }
            }

            return false;
        }

        return provider.equals(info);
    }

    /**
     * Clears the current transaction key unless it is the bypass key.
     */
    public final void clearTransactionKey() {
        synchronized (TRANSACTION_KEY_LOCK) {
            // A bypass transaction key is never cleared.
            if (bypassTxnKey == null || !bypassTxnKey.equals(transactionKey)) {
                transactionKey = null;
            }
        }
    }

    /**
     * Returns the subscription info of the specified subscription type.
     *
     * @param subscription The subscription
     * @return An object containing the information for the subscription, or null for an unknown type.
     * Usually a String but sometimes a List of Strings.
     */
    public Object getSubscriptionInfo(final int subscription) {
        if (subscription >= 0 && subscription < SUB_TYPE_COUNT) {
            return subscriptions[subscription];
        }
        return null;
    }

    /**
     * Retrieves the transaction key. If there is no transaction key and no pending request,
     * this triggers a new request. If the acquisition of a key from the server fails, an exception is thrown.
     * <p/>
     * A new key is also requested once the current one is due for renewal (24 hours after it was set).
     *
     * @return A transaction key.
     */
    public final String getTransactionKey() throws QueryException {
        synchronized (TRANSACTION_KEY_LOCK) {
            if (transactionKey == null) {
                notifyInvalidTransactionKey();
            }
            if (fetchingNewTransactionKey) {
                try {
                    TRANSACTION_KEY_LOCK.wait();
                }
                catch (InterruptedException e) {
                    // nothing to do.
                }
                // If by waiting we end up with no key, throw an exception.
                if (transactionKey == null) {
                    if (exception instanceof IOException) {
                        throw new TransactionStatusException(102);
                    }
                    else if (exception instanceof HttpResponseCodeException) {
                        throw (HttpResponseCodeException) exception;
                    }
                    else if (exception instanceof VersionException) {
                        throw (VersionException) exception;
                    }

                    throw new ConnectionException("Could not fetch new transaction key",
                                                  102);
                }
            }

            // Refresh the key once the update time has passed.
            if (System.currentTimeMillis() >= nextUpdate) {
                fetchNewTransactionKey();
            }
        }
        return transactionKey;
    }

    /**
     * Gets the indexes of the valid subscriptions.
     *
     * @return an array of valid subscriptions; never null.
     */
    public final int[] getValidSubscriptions() {
        // Every subscription type that has info is valid.
        final List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < SUB_TYPE_COUNT; i++) {
            if (subscriptions[i] != null) {
                list.add(new Integer(i));
            }
        }

        // Let subclasses add further subscriptions.
        addSubscriptions(list);

        final int[] rc = new int[list.size()];
        for (int i = 0; i < rc.length; i++) {
            rc[i] = ((Integer) list.get(i)).intValue();
        }
        return rc;
    }

    /**
     * Builds a dialog for an activity that needs a subscription the user does not have, and records
     * the time of this reminder.
     *
     * @param activity              The restricted activity.
     * @param subscription          The subscription which is not enabled.
     * @param activityFinishOnFalse True if you want the given activity to be destroyed when you press "No".
     * @return The dialog builder. Subclasses may override this behavior
     *         completely and return <code>null</code>.
     */
    public AlertDialog.Builder handleRestrictedActivity(final Activity activity, final int subscription,
                                                        final boolean activityFinishOnFalse) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        activity.finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        if (activityFinishOnFalse) {
                            activity.finish();
                        }
                        else {
                            dialogInterface.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        builder.setNegativeButton(android.R.string.no, listener);
        builder.setPositiveButton(android.R.string.yes, listener);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SUBSCRIPTION_REMINDER_TIMESTAMP", System.currentTimeMillis());
        editor.commit();

        return builder;
    }

    /**
     * Returns true if the user owns the given subscription; false otherwise.
     *
     * @param subscription The subscription to check.
     * @return True if the user owns the subscription, false otherwise.
     */
    public boolean hasSubscription(int subscription) {
        synchronized (TRANSACTION_KEY_LOCK) {
            // Wait for a pending fetch of the transaction key.
            if (fetchingNewTransactionKey) {
                try {
                    TRANSACTION_KEY_LOCK.wait();
                }
                catch (InterruptedException e) {
                    // nothing to do.
                }
            }
            // Any subscription counts as owned while a transaction key is held.
            return transactionKey != null;
        }
    }

    /**
     * Determine if the user has been authenticated.
     *
     * @return True if a transaction key is held and is not yet due for renewal.
     */
    public boolean isAuthenticated() {
        if (transactionKey == null) {
            return false;
        }
        return System.currentTimeMillis() < nextUpdate;
    }

    /**
     * Loads and processes the stored subscription information for this class.
     */
    final void loadSubscriptionFeatures() {
        byte[] subscriptionInfo = SubscriptionDBManager.readSubscriptionInfo(mContext);

        // Nothing stored yet.
        if (subscriptionInfo == null) {
            return;
        }

        // Entry count, then per entry the subscription type, the provider count and the providers.
        final ByteArrayInputStream bias = new ByteArrayInputStream(subscriptionInfo);
        final DataInputStream dis = new DataInputStream(bias);
        try {
            int n = dis.readInt();
            for (int i = 0; i < n; i++) {
                int key = dis.readInt();
                int length = dis.readInt();
                if (length == 1) {
                    setSubscriptionInfo(key, dis.readUTF());
                }
                else {
                    List<String> list = new ArrayList<String>(length);
                    for (int j = 0; j < length; j++) {
                        list.add(dis.readUTF());
                    }
                    setSubscriptionInfo(key, list);
                }
            }
        }
        catch (IOException e) {
            // Keep whatever was loaded before the failure.
        }
        finally {
            IoUtils.closeQuietly(dis);
        }
    }

    public final void notifyInvalidTransactionKey() {
        synchronized (TRANSACTION_KEY_LOCK) {
            if (!fetchingNewTransactionKey) {
                fetchingNewTransactionKey = true;
                fetchNewTransactionKey();
            }
        }
    }

    protected final void notifyTxnKeyFetchException(final Throwable exception) {
        synchronized (TRANSACTION_KEY_LOCK) {
            this.exception = exception;
            this.fetchingNewTransactionKey = false;
            TRANSACTION_KEY_LOCK.notifyAll();
        }
    }

    protected void addSubscriptions(final List<?> subscriptions) {
    }

    protected abstract void fetchNewTransactionKey();

    /**
     * Sets the info of a subscription.
     *
     * @param subscription The subscription
     * @param info         Either a String object or a List of Strings
     */
    final void setSubscriptionInfo(final int subscription, final Object info) {
        subscriptions[subscription] = info;
    }

    public final void setTransactionKey(final String key) {
        synchronized (TRANSACTION_KEY_LOCK) {
            // A fetched key is renewed after 24 hours; the bypass key never expires.
            if (key != null && !key.equals(bypassTxnKey)) {
                nextUpdate = System.currentTimeMillis() + 86400000L;
            }
            this.transactionKey = key;
            this.fetchingNewTransactionKey = false;
            TRANSACTION_KEY_LOCK.notifyAll();
        }
    }

    /**
     * Starts an asynchronous query for the user's subscription features.
     */
    public void startSubscriptionFeaturesQuery() {
        final SubscriptionInfoDelegate delegate = new SubscriptionInfoDelegate(mContext);
        final CldQuery query = new CldQuery<>(mContext, delegate);

        final CallbackFuture future = new CallbackFuture(query, null);
        future.start();
    }

    /**
     * Creates a subscription manager that uses a fixed bypass transaction key which never expires.
     *
     * @param transactionKey the bypass transaction key.
     * @param fetchNewKey    if false, the bypass key is in use right away; otherwise callers wait until a key is set.
     */
    protected SubscriptionManager(String transactionKey, boolean fetchNewKey) {
        super();

        if (transactionKey == null) {
            throw new NullPointerException();
        }

        if (!fetchNewKey) {
            this.transactionKey = transactionKey;
            this.fetchingNewTransactionKey = false;
        }

        this.bypassTxnKey = transactionKey;
        this.mContext = GarminMobileApplication.getAppContext();
        this.nextUpdate = Long.MAX_VALUE;
    }

    /**
     * Returns the intent that launches the subscription activity.
     *
     * @return the intent that launches the subscription activity.
     */
    public abstract Intent getSubscriptionActivityIntent();
}
