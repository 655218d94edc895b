/*
 * Defines what a protobuf query needs from its caller: the connection settings inherited from
 * QueryParams, the service requests to send, and the conversion of the returned service responses
 * into a result. TransactionProtoQuery calls prepare before running the query, buildRequests while
 * writing the request, and toResult on the parsed responses.
 */
package com.garmin.android.framework.garminonline.query.proto;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.QueryParams;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.List;

public interface ProtoQueryDelegate<T> extends QueryParams {

	List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException;

	T toResult(List<ResponseTypesProto.ServiceResponse> serviceResponseList) throws QueryException;

	void prepare() throws QueryException;
}
