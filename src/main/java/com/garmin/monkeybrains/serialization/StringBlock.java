/*
 * Packs distinct strings into one block and, from bytes, rebuilds a map from each entry's byte
 * offset to its text. Each entry takes its UTF-8 length plus three bytes. addString and offsetOf
 * rely on that size to give positions that match the keys the byte constructor puts in its map.
 * DataBlock reads that map to fill StringItems.
 */
package com.garmin.monkeybrains.serialization;

import Z0.StringItem;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Wrapper class for a list of packed strings for use in Monkey Brains execution data. 
 */
public class StringBlock extends ArrayList<StringItem> {
	private static final long serialVersionUID = 7158590947509522494L;

	/**
	 * Used to track the size of the packed data
	 */
	private int byteSize;

	/**
	 * Map of byte offset to string value, used during unpacking
	 */
	private HashMap<Integer, String> stringMap;

	/**
	 * Default constructor used for packing data
	 */
	public StringBlock() {}

	/**
	 * Determines the address (offset) of the supplied string in the string block
	 * 
	 * @param stringItem
	 * 		The string for which to find the offset
	 * @return
	 * 		Relative address of the supplied string
	 * @throws UnsupportedEncodingException
	 */
	private int offsetOf(StringItem stringItem) throws UnsupportedEncodingException {
		int offset = 0;
		// Sums entry sizes until a match; e.g. "ab" then "cde" sit at 0 and 5. With no match the
		// loop runs to the end, giving the offset where the string would be appended.
		for (int i = 0; i < this.size(); i++) {
			if (this.get(i).equals(stringItem)) {
				break;
			}
			offset += this.get(i).getString().getBytes("UTF-8").length + 3;
		}
		return offset;
	}

	/**
	 * Adds a string to the string block if not already contained
	 * 
	 * @param stringItem
	 * 		The StringItem to add to the string block.
	 * @return
	 * 		The offset of the added string
	 * @throws UnsupportedEncodingException
	 */
	public int addString(StringItem stringItem) throws UnsupportedEncodingException {
		int stringOffset = offsetOf(stringItem);
		// The offset is set even for a duplicate, which then points at the copy already stored.
		stringItem.setOffset(stringOffset);
		if (!this.contains(stringItem)) {
			this.add(stringItem);
			this.byteSize += stringItem.getString().getBytes("UTF-8").length + 3;
		}
		return stringOffset;
	}

	/**
	 * Gets a map of the strings contained within the string block. Keys are byte offsets of
	 * the string within the block, values are the strings themselves. Used during unpacking.
	 * 
	 * @return
	 * 		Map of string block entries with relative addresses.
	 */
	public HashMap<Integer, String> getStringMap() {
		// Null for a block made by the default constructor, since only the byte constructor
		// creates the map.
		return this.stringMap;
	}

	/**
	 * Generates an output byte stream from the StringBlock
	 * 
	 * @return
	 * 		Byte stream representation of the string block
	 * @throws UnsupportedEncodingException
	 */
	public byte[] toBytes() throws UnsupportedEncodingException {
		ByteBuffer bb = ByteBuffer.allocate(this.byteSize);
		for (int i = 0; i < this.size(); i++) {
			bb.put(this.get(i).toBytes());
		}
		return bb.array();
	}

	/**
	 * Constructor used for unpacking Monkey Brains data. Populates the stringMap from the supplied byte stream.
	 * 
	 * @param data
	 * 		Packed byte stream to use during construction
	 * @throws UnsupportedEncodingException
	 */
	public StringBlock(byte[] data) throws UnsupportedEncodingException {
		this.stringMap = new HashMap<Integer, String>();
		int offset = 0;
		while (offset < data.length) {
			// The two-byte length is read big-endian; the text is length minus one bytes, and the
			// byte after it is left out of the string.
			short length = ByteBuffer.wrap(data, offset, 2).getShort();
			offset += 2;
			byte[] stringData = Arrays.copyOfRange(data, offset, offset + length - 1);
			offset += length;
			// The key is where the length prefix began; e.g. length 3 at offset 0 gives 2 text
			// bytes, moves the offset to 5 and keys the entry 0.
			this.stringMap.put(new Integer(offset - length - 2), new String(stringData, "UTF-8"));
		}
	}
}
