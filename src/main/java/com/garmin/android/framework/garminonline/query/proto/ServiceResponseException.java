/*
 * Carries a protobuf ServiceStatus as a QueryException error code by storing the enum's wire
 * number, and getServiceStatus maps that number back. The constructors mirror QueryException's
 * message and cause combinations. A null status throws NullPointerException at construction.
 */
package com.garmin.android.framework.garminonline.query.proto;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.proto.generated.ResponseTypesProto;

public class ServiceResponseException extends QueryException {

	public ServiceResponseException(String aMessage, Throwable aCause, ResponseTypesProto.ServiceStatus status) {
		super(aMessage, aCause, status.getNumber());
	}

	public ServiceResponseException(String aMessage, ResponseTypesProto.ServiceStatus status) {
		super(aMessage, status.getNumber());
	}

	public ServiceResponseException(ResponseTypesProto.ServiceStatus status) {
		super(status.getNumber());
	}

	public ServiceResponseException(Throwable aCause, ResponseTypesProto.ServiceStatus status) {
		super(aCause, status.getNumber());
	}

	public ResponseTypesProto.ServiceStatus getServiceStatus() {
		// Returns null when the stored code matches no ServiceStatus number, as the generated
		// valueOf(int) does for unknown values.
		return ResponseTypesProto.ServiceStatus.valueOf(getErrorCode());
	}

}
