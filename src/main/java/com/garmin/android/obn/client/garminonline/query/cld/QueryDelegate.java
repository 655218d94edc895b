/*
 * Adds to QueryParams the steps a query needs: handle a CldRequestWriter, parse a CldResponse into
 * T, and supply a tag.
 */
package com.garmin.android.obn.client.garminonline.query.cld;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.garminonline.query.QueryParams;

public interface QueryDelegate<T> extends QueryParams {
	
	void handleResponse(CldRequestWriter writer) throws QueryException;

	T parseResponse(CldResponse response) throws QueryException;

	String getTag();
}
