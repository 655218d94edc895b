/*
 * Runs a query whose request and response bodies are TransactionRequest and TransactionResponse
 * protocol buffers, and hands the service-specific content to a ProtoQueryDelegate. writeRequest
 * adds the client type id and, when enabled, the transaction key, then lets the delegate add its
 * fields before the message is POSTed. parseResponse parses the reply and branches on its
 * transaction status. The delegate also supplies the URL through its tag. An authentication
 * failure clears the transaction key held by SubscriptionManager.
 */
package com.garmin.android.obn.client.garminonline.query.proto;

import android.content.Context;
import android.content.res.Resources;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.garminonline.query.AbstractQuery;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;
import com.garmin.android.obn.client.garminonline.query.InvalidRequestException;
import com.garmin.android.obn.client.garminonline.query.TransactionStatusException;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;
import com.garmin.proto.generated.TransactionProto;
import com.google.protobuf.CodedOutputStream;

import app.io.IoUtils;
import app.settings.PreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Query that uses Protocol Buffers serialization.
 *
 * @param <T> Indicates the type of the query's response.
 */
public class ProtoQuery<T> extends AbstractQuery<T> {

	private final ProtoQueryDelegate<T> delegate;

	public ProtoQuery(Context context, ProtoQueryDelegate<T> delegate) {
		super(context);

		// getUrl, writeRequest and parseResponse all call the delegate, so a null one is rejected
		// here rather than failing later mid-query.
		if (delegate == null) {
			throw new IllegalArgumentException("delegate cannot be null");
		}

		this.delegate = delegate;
	}

	@Override
	protected String getUrl() {
		// The delegate's tag is used directly as the URL of the request.
		return this.delegate.getTag();
	}

	@Override
	protected T parseResponse(HttpURLConnection connection) throws QueryException {
		InputStream inputStream = openInputStream(connection);
		try {
			TransactionProto.TransactionResponse response =
					TransactionProto.TransactionResponse.parseFrom(inputStream);

			// A missing parse result is treated like a message format failure and gets the same
			// status code 20.
			if (response == null) {
				throw new TransactionStatusException(20);
			}

			TransactionProto.TransactionStatus txStatus = response.getTransactionStatus();
			// Only an OK status reaches the delegate, so translate never sees a failed
			// transaction.
			if (txStatus == TransactionProto.TransactionStatus.OK) {
				return this.delegate.translate(response);
			} else if (txStatus == TransactionProto.TransactionStatus.AUTHENTICATION_FAILURE) {
				// transaction key is not valid
				SubscriptionManager.getInstance(getContext()).clearTransactionKey();
				// The stored transaction key has already been cleared when this exception
				// propagates.
				throw createUnhandledException();
			} else if (txStatus == TransactionProto.TransactionStatus.MESSAGE_FORMAT_FAILURE) {
				// message format failure
				throw new TransactionStatusException(20);
			} else {
				// indicate unknown failure
				return null;
			}
		} catch (IOException e) {
			// Read and parse failures are reported with code 2; the request side uses code 1 for
			// write failures.
			throw new ConnectionException("PROTO response failed", e, 2);
		} finally {
			// Runs on every exit, including the return of the translated value and each thrown
			// status exception.
			IoUtils.closeQuietly(inputStream);
		}
	}

	@Override
	protected void writeRequest(HttpURLConnection connection) throws QueryException {
		// The header names the body format; RawQuery sends "raw" instead.
		connection.addRequestProperty("protocol", "proto");

		Resources res = getContext().getResources();

		TransactionProto.TransactionRequest.Builder txBuilder =
				TransactionProto.TransactionRequest.newBuilder();

		// add the client ID to the request
		final int defaultClientId = res.getInteger(AppResources.integer.default_client_type_id);
		// A saved "client_type_id" preference takes priority over the resource default.
		final int clientId =
				PreferenceUtils.getIntPreference(getContext(),
						"client_type_id",
						defaultClientId);
		// Zero leaves the field unset; for example, a stored preference of 0 sends a request with
		// no client type id at all.
		if (clientId != 0) {
			txBuilder.setClientTypeId(clientId);
		}

		if (isTransactionKeyEnabled()) {
			String transactionKey =
					SubscriptionManager.getInstance(getContext()).getTransactionKey();
			// Without a key the query stops here with code 5, before the method is set or any
			// bytes are written.
			if (transactionKey == null) {
				throw new InvalidRequestException(5);
			}
			txBuilder.setTransactionKey(transactionKey);
		}

		// give target class a chance to add content to the protocol buffers building object
		this.delegate.prepare(txBuilder);

		// HttpURLConnection cannot change its method once connected, so this happens before the
		// body stream is opened.
		setRequestMethod(connection, "POST");

		OutputStream outputStream = openOutputStream(connection);
		// CodedOutputStream buffers its output, so the flush after writeTo is needed to push the
		// bytes into the connection's stream.
		CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(outputStream);
		try {
			txBuilder.build().writeTo(codedOutputStream);
			codedOutputStream.flush();
		} catch (IOException e) {
			throw new ConnectionException("Proto query request failed", e, 1);
		} finally {
			// The connection stream is flushed and closed whether or not serialization failed.
			IoUtils.flushAndClose(outputStream);
		}
	}

}
