/*
 * Gives query delegates a shared base that answers the timeout, secure, retry and cache-time
 * questions from one DefaultQueryParams, leaving buildRequests and toResult to subclasses. The
 * three constructors differ only in which DefaultQueryParams constructor they call. prepare is an
 * empty hook that TransactionProtoQuery calls before running the query.
 */
package com.garmin.android.framework.garminonline.query.proto;

import android.content.Context;

import com.garmin.android.obn.client.garminonline.query.DefaultQueryParams;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.util.location.Place2;

/**
 * Base class for proto buf query delegate. Contains some common methods and does some default implementations.
 * 
 * @param <T>
 *            the result type
 */
public abstract class AbstractProtoBufDelegate<T> implements ProtoQueryDelegate<T> {

	protected Context context;

	/**
	 * Fixed at construction. The timeout, retry and cache getters are final, so subclasses can
	 * change those values only through constructor arguments; isDefaultSecure alone can be
	 * overridden.
	 */
	private final DefaultQueryParams queryParams;

	public AbstractProtoBufDelegate(Context context) {
		this.queryParams = new DefaultQueryParams(context);
		this.context = context;
	}

	public AbstractProtoBufDelegate(Context context, Place2 place) {
		this.queryParams = new DefaultQueryParams(context, place);
		this.context = context;
	}

	public AbstractProtoBufDelegate(Context context, int connectTimeout, int readTimeout) {
		this.queryParams = new DefaultQueryParams(context, connectTimeout, readTimeout);
		this.context = context;
	}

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

	/**
	 * Called before the query is executed. Does nothing by default; subclasses may override it to add app logic.
	 */
	@Override
	public void prepare() throws QueryException {
	}

}
