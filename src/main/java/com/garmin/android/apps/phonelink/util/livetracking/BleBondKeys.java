/*
 * Holds a device address with three optional byte arrays (a long term key, an encrypted
 * diversifier and a random number) and carries them between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel handle the fields in one fixed order: address, long
 * term key, diversifier, random number. clone and the four-argument constructor pass the array
 * references through unchanged, and toString prints each array with formatBytes.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.os.Parcel;
import android.os.Parcelable;

public class BleBondKeys implements Parcelable, Cloneable
{
	private String address = null;
	private byte[] longTermKey = null;
	private byte[] encryptedDiversifier = null;
	private byte[] randomNumber = null;
	
	public BleBondKeys(String address)
	{
		setAddress(address);
	}
	
	/**
	 * Renders bytes as uppercase hex pairs, each followed by a space, inside brackets. Null or
	 * zero-length input gives "[None]". For {0x1F, (byte)0xA0} the result is "[ 1F A0 ]".
	 */
	public static String formatBytes(byte[] bytes)
	{

		String result = null;
		
		if ((bytes != null) && (bytes.length > 0))
		{
			StringBuffer temp = new StringBuffer();
			
			final char hexChars[] = {
									 '0','1','2','3',
									 '4','5','6','7',
									 '8','9','A','B',
									 'C','D','E','F'
									};
			
			temp.append("[ ");
			for (int index = 0; index < bytes.length; index += 1)
			{
				int letterIndex = bytes[index] & 0xF;
				// Masking with 0xF0 before shifting keeps the index in 0..15 for negative bytes.
				// (byte)0xA0 is -96, but -96 & 0xF0 is 160, and 160 >> 4 is 10, which selects 'A'.
				int numberIndex = bytes[index] & 0xF0;
				
				numberIndex = numberIndex >> 4;
				
				temp.append(hexChars[numberIndex]);
				temp.append(hexChars[letterIndex]);
				temp.append(" ");
			}
			temp.append("]");
			result = temp.toString();
		}
		else
		{
			result = "[None]";
		}
		
		return result;
	}
	
	
	/**
	 * Zero declares that the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	public String getAddress()
	{
		return address;
	}
	
	public byte[] getRandomNumber()
	{
		return randomNumber;
	}
	
	public byte[] getLongTermKey() 
	{
		return longTermKey;
	}
	
	public byte[] getEncryptedDiversifier()
	{
		return encryptedDiversifier;
	}
	
	/**
	 * True when at least one of the three arrays is set. Only null is checked, so a zero-length
	 * array still counts.
	 */
	public boolean hasKeys()
	{
		final boolean hasLtk  = (getLongTermKey() != null);
		final boolean hasEdiv = (getEncryptedDiversifier() != null);
		final boolean hasRand = (getRandomNumber() != null);
		
		return (hasLtk || hasEdiv || hasRand);
	}

	public void setEncryptedDiversifier(byte[] encryptedDiversifier)
	{
		this.encryptedDiversifier = encryptedDiversifier;
	}

	public void setLongTermKey(byte[] longTermKey)
	{
		this.longTermKey = longTermKey;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}
	
	public void setRandomNumber(byte[] randomNumber)
	{
		this.randomNumber = randomNumber;
	}
	
	@Override
	public String toString() 
	{
		StringBuilder builder = new StringBuilder(address);
		
		builder
		  .append("\n   ltk ").append(formatBytes(longTermKey))
		  .append("\n   ediv").append(formatBytes(encryptedDiversifier))
		  .append("\n   rand").append(formatBytes(randomNumber));
		
		return builder.toString();
	}

	public static final Creator<BleBondKeys> CREATOR = new Creator<BleBondKeys>()
	{
		@Override
		public BleBondKeys createFromParcel(Parcel source)
		{
			// Reads must follow writeToParcel's order. createByteArray returns null for an array
			// written as null.
			final String address = source.readString();
			final byte[] longTermKey = source.createByteArray();
			final byte[] encryptedDiversifier = source.createByteArray();
			final byte[] randomNumber = source.createByteArray();
			
			return (new BleBondKeys(address, longTermKey, encryptedDiversifier, randomNumber));
		}

		@Override
		public BleBondKeys[] newArray(int size)
		{
			return new BleBondKeys[size];
		}
	};
	
	
	
	/**
	 * The copy refers to the same three arrays as the original, so a change to an array's elements
	 * through one object shows through the other.
	 */
	@Override
	public BleBondKeys clone()
	{
		return new BleBondKeys(getAddress(), getLongTermKey(), getEncryptedDiversifier(), getRandomNumber());
	}

	public BleBondKeys(String address, byte[] longTermKey, byte[] encryptedDiversifier, byte[] randomNumber) 
	{
		setAddress(address);
		setLongTermKey(longTermKey);
		setEncryptedDiversifier(encryptedDiversifier);
		setRandomNumber(randomNumber);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// A new field needs a write here and a matching read in createFromParcel at the same
		// position.
		dest.writeString(getAddress());
		dest.writeByteArray(getLongTermKey());
		dest.writeByteArray(getEncryptedDiversifier());
		dest.writeByteArray(getRandomNumber());
	}
}
