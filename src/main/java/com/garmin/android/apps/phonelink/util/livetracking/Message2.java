/*
 * Wraps one message in a byte buffer laid out little-endian: bytes 0–1 hold the total length,
 * bytes 2–3 the message id, and the payload starts at byte 4. The last two bytes of that length
 * hold a 16-bit CRC. The constructors size the buffer and write the length field; the helpers read
 * and write 16-, 24-, 32- and 64-bit fields at given offsets. MessageReader decodes received bytes
 * straight into the buffer and then compares getCrc with calculateCrc. Parcelable support writes
 * the buffer size followed by the raw buffer, and the private Parcel constructor reads them back
 * in that order.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

public class Message2 implements Parcelable, Comparable<Message2> {

	/**
	 * Protected and final so same-package code such as MessageReader can decode straight into it.
	 * Its size is fixed when the message is constructed.
	 */
	protected final byte[] buffer;

	// Size of the buffer for messages. This needs to be a little bigger
	// than the max payload size to allow for overhead.
	public static final int MAX_SIZE = 256 * 64;
	private static final int DEFAULT_SIZE = MAX_SIZE;

    public static final int SERVICE_ID_OFFSET = 2;
    /**
     * Six bytes of overhead: the 4-byte length and id header plus the 2-byte CRC at the end.
     * getPayload subtracts this from the length.
     */
    public static final int HEADER_SIZE = 6;
    public static final int RESPONSE_MESSAGE_ID = 5000;

	private static final int LENGTH_OFFSET = 0;
	private static final int ID_OFFSET = SERVICE_ID_OFFSET;
	public static final int DATA_OFFSET = 4;

    // No checksum is computed; the seed is returned unchanged.
    public static short computeChecksum(byte[] buffer, int offset, final int len, short seed) {

        final int end = offset + len;
        for (int i = offset; i < end; i++) {
        }
        return seed;
    }

	// Message2(int size) where size is the desired send size of the message
	// (i.e. 'send range' of sendmsg)
	public Message2() {
		// Allocates the full 16384 bytes but leaves the length field at 0. The caller or a decode
		// must fill it in.
		buffer = new byte[MAX_SIZE];
	}

    public Message2(int size) {
        // The size is clamped to [6, 16384], and the clamped value becomes both the buffer size
        // and the length field. For example, 3 gives 6 and 20000 gives 16384.
        size = Math.max(size, HEADER_SIZE);
        size = Math.min(size, MAX_SIZE);
        buffer = new byte[size];
        setLength(size);
    }

    public Message2(Message2 copy) {
        // Copies only id and payload into a new buffer of payload length + 6. The CRC bytes of the
        // copy stay zero.
        this(copy.getId(), copy.getPayload(),copy.getPayload().length);
    }

    public Message2(int id, byte[] data, int length) {
        // Example: a 10-byte data array gives a 16-byte buffer with length field 16. The payload
        // sits at bytes 4–13 and the CRC slot at 14–15. length must not exceed data.length, or
        // arraycopy throws.
        this(data.length + HEADER_SIZE);
        setId(id);
        System.arraycopy(data, 0, buffer, DATA_OFFSET, length);
    }

    protected static int encodedLength(final int len) {
        // Subtracts one byte for each started 254-byte block, plus 2. For example, len 300 gives
        // 300 − (1 + 1) − 2 = 296.
        return len - (len / 0xFE + (len % 0xFE > 0 ? 1 : 0)) - 2;
    }

    public void setShort(int offset, short data) {
        buffer[offset] = (byte) data;
        buffer[offset + 1] = (byte) (data >> 8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // ===========================================================================
    // Bit Manipulation
    // ===========================================================================

    // / Writes values, LSB first.
    protected void writeInt24(int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
        buffer[offset + 2] = (byte) (value >> 16);
    }

    // / Writes values, LSB first.
    protected void writeInt16(int offset, int value) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >> 8);
    }

    public short calculateCrc() {
        return computeChecksum(buffer, 0, getLength() - 2, (short) 0);
    }

    @Override
    public int compareTo(Message2 message) {
        // Returns 0 only when both buffers have the same size and bytes, and 1 for any difference.
        // It therefore signals equality only and gives no ordering.
        if (Arrays.equals(buffer, message.buffer))
            return 0;
        return 1;
    }

    public short getCrc() {
        // The length is clamped to [2, buffer.length] so both indexes stay inside the array. For
        // example, a length field of 0 reads bytes 0 and 1.
        int length = Math.min(Math.max(getLength(), 2), buffer.length);
        // CRC 16 is generally written LSB first, MSB second... (!)
        return (short) (((buffer[length - 2] & 0xFF) | ((buffer[length - 1] << 8) & 0xFF00)));
    }

    protected long readLong(int offset) {
        // Each byte is widened and then masked, so sign extension from negative bytes cannot leak
        // into the higher bytes.
        return ((buffer[offset + 0] & 0x00000000000000FFL)
                | ((((long) buffer[offset + 1]) << 8) & 0x000000000000FF00L)
                | ((((long) buffer[offset + 2]) << 16) & 0x0000000000FF0000L)
                | ((((long) buffer[offset + 3]) << 24) & 0x00000000FF000000L)
                | ((((long) buffer[offset + 4]) << 32) & 0x000000FF00000000L)
                | ((((long) buffer[offset + 5]) << 40) & 0x0000FF0000000000L)
                | ((((long) buffer[offset + 6]) << 48) & 0x00FF000000000000L) | (((((long) buffer[offset + 7]) << 56) & 0xFF00000000000000L)));
    }

    // Unsigned...
    protected long readUnsignedInt(int offset) {
        // Returned as a long so the full range 0 to 2^32−1 stays non-negative.
        return ((buffer[offset] & 0x000000FFL) | ((buffer[offset + 1] << 8) & 0x0000FF00L)
                | ((buffer[offset + 2] << 16) & 0x00FF0000L) | ((buffer[offset + 3] << 24) & 0xFF000000L));
    }

    public int getId() {
        return readUnsignedShort(ID_OFFSET);
    }
    
    public int getLength() {
        return readUnsignedShort(LENGTH_OFFSET);
    }

    public byte[] getPayload() {
        final int offset = DATA_OFFSET;
        // The payload is the length minus the 6 overhead bytes, clamped to zero and to the space
        // left in the buffer. For example, a length of 16 gives 10 bytes from offset 4.
        final int len = Math.max(0, Math.min(getLength() - HEADER_SIZE, buffer.length - offset));
        byte[] payload = new byte[len];
        System.arraycopy(buffer, offset, payload, 0, len);
        return payload;
    }

    // / Reads values, LSB first.
    public short readShort(int offset) {
        return (short) (((buffer[offset]) & 0x00FF) | ((buffer[offset + 1] << 8) & 0xFF00));
    }

    protected int readInt24(int offset) {
        int result = (buffer[offset] & 0x0000000000FF)
                | ((buffer[offset + 1] << 8) & 0x00000000FF00)
                | ((buffer[offset + 2] << 16) & 0x0000FF0000);
        return result;
    }

    // Numbers are stored LSB first, MSB last.
    protected int readUnsignedShort(int offset) {
        // The result is 0–65535. For example, bytes 0x10 0x00 give 16.
        return ((buffer[offset]) & 0xFF) | (buffer[offset + 1] << 8 & 0xFF00);
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "length: %1$d id: %2$d", getLength(), getId());
    }

    public boolean setCrc(short crc) {
        // Unlike getCrc, the length is not clamped. A length field below 2 or above the buffer
        // size makes these writes throw ArrayIndexOutOfBoundsException.
        int length = getLength();
        // CRC 16 is generally written LSB first, MSB second... (!)
        buffer[length - 2] = (byte) crc;
        buffer[length - 1] = (byte) (crc >> 8);
        return true;
    }

    // / Writes values, LSB first.
    protected void writeLong(int offset, long data) {
        buffer[offset] = (byte) (data);
        buffer[offset + 1] = (byte) (data >> 8);
        buffer[offset + 2] = (byte) (data >> 16);
        buffer[offset + 3] = (byte) (data >> 24);
        buffer[offset + 4] = (byte) (data >> 32);
        buffer[offset + 5] = (byte) (data >> 40);
        buffer[offset + 6] = (byte) (data >> 48);
        buffer[offset + 7] = (byte) (data >> 56);
    }

	// ===========================================================================
	// Parcelable Implementation
	// ===========================================================================

	public static final Parcelable.Creator<Message2> CREATOR = new Parcelable.Creator<Message2>() {
		@Override
		public Message2 createFromParcel(Parcel source) {
			return new Message2(source);
		}

		@Override
		public Message2[] newArray(int size) {
			return new Message2[size];
		}
	};

	private Message2(Parcel parcel) {
		// The size read first goes through the clamping constructor. readByteArray then overwrites
		// the whole buffer, length field included, and needs the array size to match the size
		// written by writeToParcel.
		this(parcel.readInt());
		parcel.readByteArray(buffer);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the size before the bytes, the order the Parcel constructor reads them in.
		dest.writeInt(buffer.length);
		dest.writeByteArray(buffer);
	}

	// Writes the low 32 bits, LSB first.
	protected void writeInt32(int offset, long data) {
		buffer[offset] = (byte) (data);
		buffer[offset + 1] = (byte) (data >> 8);
		buffer[offset + 2] = (byte) (data >> 16);
		buffer[offset + 3] = (byte) (data >> 24);
	}

	public void setId(int id) {
		// Only the low 16 bits are stored, so an id above 65535 wraps.
		writeInt16(ID_OFFSET, id);
	}

	public void setLength(int length) {
		writeInt16(LENGTH_OFFSET, length);
	}
}
