/*
 * Runs a query as a binary protobuf transaction. The delegate's service requests are wrapped in a
 * TransactionRequest with an optional authentication header and device entry, then written to the
 * connection. The TransactionResponse read back is status-checked and its service responses are
 * handed to the delegate's toResult. The class overrides the AbstractQuery2 hooks for writing the
 * request, setting its headers and parsing the response, and it calls delegate.prepare before the
 * base run.
 */
package com.garmin.android.framework.garminonline.query.proto;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.AbstractQuery2;
import com.garmin.android.obn.client.garminonline.query.InvalidResponseException;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.TransactionInfo;
import com.garmin.android.obn.client.garminonline.query.TransactionStatusException;
import com.garmin.proto.generated.TransactionProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Query that writes a protobuf {@link TransactionProto.TransactionRequest} built from the delegate's service requests
 * and hands the service responses of the parsed {@link TransactionProto.TransactionResponse} back to the delegate. See
 * {@linkplain #writeRequest(OutputStream, TransactionInfo)} for the request layout.
 */
public class TransactionProtoQuery<T> extends AbstractQuery2<T> {

	public static final String FORMAT_BASIC = "basic";
	public static final String FORMAT_ESCAPE_SIMPLE = "escape-simple";

	/**
	 * The same object is also passed to the base constructor as the query parameters.
	 */
	final ProtoQueryDelegate<T> delegate;

	public TransactionProtoQuery(Context context, ProtoQueryDelegate<T> delegate) {
		super(context, delegate);
		this.delegate = delegate;
	}

	/**
	 * Parses the response from the InputStream.
	 * 
	 * @return An object representing the parsed response body.
	 * @throws InvalidResponseException
	 *             If the body could not be parsed.
	 * @throws QueryException
	 *             If the response could not be converted to a <code>T</code> type.
	 */
	@Override
	protected T parseResponse(InputStream is, ResponseHeaders aResponseCodeDetector) throws QueryException {
		// proto data: parse the response body
		final TransactionProto.TransactionResponse transactionResponse;
		try {
			// parseFrom reads the whole stream. A truncated or malformed body surfaces as an
			// IOException and becomes InvalidResponseException.
			transactionResponse = TransactionProto.TransactionResponse.parseFrom(is);
			// Only authentication and message-format failures stop here. Every other transaction
			// status, including success, goes on to the delegate, which sees only the service
			// responses and must check each one's status itself.
			switch (transactionResponse.getTransactionStatus()) {
			case AUTHENTICATION_FAILURE:
				throw new TransactionStatusException(999);
			case MESSAGE_FORMAT_FAILURE:
				throw new InvalidResponseException(1);
			default:
			}
			return delegate.toResult(transactionResponse.getServiceResponseList());
		} catch (IOException e) {
			throw new InvalidResponseException(1);
		}
	}

	@Override
	public T executeTask() throws QueryException {
		// prepare runs first, so a QueryException from it aborts the query before anything is
		// sent.
		delegate.prepare();
		return super.executeTask();
	}

	/**
	 * Writes proto buf objects to the connection output stream.
	 * {@link TransactionProto.TransactionRequest TransactionRequest} {@literal
	 *  [ Optional [ClientTypeId, GarminId] + Optional [TransactionCount, TransactionKey] +
	 *   Optional [Device] + serviceRequestList ]}
	 */
	@Override
	protected void writeRequest(OutputStream os, TransactionInfo info) throws QueryException {
		try {
			final TransactionProto.TransactionRequest.Builder transactionRequestBuilder = TransactionProto.TransactionRequest.newBuilder();
			// Transaction request header
			if (getAuthenticate()) {
				// When authenticating, clientTypeId must hold decimal integer text, since
				// Integer.valueOf throws NumberFormatException for null or non-numeric input. That
				// unchecked exception is not caught here. garminId is parsed the same way with
				// Long.parseLong, but only when it is non-empty.
				transactionRequestBuilder.setClientTypeId(Integer.valueOf(info.clientTypeId));

				if (info.garminId != null && info.garminId.length() != 0) {
					transactionRequestBuilder.setGarminId(Long.parseLong(info.garminId));
				}

				// The count and key are sent only together, and only when a key exists and the
				// query supports transactions.
				if (info.transactionKey != null && supportsTransactions()) {
					transactionRequestBuilder.setTransactionCount(info.transactionCount);
					transactionRequestBuilder.setTransactionKey(info.transactionKey);
				}
			}

			if (info.unitId > 0) {
				transactionRequestBuilder.setDevice(TransactionProto.Device.newBuilder().setUnitId(info.unitId));
			}

			// A QueryException from buildRequests propagates unchanged; only IOException is mapped
			// below.
			transactionRequestBuilder.addAllServiceRequest(delegate.buildRequests());

			// write the request to the output stream
			TransactionProto.TransactionRequest transactionRequest = transactionRequestBuilder.build();
			transactionRequest.writeTo(os);
		} catch (IOException e) {
			// Write failures are reported with the same exception type and code as malformed
			// responses.
			throw new InvalidResponseException(1);
		}
	}

	/**
	 * Supply HTTP headers for the request.
	 */
	@Override
	protected void addRequestHeaders(AbstractQuery2.RequestConnection request, TransactionInfo info) throws QueryException {
		// Every request is a POST carrying the protocol header. The appid header is added only
		// when not authenticating.
		request.setHeader("protocol", "proto");
		if (!getAuthenticate()) {
			request.setHeader("appid", "GCS Client Test");
		}
		request.setMethod("POST");
	}

}
