/*
 * Sets up a transaction-based protobuf query for live tracking. Each constructor stores the
 * context, then init sets the user-agent identifier and attaches TransactionInfo with a client
 * type, the unit id and, when enabled, the subscription transaction key. includeTransactionKey is
 * true unless the five-argument constructor passes false. It controls both whether a key is looked
 * up and what supportsTransactions reports to the base query.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.garmin.android.framework.garminonline.query.GcsUtil;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.TransactionInfo;
import com.garmin.android.framework.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.android.framework.garminonline.query.proto.TransactionProtoQuery;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;

public class LiveTrackQuery<T> extends TransactionProtoQuery<T> {

    /**
     * Client type used when the preferences hold no "client_type_id" value.
     */
    private static final String LIVE_TRACK_CLIENT_TYPE_ID = "105";
    private boolean includeTransactionKey = true;
    private Context context;

    public LiveTrackQuery(Context context, ProtoQueryDelegate<T> delegate, String uaString, long unitId) {
        super(context, delegate);
        // Stored before init, which needs it for the default preferences and the subscription
        // manager.
        this.context = context;

        init(uaString, unitId);
    }

    private void init(final String uaString, long unitId) {

        // set ua string
        setIdentifier(uaString);
        // The query goes to the server setting, GcsUtil.defaultServerUrl, as every other query
        // does; overwriting it with an environment's fixed URL sent all later queries there too.

        // construct transaction info.
        final TransactionInfo info = GcsUtil.createTransactionInfo();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A "client_type_id" string in the default shared preferences overrides the built-in
        // value.
        info.clientTypeId = prefs.getString("client_type_id", LIVE_TRACK_CLIENT_TYPE_ID);

        info.unitId = unitId;

        if (includeTransactionKey) {
            // A QueryException from the subscription manager is caught, and the query goes on
            // without a key.
            try {
                final SubscriptionManager subManager = SubscriptionManager
                        .getInstance(context);
                final String transactionKey = subManager.getTransactionKey();
                // A null or empty key leaves transactionKey as createTransactionInfo set it.
                if (!TextUtils.isEmpty(transactionKey)) {
                    info.transactionKey = transactionKey;
                }
            } catch (QueryException e) {
                // Continue without a transaction key
            }
        }

        setTransactionInfo(info);
   }


	@Override
	protected boolean supportsTransactions() {
		return includeTransactionKey;
	}

    public LiveTrackQuery(Context context, ProtoQueryDelegate<T> delegate, String uaString, long unitId, boolean includeTransactionKey) {
        super(context, delegate);
        this.context = context;
        // Assigned before init, which reads the flag to decide whether to look up a transaction
        // key.
        this.includeTransactionKey = includeTransactionKey;
        init(uaString, unitId);
    }

}
