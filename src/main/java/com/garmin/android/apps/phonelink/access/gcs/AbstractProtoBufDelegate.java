/*
 * Base for protobuf query delegates. It keeps the context and one DefaultQueryParams, and answers
 * the connect timeout, read timeout, retry, cache and secure-connection queries of the delegate
 * interface by forwarding them to those params. The three constructors differ only in how the
 * params are built: from the context alone, with a place, or with explicit connect and read
 * timeouts. Request building and result parsing are left to subclasses.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.obn.client.garminonline.query.DefaultQueryParams;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.android.framework.util.location.Place2;

public abstract class AbstractProtoBufDelegate<T> implements
        ProtoQueryDelegate<T> {

    protected Context context;

    private final DefaultQueryParams queryParams;

    public AbstractProtoBufDelegate(Context context) {
        queryParams = new DefaultQueryParams(context);

        this.context = context;
    }

    /**
     * This getter is final, as are the read timeout, retry count and cache time getters, so
     * subclasses can override only isDefaultSecure and prepare.
     */
    @Override
    public final int getConnectTimeout() {

        return queryParams.getConnectTimeout();
    }

    @Override
    public final int getReadTimeout() {

        return queryParams.getReadTimeout();
    }

    @Override
    public boolean isDefaultSecure() {

        return queryParams.isDefaultSecure();
    }

    @Override
    public final int getRetryCount() {

        return queryParams.getRetryCount();
    }

    @Override
    public final int getCacheTime() {

        return queryParams.getCacheTime();
    }

    @Override
    public void prepare() throws QueryException {
        // no op
    }

    public AbstractProtoBufDelegate(Context context, Place2 place) {
        queryParams = new DefaultQueryParams(context, place);

        this.context = context;
    }

    public AbstractProtoBufDelegate(Context context, int connectTimeout,
            int readTimeout) {
        queryParams = new DefaultQueryParams(context, connectTimeout,
                readTimeout);

        this.context = context;
    }
}
