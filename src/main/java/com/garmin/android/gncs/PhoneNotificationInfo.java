/*
 * Adds a phone lookup key to the notification info. The key is built from a number, carried
 * through parcels, and split by containsPhoneNumber to match contact data.
 */
package com.garmin.android.gncs;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garmin.android.framework.util.inject.Injector;

public class PhoneNotificationInfo extends GNCSNotificationInfo {
    /**
     * The parcel creator rebuilds instances through the Parcel constructor below.
     */
    public static final Parcelable.Creator<PhoneNotificationInfo> CREATOR = new Parcelable.Creator<PhoneNotificationInfo>() {
        @Override
        public PhoneNotificationInfo createFromParcel(Parcel in) {
            return new PhoneNotificationInfo(in);
        }

        @Override
        public PhoneNotificationInfo[] newArray(int size) {
            return new PhoneNotificationInfo[size];
        }
    };
    /**
     * Stays at its initial value when built from an empty number or with the no-argument
     * constructor.
     */
    private String phoneLookupKey = "";

    public String getLookupKey() {
        return this.phoneLookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.phoneLookupKey = lookupKey;
    }

    /**
     * For "+1 555 123 4567" the stripped number "+15551234567" is longer than five characters, so
     * its last five, "34567", are joined by "@%Z" to the stripped looked-up number.
     */
    public PhoneNotificationInfo(Context context, String phoneNr) {
        if (!TextUtils.isEmpty(phoneNr)) {
            String minusCountry = Injector.getSingleton(ActionUtils.class).lookupPhoneKey(context, phoneNr);
            String phoneNrWhitespaceless = phoneNr.replaceAll("\\s+", "");
            if (!TextUtils.isEmpty(minusCountry)) {
                minusCountry = minusCountry.replaceAll("\\s+", "");
            }
            // last five digits (or the whole number) and the looked-up number, joined by "@%Z"
            this.phoneLookupKey = (phoneNrWhitespaceless.length() > 5 ? (String) phoneNrWhitespaceless.subSequence(phoneNrWhitespaceless.length() - 5, phoneNrWhitespaceless.length()) : phoneNrWhitespaceless) + "@%Z" + minusCountry;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the parent's fields; the Parcel constructor reads them back in the same
        // order.
        out.writeString(this.phoneLookupKey);
    }

    public PhoneNotificationInfo() {
    }

    public PhoneNotificationInfo(Parcel in) {
        super(in);
        this.phoneLookupKey = in.readString();
    }
}
