/*
 * Runs one delegate's request as a transaction. When authentication is on, it fills in the client
 * identity in onPrepare. The flag is fixed in the constructor and read back through
 * getAuthenticate. For authenticated queries, the preference and the subscription manager's key
 * are looked up afresh on every prepare, so a change to either applies to the next query.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;
import android.preference.PreferenceManager;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.TransactionInfo;
import com.garmin.android.framework.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.android.framework.garminonline.query.proto.TransactionProtoQuery;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;

/**
 * A transaction to the app's server (GcsUtil.defaultServerUrl) for one delegate. An authenticated
 * query carries the client type id (preference "client_type_id", default 105) and the transaction
 * key of the SubscriptionManager; the others go out as plain requests.
 */
public class ProtoQuery<T> extends TransactionProtoQuery<T> {

    /**
     * Used when the preference has never been set; it is a string because the preference is read
     * with getString.
     */
    private static final String DEFAULT_CLIENT_TYPE_ID = "105";

    public ProtoQuery(Context context, ProtoQueryDelegate<T> delegate, boolean authenticate) {
        super(context, delegate);
        setAuthentication(authenticate);
    }

    @Override
    protected void onPrepare(TransactionInfo transactionInfo) throws QueryException {
        if (getAuthenticate()) {
            transactionInfo.clientTypeId = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("client_type_id", DEFAULT_CLIENT_TYPE_ID);
            transactionInfo.transactionKey = SubscriptionManager.getInstance(context).getTransactionKey();
        }
    }
}
