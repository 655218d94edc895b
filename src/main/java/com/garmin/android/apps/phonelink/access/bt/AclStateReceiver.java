/*
 * Starts the wrapper service and hands it a device when a Bluetooth link comes up. After the
 * preference gate, any broadcast may start the service. An ACL connect from a bonded device, or an
 * A2DP profile reaching STATE_CONNECTED, records that device on the application singleton. It then
 * asks a running, unconnected service to connect to it.
 */
package com.garmin.android.apps.phonelink.access.bt;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;

import java.util.Set;

public class AclStateReceiver extends BroadcastReceiver{
    private static final String tag = "AclStateReceiver"; 
    /**
     * Uptime threshold in milliseconds, compared with SystemClock.elapsedRealtime(), so no
     * automatic start happens in the first 60 s after boot.
     */
    private static final Integer startDelayMs = 60000;

    @Override
    public void onReceive(Context context, Intent intent) {
        /* Start service on ACL_CONNECT  */
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Nothing runs until the "eula.shown" preference is true; a missing key reads as false.
        final boolean eulaAccepted = defaultPreferences.getBoolean("eula.shown", false);
        if ( !eulaAccepted ){
            return;
        }
        
        // This start is independent of the action, so any broadcast that passes the gate can start
        // the service; at 45000 ms of uptime it is skipped.
        if (PreferenceHelper.isStartWithBluetooth(context) && (!BluetoothWrapperService.isRunning()) 
                && SystemClock.elapsedRealtime() > startDelayMs ) {
        	BluetoothWrapperService.start(context);
        }
                
        final String action = intent.getAction();
        final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)){
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            boolean found = false;
            // found becomes true only if the intent's device equals a bonded device, so an empty
            // bonded set leaves unbonded links ignored.
            if (bondedDevices.size()>0){
                for (BluetoothDevice bondedDevice : bondedDevices){
                    if (bondedDevice.equals(device)){
                        found = true;
                    }
                }
            }
                       
            // Skipped when the service is not running or already connected, so an existing
            // connection is not replaced.
            if (BluetoothWrapperService.isRunning() && !BluetoothWrapperService.isConnected()&& found){
                PhoneLinkApp.getInstance().setConnectedDevice(device);
                BluetoothWrapperService.getInstance().connectDevice(device);
            }

        }else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)){
            // The A2DP path has no bonded check; other states, and a missing extra read as -1, do
            // nothing.
            switch (state) {
            case BluetoothProfile.STATE_CONNECTED:
                if ( BluetoothWrapperService.isRunning() && !BluetoothWrapperService.isConnected()){
                    PhoneLinkApp.getInstance().setConnectedDevice(device);
                    BluetoothWrapperService.getInstance().connectDevice(device);
                }
                break;
            }
        }
    }
}
