/*
 * Holds the identifying details of one transaction (keys, client and account identifiers, a count,
 * a unit id, product details, locale and timestamp) in public fields and moves them across a
 * Parcel. writeToParcel writes the eleven fields in a fixed order and CREATOR reads them back in
 * that same order, so the two must change together.
 */
package com.garmin.android.framework.garminonline.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Transaction data that can be written to and read from a Parcel.
 */
public class TransactionInfo {

	public TransactionInfo() {
	}

	public String transactionKey;
	public String clientVersion;
	public String clientTypeId;
	public String garminId;
	public String accountId;
	public int transactionCount;
	/**
	 * Starts at UNSET (-1) so that an id never assigned can be told apart from a real one.
	 */
	public long unitId = UNSET;
	public String productName;
	public String productVersion;
	public String locale;
	public long timestamp;

	public static final long UNSET = -1L;

	public static final Parcelable.Creator<TransactionInfo> CREATOR = new Parcelable.Creator<TransactionInfo>() {

		@Override
		public TransactionInfo[] newArray(int size) {
			return new TransactionInfo[size];
		}

		@Override
		public TransactionInfo createFromParcel(Parcel in) {
			// Reads must follow writeToParcel's order exactly; adding or moving a field on one
			// side only would shift every later value.
			TransactionInfo info = new TransactionInfo();
			info.transactionKey = in.readString();
			info.clientVersion = in.readString();
			info.clientTypeId = in.readString();
			info.garminId = in.readString();
			info.accountId = in.readString();
			info.transactionCount = in.readInt();
			info.unitId = in.readLong();
			info.productName = in.readString();
			info.productVersion = in.readString();
			info.locale = in.readString();
			info.timestamp = in.readLong();
			return info;
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(transactionKey);
		dest.writeString(clientVersion);
		dest.writeString(clientTypeId);
		dest.writeString(garminId);
		dest.writeString(accountId);
		dest.writeInt(transactionCount);
		dest.writeLong(unitId);
		dest.writeString(productName);
		dest.writeString(productVersion);
		dest.writeString(locale);
		dest.writeLong(timestamp);
	}

	/**
	 * A null argument throws NullPointerException.
	 */
	public TransactionInfo(TransactionInfo info) {
		this.transactionKey = info.transactionKey;
		this.clientVersion = info.clientVersion;
		this.clientTypeId = info.clientTypeId;
		this.garminId = info.garminId;
		this.accountId = info.accountId;
		this.transactionCount = info.transactionCount;
		this.unitId = info.unitId;
		this.productName = info.productName;
		this.productVersion = info.productVersion;
		this.locale = info.locale;
		this.timestamp = info.timestamp;
	}
}
