package com.garmin.android.obn.client.garminonline.query.proto;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.proto.generated.TransactionProto;

/**
 * A query delegate that uses Protocol Buffers to send a request and
 * handle a response.
 *
 * @param <T> the type of the object the query produces on success.
 */
public interface ProtoQueryDelegate<T> {

	/**
	 * ProtoQuery.getUrl() returns this value, so it selects the request target and is not only a
	 * label.
	 */
	String getTag();

	/**
	 * Perform any work necessary to modify the given request builder before
	 * being used in a {@link ProtoQuery}, such as adding optional fields.
	 */
	void prepare(TransactionProto.TransactionRequest.Builder request) throws QueryException;

	/**
	 * Translate the given response into an instance of {@code T}.
	 *
	 * @param pb the response to the request built in {@link #prepare(TransactionProto.TransactionRequest.Builder)}
	 */
	T translate(TransactionProto.TransactionResponse pb) throws QueryException;

}
