/*
 * Requests subscription information as a "subInfo" CLD record and maps each returned service name
 * to a numbered slot in SubscriptionManager. It then serializes all valid subscriptions into a
 * blob that SubscriptionDBManager saves. handleResponse appends the request record; parseResponse
 * reads the first result record, stores the vendor ids for each service and writes the blob.
 */
package com.garmin.android.obn.client.garminonline.subscription;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.garminonline.query.RemoteQueryException;
import com.garmin.android.obn.client.garminonline.query.cld.AbstractCldDelegate;
import com.garmin.android.obn.client.garminonline.query.cld.ActivityResult;
import com.garmin.android.obn.client.garminonline.query.cld.CldCodec;
import com.garmin.android.obn.client.garminonline.query.cld.CldRequestWriter;
import com.garmin.android.obn.client.garminonline.query.cld.CldResponse;

import app.io.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionInfoDelegate extends AbstractCldDelegate<Void> {

	/**
	 * Used for SubscriptionManager and the database so those calls do not depend on the lifetime
	 * of the context passed in.
	 */
	private Context appContext;

	public SubscriptionInfoDelegate(Context context) {
		super(context);
		appContext = context.getApplicationContext();
	}
	
	/**
	 * Write the third-party providers from the last SUB_INFO query to the
	 * subscription database.
	 */
	private void writeThirdPartyProviders(SubscriptionManager subscriptionManager) {
		// Blob layout: an int count, then for each subscription its int id, an int entry count and
		// that many UTF strings. For example, one subscription 2 with value "abc" gives 4 + 4 + 4
		// + 5 = 17 bytes, since writeUTF adds a 2-byte length.
		int[] subscriptions = subscriptionManager.getValidSubscriptions();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream writer = new DataOutputStream(bytes);
		try {
			int len = subscriptions.length;
			// All arrays get a 4-byte length at the beginning of each array
			writer.writeInt(len);
			for (int k = 0; k < len; k++) {
				writer.writeInt(subscriptions[k]);
				Object value = subscriptionManager.getSubscriptionInfo(subscriptions[k]);
				// List values are written with their size; any other value is cast to String and
				// written as a single entry.
				if (value instanceof List<?>) {
					@SuppressWarnings("unchecked")
					List<String> list = (List<String>)value;
					int count = list.size();
					writer.writeInt(count);
					for (int i = 0; i < count; i++) {
						writer.writeUTF(list.get(i));
					}
				}
				else {
					writer.writeInt(1);
					writer.writeUTF((String)value);
				}
			}

		} 
		catch (IOException e) {
			String msg = "Failed to write third-party providers: ";
			msg += e.toString();
			// On a write error nothing reaches the database, so the previously stored blob stays.
			return;
		} finally {
			IoUtils.closeQuietly(writer);
		}

		// Replaces whatever blob was stored before.
		SubscriptionDBManager.writeSubscriptionInfo(appContext,bytes.toByteArray());
	}
	
	@Override
	public void handleResponse(CldRequestWriter cldRequestWriter) throws QueryException {

		Map<String, Object> request = new HashMap<String, Object>();
		request.put(CldCodec.activityType, "subInfo");
		// Both values are sent as decimal strings of the inherited getters.
		request.put("lat", String.valueOf(getReadTimeout()));
		request.put("lon", String.valueOf(getConnectTimeout()));
		cldRequestWriter.appendRecord(request);
	}
	
	@Override
	public String getTag() {
		return "SUB_INFO";
	}

	@SuppressWarnings("unchecked")
	@Override
	public Void parseResponse(CldResponse response) throws QueryException {
		// Only the first record of the response is used.
		ActivityResult result = response.getRecord(0);
		
		if (result == null) {
			// A response with no record fails with code 5, and nothing is stored.
			throw new RemoteQueryException(5);
		}
		else if (result.getTag() == null) {
			String errMsg;
			if (result.getResults() != null && result.getResults().size() > 0)
				errMsg = CldCodec.resultsFollow;
			else
				errMsg = CldCodec.noResults;
		}
		
		List<Map<String,Object>> services= result.getResults();
		SubscriptionManager sm = SubscriptionManager.getInstance(appContext);
		for (int i = 0; i < services.size(); i++) {
			Map<String, Object> service = services.get(i);
			String serviceName = (String)service.get("serviceName");
			if (serviceName==null || serviceName.length()==0)
				continue;		// entries without a service name are skipped
			Object value;
			List<Map<String, String>> vendors = (List<Map<String, String>>)service.get("vendor");
			// A service with no vendors is skipped and its slot is left untouched.
			int count = vendors.size();
			if (count == 0) {
				continue;
			}
			else if (count == 1) {
				// A single vendor is stored as a plain String; an empty or "$N/A$" id skips the
				// service.
				value = vendors.get(0).get("id");
				if (value == null || ((String)value).length() <= 0 || "$N/A$".equals(value))
					continue;
			}
			else {
				// Several vendors become a filtered list; for example, ids "A", "$N/A$" and ""
				// give ["A"], and a list that ends up empty is still stored.
				List<String> list = new ArrayList<String>(count);
				for (int k = 0; k < count; k++) {
					String id = vendors.get(k).get("id");
					if (id != null && id.length() > 0 && !"$N/A$".equals(id)) {
						list.add(id);
					}
				}
				value = list;
			}
			
			// Both traffic services feed slot 2, and any service name not listed here is ignored.
			if ("Photo Navigation".equals(serviceName)) {
				sm.setSubscriptionInfo(6, value);
			}
			else if ("Traffic: US".equals(serviceName)) {
				sm.setSubscriptionInfo(2, value);
			}
			else if ("Traffic: Europe".equals(serviceName)) {
				sm.setSubscriptionInfo(2, value);
			}
			else if ("Fuel Prices: U.S.".equals(serviceName)) {
				sm.setSubscriptionInfo(4, value);
			}
			else if ("Flight Status".equals(serviceName)) {
				sm.setSubscriptionInfo(7, value);
			}
			else if ("Local Search".equals(serviceName)) {
				sm.setSubscriptionInfo(5, value);
			}
			else if ("Weather".equals(serviceName)) {
				sm.setSubscriptionInfo(3, value);
			}
		}

		// The blob is built from all of SubscriptionManager's valid subscriptions, not only those
		// in this response.
		writeThirdPartyProviders(sm);
		return null;
	}

}
