/*
 * Works out which country the phone's mobile network belongs to and labels how that was found. For
 * CDMA phones it reads the home operator's numeric code from a system property through reflection
 * and maps its first three digits with MccTable. For GSM phones it compares the network and SIM
 * country ISO codes to choose between a home and a roaming result. Other phone types, and the
 * caught CDMA failures, give null.
 */
package com.garmin.android.apps.phonelink.util.mcc;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CountryInfoDetector {
    public static CountryInformation getCountryInformation(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        CountryInformation result = null;
        // A type that is neither CDMA nor GSM skips both branches and returns null.
        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA)
        {
            // CDMA case: the home operator's MCC is read from a system property.
            try {
                final Class<?> systemPropertyClass = Class.forName("android.os.SystemProperties");
                Method methodGet = systemPropertyClass.getMethod("get", new Class[] { String.class });
                Object objProp = methodGet.invoke(systemPropertyClass, "ro.cdma.home.operator.numeric");
                // The first three characters are taken as the MCC: "310004" gives 310, which
                // MccTable maps to "us". A value shorter than three characters throws
                // StringIndexOutOfBoundsException, caught below, leaving result null.
                int mcc = Integer.parseInt(((String) objProp).substring(0, 3));
                result = new CountryInformation(MccTable.getCountryIso(mcc), CountryInformation.Type.CDMA);
            } catch (ClassNotFoundException e) {
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            } catch (StringIndexOutOfBoundsException e) {
            }
        } else if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)
        {
            // GSM case: compare the network and SIM country ISO codes.
            final String networkCountryIso = tm.getNetworkCountryIso();
            final String simCountryIso = tm.getSimCountryIso();
            // Uses the network ISO because the SIM ISO is empty in this branch.
            if (TextUtils.isEmpty(simCountryIso) && !TextUtils.isEmpty(networkCountryIso)) {
                result = new CountryInformation(networkCountryIso, CountryInformation.Type.GSM_NO_ROAMING);
            } else if (!TextUtils.isEmpty(simCountryIso) && !TextUtils.isEmpty(networkCountryIso)) {
                // SIM "de" with network "fr" takes the roaming branch and reports "fr".
                if (networkCountryIso.equals(simCountryIso)) {
                    /* Device is in home country */
                    result = new CountryInformation(simCountryIso, CountryInformation.Type.GSM_NO_ROAMING);
                } else {
                    result = new CountryInformation(networkCountryIso, CountryInformation.Type.GSM_ON_ROAMING);
                }
            } else {
                // Reached when the network ISO is null or empty; the result still carries that
                // value, typed as roaming.
                result = new CountryInformation(networkCountryIso, CountryInformation.Type.GSM_ON_ROAMING);
            }
        }
        return result;
    }
}
