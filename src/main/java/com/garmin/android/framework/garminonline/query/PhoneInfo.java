package com.garmin.android.framework.garminonline.query;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Android specific PhoneInfo class.
 * 
 * <ul>
 * <li>getImei: IMEI uniqueness is enforced by GSM only. Returns the phone identifier.</li>
 * <li>getImsi: IMSI is stored on SIM card unique identifier. It consists of:
 * <ul>
 * <li>MCC - Mobile Country Code, consists from three digits</li>
 * <li>MN - Mobile Network code (MNC), consists from two or three digits</li>
 * <li>MSIN - Mobile Subscriber Identification Number (MSIN)</li>
 * </ul>
 * </li>
 * </ul>
 * 
 */
public class PhoneInfo {
    
    private static final String LOG_TAG = "QueryProperties";
    
    /**
     * Values are cached per process once non-null. A null result is queried again on the next
     * call. The context is only used to reach TelephonyManager.
     */
    private static String imei = null;
    private static String imsi = null;
    private static String phoneNumber = null;
    private static String iccid = null;
    
    /**
     * Get the device's IMEI.
     * 
     * @param context Application context.
     * @return Device's IMEI if available, null otherwise.
     */
    public static final String getImei(final Context context) {
        // A SecurityException from a missing phone-state permission, or a null TelephonyManager,
        // lands in the catch and yields null.
        if (imei == null) {
            try {
                imei = getTelephonyManager(context).getDeviceId();
            }
            catch (Exception e) {
                // IMEI not available
            }
            if (imei == null) {
                return null;
            }
        }
        return imei;
    }
    
    /**
     * Get the device's IMSI.
     * 
     * @param context Application context.
     * @return Device's IMSI if available, null otherwise.
     */
    public static final String getImsi(final Context context) {
        if (imsi == null) {
            try {
                imsi = getTelephonyManager(context).getSubscriberId();
            }
            catch (Exception e) {
                // IMSI not available
            }
            if (imsi == null) {
                return null;
            }
        }
        return imsi;
    }
    
    /**
     * Get the device's phone number.
     * 
     * @param context Application context.
     * @return Device's phone number if available, an empty string if it can not be retrieved.
     */
    public static final String getPhoneNumber(final Context context) {
        // An exception caches "" for the life of the process. A null from getLine1Number stays
        // null and is retried on the next call.
        if (phoneNumber == null) {
            try {
                phoneNumber = getTelephonyManager(context).getLine1Number();
            }
            catch (Exception e) {
                phoneNumber = "";
            }
        }
        return phoneNumber;
    }
    
    /**
     * Get the SIM's iccid.
     * 
     * @param context Application context.
     * @return SIM's iccid if available, null otherwise.
     */
    public static final String getIccid(final Context context) {
        if (iccid == null) {
            try {
                iccid = getTelephonyManager(context).getSimSerialNumber();
            }
            catch (Exception e) {
                // ICCID not available
            }
        }
        return iccid;
    }

    /**
     * getSystemService may return null. The resulting NullPointerException is caught by each
     * caller's catch block.
     */
    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
