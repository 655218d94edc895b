/*
 * Saves the smart-notification category choices listed in a request body. Each body line is
 * URL-decoded as ISO-8859-1. A line holding both the supported-category and requested-category
 * keys contributes "<supported>-<requested>"; for example, values A and B give "A-B". Lines
 * missing either key are skipped, and repeats collapse in the set. The collected set goes to
 * SmartNotificationManager.saveSupportedCategories.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.access.bt.smartnotifications.SmartNotificationManager;
import com.garmin.android.apps.phonelink.util.AppConstants;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This handler will be used to sync the smart notifications preferences e.g what categories to display.
 * 
 */
public class SmartNotificationSyncHandler implements RequestHandler2 {
	
    public static final String STATUS_OK = "OK";
    public static final String ERR_MISSING_CONTENT = "Missing POST content";
    
    @Override
    public InputStream handle(Context ctx, HttpRequest request) throws Exception {
		String post = request.getBody();
		String statusMsg;
		// Stays 400 unless the categories are saved; a null body keeps it and returns the
		// missing-content message.
		int statusCode = 400;
		
		Set<String> supportedCategories = new HashSet<String>();
        
        if (post != null) {
			
			BufferedReader reader = new BufferedReader(new StringReader(post));			
			
			try {
				String line = reader.readLine();
	            while (line != null) {

                    Map<String, String> keyValueMap = HttpRequest.parseQueryString(line, "ISO-8859-1");
                     
                    String phoneCategory = keyValueMap.get(AppConstants.NOTIFICATION_MESSAGE_REQUESTED_KEY);
                    String limitsParam = keyValueMap.get(AppConstants.NOTIFICATION_SUPPORTED_CATEGORY_KEY);
                    
                	if(limitsParam != null && phoneCategory != null) {
                		
                		String category = limitsParam + "-" + phoneCategory;
                		
                		supportedCategories.add(category);                		
                	} 
                	line = reader.readLine();
                }
				
				// Called with the whole set even when it is empty; if saving throws, the exception
				// leaves handle without a reply being built here.
				SmartNotificationManager.saveSupportedCategories(ctx, supportedCategories);
				
                statusMsg = STATUS_OK;
                statusCode = 200;
			} finally {
				reader.close();
			}
		} else {			
			statusMsg = ERR_MISSING_CONTENT;
		}
		
		return new ByteArrayInputStream(ResponseBuilder.buildResponse(statusCode, statusMsg).getBytes());
	}
}
