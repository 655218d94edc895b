/*
 * Starts, stops or restarts the wrapper service as the Bluetooth adapter changes power state, and
 * on bond changes tries a device connection. Adapter changes matter only when the
 * start-with-Bluetooth preference is set. OFF reached from ON or TURNING_OFF stops a running
 * service. ON reached from OFF or TURNING_ON starts it, given the 60000 ms uptime threshold and
 * email consent. A bond change schedules a check one second later that asks a running, unconnected
 * service to connect to the device.
 */
package com.garmin.android.apps.phonelink.access.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;

public class BluetoothStateReceiver extends BroadcastReceiver {
    private static final String tag = "BluetoothStateReceiver";
    private static final Integer startDelayMs = 60000;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Same gate as the ACL receiver: returns unless "eula.shown" is true.
        final boolean eulaAccepted = defaultPreferences.getBoolean("eula.shown", false);
        if (!eulaAccepted) {
            return;
        }
        final String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // Missing extras read as Integer.MIN_VALUE, which matches no adapter state, so such a
            // broadcast falls through the switch.
            final int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
            final int oldState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, Integer.MIN_VALUE);
            
            if (PreferenceHelper.isStartWithBluetooth(context)){
                switch (newState) {
                case BluetoothAdapter.STATE_OFF:
                    // Only a change from an on state counts; STATE_OFF after STATE_TURNING_ON
                    // leaves the service as it is.
                    if (oldState == BluetoothAdapter.STATE_ON || oldState == BluetoothAdapter.STATE_TURNING_OFF){
                        if ( BluetoothWrapperService.isRunning() ){
                            BluetoothWrapperService.stop(context);
                        }
                    }
                    break;
                case BluetoothAdapter.STATE_ON:
                    // Fresh power-on path: a start needs the service stopped, uptime over 60000 ms
                    // and consent.
                    if ( oldState == BluetoothAdapter.STATE_OFF || oldState == BluetoothAdapter.STATE_TURNING_ON){
                        if ( !BluetoothWrapperService.isRunning()  && SystemClock.elapsedRealtime() > startDelayMs ){
                            if( PreferenceHelper.isEmailConsentGiven(context)) {
                                BluetoothWrapperService.start(context);
                            }
                        }
                    }
                    
                    // A repeated ON broadcast restarts the service. The stop is skipped in the
                    // first 60000 ms of uptime, but start still runs whenever consent is given.
                    if ( BluetoothAdapter.STATE_ON == oldState ){
                    	//previous state was BT on: restart the service
                        if ( PreferenceHelper.isEmailConsentGiven(context)) { 
                        	//only start the service once the user has given consent
	                    	if ( BluetoothWrapperService.isRunning() && SystemClock.elapsedRealtime() > startDelayMs ){
	                                BluetoothWrapperService.stop(context);
	                        }
                    	
                        	BluetoothWrapperService.start(context);
                        }
                    }
                    break;

                }
            }
        }else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A missing bond state reads as -1, which never equals BOND_BONDED, so the delayed
            // check then does nothing.
            final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
            // Check the service state again after a short delay.
            Handler delay = new Handler(Looper.getMainLooper());
            // The handler uses the main looper, so run executes on the main thread after 1000 ms.
            // It reads the service state at that moment, not at broadcast time, using the captured
            // device and bondState.
            delay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (BluetoothWrapperService.isRunning() && !BluetoothWrapperService.isConnected()  
                            && bondState == BluetoothDevice.BOND_BONDED ){
                        // Same handoff as the ACL path: the device is recorded on the application
                        // singleton before connectDevice.
                        PhoneLinkApp.getInstance().setConnectedDevice(device);
                        BluetoothWrapperService.getInstance().connectDevice(device);
                    }
                }}, 1000);
        }
    }
}
