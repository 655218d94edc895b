package com.garmin.android.framework.garminonline.query;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class GcsUtil {
    //Friendly Keys
    public static final String SERVER_INFO_KEY = "server_info";
    public static final String SERVER_URL_KEY = "server_url";
    public static final String CLIENT_TYPE_ID_KEY = "client_type_id";
    public static final String REG_URL_KEY = "reg_url";
    public static final String NOTIFY_TIME_KEY = "notify_time";
    public static final String ACCOUNT_ID_KEY = "garmin_id";

    /**
     * This is mutable and is read each time createTransactionInfo runs, so a change only affects
     * TransactionInfos created afterwards. It uses http, and queries with secure set rewrite it to
     * https.
     */
    public static String defaultServerUrl = "http://server.example/OBN/OBNServlet";
    public static final int CLIENT_TYPE = 46;
    public static final String ACTION_SERVICE_INFO_UPDATED = "com.garmin.intent.action.SERVICE_INFO_UPDATED";

    private static final String LOG_TAG = GcsUtil.class.getSimpleName();

    /**
     * Bit flags that combine with OR. For example, FLAG_WIFI | FLAG_ROAMING = 1 | 16 = 17.
     */
    public static final int FLAG_WIFI = 1;
    public static final int FLAG_MOBILE = 1 << 1;
    public static final int FLAG_ETHERNET = 1 << 2;
    public static final int FLAG_VPN = 1 << 3;
    public static final int FLAG_ROAMING = 1 << 4;

    private static final String AUTH_PROVIDER_AUTHORITY = "com.garmin.android.garminonline.auth.internal.authprovider";
    private static final Uri AUTH_PROVIDER_URI = Uri.parse("content://com.garmin.android.garminonline.auth.internal.authprovider");


    /**
     * With a null transactionKey and clientTypeId, AbstractQuery2 sends no txn headers and no
     * clienttypeid header.
     */
    public static TransactionInfo createTransactionInfo() {
        TransactionInfo transactionInfo = new TransactionInfo();
        transactionInfo.transactionKey = null;
        transactionInfo.clientVersion = defaultServerUrl;
        transactionInfo.clientTypeId = null;
        transactionInfo.transactionCount = 0;
        transactionInfo.accountId = null;
        transactionInfo.unitId = -1;
        return transactionInfo;
    }

    /**
     * Creates a properly formatted string based on the given measurement
     *
     * @param measurement the measurement to format
     * @param unit        the unit of the measurement
     * @param decimals    the number of decimals to include in the output
     * @param isImperial  whether the unit is placed before the number
     * @return the properly formatted string
     */
    public static String formatNumber(float measurement, String unit, int decimals, boolean isImperial) {
        // decimals 2 builds "%.02f", which is precision 2 ("02" is read as 2). For example,
        // ("USD$", 23.43) gives "USD$23.43" and (3.44, "miles") gives "3.44miles". String.format
        // uses the default locale, so the decimal separator may be a comma.
        StringBuilder formatString = new StringBuilder(7);

        if(isImperial) {
            // example:
            // formatString == "%s%.02f"
            // return string == "USD$23.43"
            formatString.append("%s").append("%.0").append(decimals).append("f");
            return String.format(formatString.toString(), unit, measurement);
        } else {
            // example:
            // formatString == "%.2f%s"
            // return string == "3.44miles"
            formatString.append("%.0").append(decimals).append("f").append("%s");
            return String.format(formatString.toString(), measurement, unit);
        }
    }
    /**
     * Returns true when the ConnectivityManager is null. It returns false only when the manager
     * exists and the active network is missing or unavailable.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr != null) {
            NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return false;
            }
        }
        return true;
    }

}
