/*
 * Mutable holder for an error message and code, with a copying constructor.
 */
package com.garmin.android.obn.client.garminonline.query;

public class QueryError {
	
	public String message;
	public int code;
	
	public QueryError() {
		
	}
	
	public QueryError(final QueryError queryError) {
		message = queryError.message;
		code = queryError.code;
	}
}
