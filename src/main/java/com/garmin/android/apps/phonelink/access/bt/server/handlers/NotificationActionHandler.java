/*
 * Carries out notification actions sent in a request body. Each line is URL-decoded as UTF-8;
 * "uid" lines collect notification ids and an "action" line picks positive (2) or negative (1).
 * performActions validates the input and, for each uid in order, calls dispatchAction.
 * dispatchAction builds an ANCSPerformNotificationActionRequest and hands it to the injected
 * ANCSMessageManager singleton. handle maps the result to 200 for a known action, 405 for an
 * unknown one, and 400 for a missing body or bad input.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.ancs.ANCSMessageBase;
import com.garmin.android.ancs.ANCSMessageManager;
import com.garmin.android.ancs.ANCSPerformNotificationActionRequest;
import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.framework.util.inject.Injector;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotificationActionHandler implements RequestHandler2 {
    public static final String TAG = "s";

    private static final String STATUS_OK = "OK";
    private static final String ERR_BAD_REQUEST = "Error Bad Request ";
    private static final String ERR_NO_CONTENT = "No POST content found ";
    
    private static final String ERR_INVALID_ACTION = " Invalid action received !";
    private static final String ERR_INVALID_IDS = " Invalid id's receveived !";
    
    private static final int ACTION_POSITIVE = 2;
    private static final int ACTION_NEGATIVE = 1;
    
    /**
     * 
     * @param uids list of ancs notification uids
     * @param actionStr action to be performed: 2 for the positive, 1 for the negative action.
     *          
     * @param ctx application context
     * @return false if the action is not supported
     */
    private boolean performActions(List<String> uids, String actionStr, Context ctx) 
            throws IllegalArgumentException {
        
        // TextUtils.isEmpty treats null as empty, so a body with no action line fails here.
        if (TextUtils.isEmpty(actionStr)) {
            throw new IllegalArgumentException(ERR_INVALID_ACTION);
        }
        
        if (uids.isEmpty()) {
            throw new IllegalArgumentException(ERR_INVALID_IDS);
        }
        
        // A non-numeric action makes Integer.valueOf throw NumberFormatException, a subclass of
        // IllegalArgumentException, so handle reports it through its first catch with the message
        // attached.
        switch (Integer.valueOf(actionStr)) {
        case ACTION_POSITIVE:        {
            for(String uidStr : uids) {   
                // A bad uid throws in the middle of the loop, after the uids before it have
                // already been dispatched.
                long uid = Long.valueOf(uidStr);
                dispatchAction(ctx, uid, ANCSMessageBase.ActionID.Positive);
            }
            return true;
        }
        case ACTION_NEGATIVE:        {
            for(String uidStr : uids) {   
                long uid = Long.valueOf(uidStr);
                dispatchAction(ctx, uid, ANCSMessageBase.ActionID.Negative);
            }
            return true;
        }
        // Example: action=3 returns false and handle replies 405.
        default:
            return false;
        }
        
    }
    
    /**
     * 
     * @param notificationUID 64 bit integer. id of the notification.
     * @param action given action to be performed.
     */
    private void dispatchAction(Context ctx, long notificationUID, ANCSMessageBase.ActionID action) {
        ANCSPerformNotificationActionRequest request;

        request = new ANCSPerformNotificationActionRequest(notificationUID, action);

        ANCSMessageManager messageManager = Injector.getSingleton(ANCSMessageManager.class);
        messageManager.handleMessage(ctx, request.build(), 1024L);
    }
    
    @Override
    public InputStream handle(Context context, HttpRequest request) throws Exception {

        String post = request.getBody();

        String statusMsg = null;
        // Starts at 400 so every path that throws before the status is set replies as a bad
        // request.
        int statusCode = 400;
        
        if (post != null) {

            BufferedReader reader = new BufferedReader(new StringReader(post));            
            List<String> uids = new ArrayList<String>();
            String actionValue = null;
            
            try {
                String line = reader.readLine();
                while (line != null) {
                    new StringBuilder().append(" .handle(): new line : ").append(line);
                    Map<String, String> keyValueMap = HttpRequest.parseQueryString(line, "UTF-8");
                     
                    // Because of the else-if, a line carrying both keys is taken only as a uid;
                    // several uid lines add several ids, and of several action lines the last
                    // wins. Example: "uid=5", "uid=7", "action=2" gives a positive action on ids 5
                    // and 7.
                    if(keyValueMap.containsKey("uid")) {                                                
                        uids.add(keyValueMap.get("uid"));
                    } else if(keyValueMap.containsKey("action")) {
                        actionValue = keyValueMap.get("action");
                    }
                    line = reader.readLine();
                }
                
                statusCode = performActions(uids, actionValue, context) 
                        ? 200 : 405;
                
                statusMsg = STATUS_OK;
                
            } catch (IllegalArgumentException e) {
                statusMsg = ERR_BAD_REQUEST + request.getPath() + ", " + e.getMessage();
                new StringBuilder().append(" handle(): Exception ").append(e.getMessage());
                
            } catch (Exception e) {
                // Any other failure, such as one raised while dispatching, keeps 400 and omits the
                // reason.
                statusMsg = ERR_BAD_REQUEST + request.getPath();
                new StringBuilder().append(" handle(): Exception ").append(e.getMessage());

            } finally {
                reader.close();
            }
        } else {            
            statusMsg = ERR_NO_CONTENT + request.getPath();
        }

        return new ByteArrayInputStream(
                ResponseBuilder.buildResponse(statusCode, statusMsg).getBytes());
    }

}
