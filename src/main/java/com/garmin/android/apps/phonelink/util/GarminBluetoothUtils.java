/*
 * Static helpers around the default Bluetooth adapter: checking that it exists and is on, listing
 * bonded devices by address, and removing a bond. isDeviceInBondedMap builds on
 * getBondedDeviceMap, which filters the bonded set through isEligibleDevice. removeBondByAddress
 * finds the bonded device with a given address and passes it to removeBond, which calls a
 * removeBond method found by reflection. Failures are caught, and the methods fall back to null,
 * false or doing nothing.
 */
package com.garmin.android.apps.phonelink.util;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.garmin.android.apps.phonelink.util.livetracking.BleBondKeys;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GarminBluetoothUtils {
    private static final String LOG_TAG = "GarminBluetoothUtils";

    /**
     * Returns null when context is null, no adapter exists, nothing is bonded or any Throwable is
     * thrown. Otherwise it returns a map keyed by address, whose values carry only that address.
     * isEligibleDevice returns false for every device, so the returned map has no entries.
     */
    public static Map<String, BleBondKeys> getBondedDeviceMap(Context context) {
        Map<String, BleBondKeys> bleMap = null;
        if (context != null) {
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                    if (bondedDevices != null && !bondedDevices.isEmpty()) {
                        bleMap = new HashMap<>();
                        for (BluetoothDevice device : bondedDevices) {
                            if (isEligibleDevice(device, context)) {
                                bleMap.put(device.getAddress(), new BleBondKeys(device.getAddress(), null, null, null));
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                new StringBuilder().append("Handled ").append(t.getMessage());
            }
        }
        return bleMap;
    }

    public static boolean isBluetoothEnabled() {
        // Short-circuits, so isEnabled is called only when an adapter exists.
        return isBluetoothAvailable() && BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public static boolean isBluetoothAvailable() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * Builds a fresh bonded map on each call; gives false for null arguments or when no map is
     * built.
     */
    public static boolean isDeviceInBondedMap(BluetoothDevice device, Context context) {
        if (!(device == null || context == null)) {
            Map<String, BleBondKeys> bleMap = getBondedDeviceMap(context);
            if (bleMap != null) {
                return bleMap.containsKey(device.getAddress());
            }
        }
        return false;
    }

    /**
     * Gives ADAPTER_NULL when no adapter exists, and null otherwise.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static BluetoothLowEnergyNotSupportedReasonEnum getLowEnergyNotSupportedReason(Context context) {
        if (!isBluetoothAvailable()) {
            return BluetoothLowEnergyNotSupportedReasonEnum.ADAPTER_NULL;
        } else {
            return null;
        }
    }

    /**
     * Invokes the public no-argument removeBond method looked up on the device's runtime class.
     * Any exception from the lookup or the call is caught, and the method returns normally.
     */
    public static void removeBond(BluetoothDevice device) {
        if (device != null) {
            try {
                device.getClass().getMethod("removeBond").invoke(device);
                new StringBuilder().append("Successfully removed device bond via reflection: ").append(device.toString());
            } catch (Exception e) {
                String message = e.getMessage();
            }
        }
    }

    /**
     * Does nothing for an empty address or a missing adapter. Otherwise it scans the bonded set
     * for the first device whose address equals the argument exactly, case-sensitive, and removes
     * its bond.
     */
    public static void removeBondByAddress(String address) {
        if (!(TextUtils.isEmpty(address) || BluetoothAdapter.getDefaultAdapter() == null)) {
            BluetoothDevice device = null;
            Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            if (!(bondedDevices == null || bondedDevices.isEmpty())) {
                Iterator<BluetoothDevice> it = bondedDevices.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    BluetoothDevice currentDevice = it.next();
                    if (!TextUtils.isEmpty(currentDevice.getAddress()) && currentDevice.getAddress().equals(address)) {
                        device = currentDevice;
                        break;
                    }
                }
            }
            if (device != null) {
                removeBond(device);
            }
        }
    }

    public static boolean isEligibleDevice(BluetoothDevice device, Context context) {
        return false;
    }

    public enum BluetoothLowEnergyNotSupportedReasonEnum {
        ADAPTER_NULL,
        ANDROID_API_LEVEL_TOO_LOW,
        SYSTEM_FEATURE_NULL
    }
}
