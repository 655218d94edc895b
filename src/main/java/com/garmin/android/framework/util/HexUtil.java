package com.garmin.android.framework.util;

import java.nio.ByteBuffer;
import java.util.Formatter;

/**
 * Utility class for translating from hex values to integral datatypes.
 * This class uses the syntax 'ex(n)' to describe the n-th hex character of a byte.
 */
public class HexUtil {

	/**
	 * Translates a hex string to a byte array, will be respectively half the length
	 *	of the original string.  A valid hex string will only contain 0-F values.
	 * 	The string must not start with 0x
	 * @param hexStr value to translate
	 * @return array of bytes
	 */
	public static byte[] hexToBytes(String hexStr) {
		// Odd length is rejected; any non-hex character, including an "0x" prefix, makes parseByte
		// throw. Empty input gives an empty array.
		if (hexStr.length() % 2 != 0) {
			throw new RuntimeException("Unacceptable string: " + hexStr);
		}
		ByteBuffer buf = ByteBuffer.allocate(hexStr.length() / 2);
		// Each pair forms one byte: "a5" gives 0xA0 | 0x05 = 0xA5, stored as -91.
		for (int i=0; i < hexStr.length() / 2; i++) {
			// convert ex(0) => byte 1
			byte b1 = (byte) (Byte.parseByte(hexStr.substring(i*2, i*2+1), 16) << 4);
			// convert ex(1) => byte 2 and OR with first
			byte b2 = (byte)(Byte.parseByte(hexStr.substring(i*2+1, i*2+2), 16) | b1);
			// put b2 in the buffer
			buf.put(b2);
		}
		return buf.array();
	}

	/**
	 * Translates a bytes to a hex string.
	 * @param bytes
	 * @return hex string
	 */
	public static String bytesToHex(byte[] bytes){
		Formatter formatter = new Formatter();
		for (int i = 0; i < bytes.length; i++) {
			// Negative bytes print unsigned and lowercase, so -91 becomes "a5".
			formatter.format("%02x", bytes[i]);
		}
		return formatter.toString();
	}

}
