/*
 * Sends every favorite location flagged as a pending route to the SPP client as one
 * NewRouteRequest. It then clears their pending flag and broadcasts ACTION_ROUTES_SENT.
 * sendRoutesToDevice ignores its device argument and delegates to sendRoutes.
 */
package com.garmin.android.apps.phonelink.access.bt.client;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.bt.client.requests.NewRouteRequest;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;

import java.util.List;

public class RouteSender {
    private static final String tag = "b"; 
    /**
     * Broadcast action sent after pending routes are passed to the client and cleared.
     */
    public static final String ACTION_ROUTES_SENT = "com.garmin.android.apps.phonelink.private.EVENT_ROUTES_SENT";
  
    public static void sendRoutesToDevice(SppClient client, Context service, BluetoothDevice device) throws Exception {
        sendRoutes(client, service);
    }
    
    public static void sendRoutes(SppClient client, Context service) throws Exception {

        PhoneLinkApp serviceHelper = PhoneLinkApp.getInstance();
        FavoriteLocationTable table = (FavoriteLocationTable)serviceHelper.getDatabase().getTable(FavoriteLocation.class);

        // An empty result makes the call a no-op, with no request and no broadcast.
        List<FavoriteLocation> routeLocationList = table.findByPendingRoute(true);
        
        if(routeLocationList.size() > 0){
            final NewRouteRequest request = new NewRouteRequest();
            for(FavoriteLocation favoriteLocation: routeLocationList){
                // Locations go into the request in the order the query returns them.
                request.addLocation(favoriteLocation);
            }
            client.send(request);
            // Clearing follows send, so an exception from send propagates first and the locations
            // stay pending.
            table.clearPendingRoutes(routeLocationList);
            
            final Intent intent = new Intent(RouteSender.ACTION_ROUTES_SENT);
            service.sendBroadcast(intent);
        }
    }
}
