/*
 * On boot completion, shows a route notification if a flag asks for it. It then starts the wrapper
 * service and a toast activity when four conditions hold: the adapter is already on, the
 * start-with-Bluetooth preference is set, the service is not running, and email consent is given.
 * Unlike the other receivers, it applies neither the "eula.shown" check nor the uptime threshold.
 */
package com.garmin.android.apps.phonelink.access.bt;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.activities.SimpleToastActivity;
import com.garmin.android.apps.phonelink.activities.gpx.Gpx;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;

/*
 * Broadcast receiver to activate access service on system boot.
 */
public class BootCompleteReceiver extends BroadcastReceiver {
    private String tag = BootCompleteReceiver.class.getSimpleName();

    /**
     * Starts SimpleToastActivity and returns its intent. NEW_TASK is required when
     * starting from a non-Activity context. NO_HISTORY and EXCLUDE_FROM_RECENTS keep it out of the
     * back stack and recents.
     */
    public static Intent startToastActivity(Context context){
        
        Intent intent = new Intent(context,  SimpleToastActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
        return intent;
    }	

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            // The route notification does not depend on Bluetooth and is shown even when the
            // service will not start.
            if (Gpx.isShowNotificationAfterRestart(context)) { 
                Gpx.showRouteNotification(context); 
            }
            
            
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // The adapter state is read directly; only STATE_ON counts, so an adapter still
            // TURNING_ON at boot skips the start.
            final int newState = adapter.getState();
            final boolean sEnabled = (newState == BluetoothAdapter.STATE_ON);
            if ( sEnabled && PreferenceHelper.isStartWithBluetooth(context)){
                
                final boolean startService = !BluetoothWrapperService.isRunning()  ;
                if (startService  && PreferenceHelper.isEmailConsentGiven(context)) {
                	BluetoothWrapperService.start(context);
                    // The toast activity is launched only together with a service start made here.
                    startToastActivity(context);
                }
            }
        }
    }
}
