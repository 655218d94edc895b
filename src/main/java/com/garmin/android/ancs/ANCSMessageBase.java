/*
 * Holds a message's byte payload and gives subclasses little-endian readers and writers over it,
 * plus enums that map protocol values to names. To parse, a subclass stores the received array
 * with setPayload and reads fields at fixed or running offsets. To build, it calls allocateBuffer,
 * which takes the length from the subclass's getSize, and then writes fields into that fresh
 * array. Readers and writers index the array directly, so an offset past the end raises
 * IndexOutOfBoundsException, which the parse methods turn into protocol exceptions. Each
 * setPayload or allocateBuffer call replaces the payload rather than extending it.
 */
package com.garmin.android.ancs;

import android.util.SparseArray;

import com.garmin.android.ancs.exception.ANCSInvalidCommandException;
import com.garmin.android.ancs.exception.ANCSInvalidFormatException;
import com.garmin.android.ancs.exception.ANCSInvalidParameterException;

/**
 * ANCS Message Base Class
 *  
 */
public abstract class ANCSMessageBase {
    /**
     * Single-bit masks. FLAG_BIT_2 and FLAG_BIT_2_SECOND share the value 2, and FLAG_BIT_1 and
     * BIT_1_DEFAULT share the value 1.
     */
    public static final int FLAG_BIT_2 = 0b00000010;
    public static final int FLAG_BIT_4 = 0b00000100;
    public static final int FLAG_BIT_8 = 0b00001000;
    public static final int FLAG_BIT_16 = 0b00010000;
    public static final int FLAG_BIT_1 = 0b00000001;
    public static final int FLAG_BIT_2_SECOND = 0b00000010;
    public static final int BIT_1_DEFAULT = 0b00000001;    
    
    /** Payload bytes */
    private byte[] payload;

    protected ANCSMessageBase() {
        // An empty array keeps getLength at 0 and makes any read throw IndexOutOfBoundsException
        // until a payload is set.
        payload = new byte[0];
    }

    protected byte readByte(final int i) throws IndexOutOfBoundsException {
        return payload[i];
    }
    
    protected byte[] readBytes(final int off, final int len) {
        final byte[] data = new byte[len];
        // arraycopy throws IndexOutOfBoundsException when off + len passes the end, so a short
        // payload surfaces as that exception in parse.
        System.arraycopy(payload, off, data, 0, len);
        return data;
    }

    /**
     * Read a long value from the input data array
     * 
     * @return long value
     */
    protected long readLong(final byte[] payload, final int off) throws IndexOutOfBoundsException {
        // Reads from the array passed in, not the payload field. Masking with 0xFF stops sign
        // extension, so each byte adds 0 to 255.
        final long feNull = 0xFF;
        long uim0 = payload[off] & feNull;
        long uim1 = payload[off + 1] & feNull;
        long uim2 = payload[off + 2] & feNull;
        long uim3 = payload[off + 3] & feNull;
        long uim4 = payload[off + 4] & feNull;
        long uim5 = payload[off + 5] & feNull;
        long uim6 = payload[off + 6] & feNull;
        long uim7 = payload[off + 7] & feNull;
        // Bytes combine least significant first, so 01 00 00 00 00 00 00 00 reads as 1.
        return (uim0) | (uim1 << 8) | (uim2 << 16) | (uim3 << 24) | (uim4 << 32) | (uim5 << 40) | (uim6 << 48) | (uim7 << 56);
    }

    /** Read an int value from the input data array */
    protected long readInt(final int off) throws IndexOutOfBoundsException {
    
        // The four bytes form an unsigned 32-bit value returned in a long, so FF FF FF FF gives
        // 4294967295 rather than -1.
        final long feNull = 0xFF;
        final long uim0 = payload[off] & feNull;
        final long uim1 = payload[off + 1] & feNull;
        final long uim2 = payload[off + 2] & feNull;
        final long uim3 = payload[off + 3] & feNull;
        return (uim0) | (uim1 << 8) | (uim2 << 16) | (uim3 << 24);
    }

    /**
     * @return length of contained data
     */
    protected int getLength() {
        // setPayload may store null, in which case the length falls back to 0.
        if (payload == null) {
            return 0;
        }
        return payload.length;
    }

    protected byte[] getPayload() {
        return payload;
    }

    /** Read a short value from the input data array */
    protected short readShort(final int offset) throws IndexOutOfBoundsException {
        // The cast to short gives the high byte its sign: 34 12 gives 0x1234, and FF FF gives -1.
        return (short) ((payload[offset] & 0xFF) | (payload[offset + 1] << 8 & 0xFF00));
    }

    /** Read a 24-bit integer from the payload */
    protected int readInt24(final int offset) throws IndexOutOfBoundsException {
        // Unsigned, 0 to 16777215; for example 01 02 03 gives 0x030201.
        return ((payload[offset] & 0xFF) | (payload[offset + 1] << 8 & 0xFF00) | (payload[offset + 2] << 16 & 0xFF0000));
    }

    /** Read a unsigned short value from the input data array */
    protected int readUnsignedShort(final int offset) throws IndexOutOfBoundsException {
        // Same layout as readShort but kept as an int, so FF FF gives 65535.
        return ((payload[offset] & 0xFF) | (payload[offset + 1] << 8 & 0xFF00));
    }

    /** Allocate a new buffer sized for the message */
    public void allocateBuffer() {
    	// The size comes from the subclass's getSize, so getSize must count every byte build will
    	// write. Any earlier payload contents are discarded.
    	setPayload(new byte[getSize()]);
    }

    /** 
     * Set payload data  
     */
    public void setPayload(final byte[] payloadData) {
    	// Keeps the given array itself, so later changes to that array show in the message.
    	payload = payloadData;
    }

    /** Abstract method to parse bytes */
    public abstract void parse(final byte[] data) throws ANCSInvalidFormatException, ANCSInvalidParameterException, ANCSInvalidCommandException;

    /** Abstract method to build object to bytes */
    public abstract byte[] build();

    /** Abstract method to return content length of object */
    protected abstract int getSize();

    /**
     * Write a byte value to the output data array 
     */

    protected void writeByte(final int offset, final byte value) throws IndexOutOfBoundsException {
        payload[offset] = value;
    }
    
    protected void writeBytes(final int offset, final byte[] value, final int l) {
        // Copies the first l bytes of value, so value must hold at least l bytes.
        System.arraycopy(value, 0, payload, offset, l);
    }

    /**
     * Write a long value to the output data array
     */
    protected void writeLong(final int offset, final long l) throws IndexOutOfBoundsException {
        // Least significant byte first, the inverse of readLong.
        payload[offset + 0] = (byte) l;
        payload[offset + 1] = (byte) (l >> 8);
        payload[offset + 2] = (byte) (l >> 16);
        payload[offset + 3] = (byte) (l >> 24);
        payload[offset + 4] = (byte) (l >> 32);
        payload[offset + 5] = (byte) (l >> 40);
        payload[offset + 6] = (byte) (l >> 48);
        payload[offset + 7] = (byte) (l >> 56);
    }

    /** Write an int value to the output data array */
    protected void writeInt(final int offset, final long l) throws IndexOutOfBoundsException {
        // Keeps only the low 32 bits of l, so 4294967296 is written as 00 00 00 00.
        payload[offset + 0] = (byte) l;
        payload[offset + 1] = (byte) (l >> 8);
        payload[offset + 2] = (byte) (l >> 16);
        payload[offset + 3] = (byte) (l >> 24);
    }

    /** Write a short value to the output data array */
    protected void writeShort(final int offset, final short s) throws IndexOutOfBoundsException {
        payload[offset] = (byte) s;
        payload[offset + 1] = (byte) (s >> 8);
    }

    /** Write a 24-bit integer to the payload */
    protected void writeInt24(final int offset, final int uiSigned) throws IndexOutOfBoundsException {
        payload[offset + 0] = (byte) uiSigned;
        payload[offset + 1] = (byte) (uiSigned >> 8);
        payload[offset + 2] = (byte) (uiSigned >> 16);
    }

    /** Write an unsigned short to the payload */
    protected void writeUnsignedShort(final int offset, final int s) throws IndexOutOfBoundsException {
        // Keeps only the low 16 bits, so 70000 is written as 70 11.
        payload[offset] = (byte) s;
        payload[offset + 1] = (byte) (s >> 8);
    }

    /**
     * PerformAndroidAction has ordinal 3 but value 128, so code that uses ordinal() or
     * values()[...] and code that uses getByKey or getValue map that command differently; the
     * other three agree.
     */
    public enum CommandID {
        GetNotificationAttributes(0),
        GetAppAttributes(1),
        PerformNotificationAction(2),
        PerformAndroidAction(0x80);
        
        /** Value */
        private final int value;
        
        /**
         * Constructor
         */
        CommandID(final int val) {
            value = val;
        }
    
        /**
         * Translate integer into enum
         * 
         * @return CommandID
         */
        public static CommandID getByKey(final int val) {
        	// Accepts 0, 1, 2 and 128. Because && binds tighter than ||, the test reads val < 0 ||
        	// (val > 2 && val != 128).
        	if (val < 0 || val > 2 && val != 128) {
        		throw new IndexOutOfBoundsException("Invalid value for command.");
        	}
            for (CommandID w : CommandID.values()) {
                if (w.value == val) {
                    return w;
                }
            }
            return null;
        }

        /**
         * Returns value as integer
         * 
         * @return value
         */
        public int getValue() {
            return value;
        }
    }

    public enum NotificationAttributeID {
        AppIdentifier(0),
        Title(1),
        Subtitle(2),
        Message(3),
        MessageSize(4),
        Date(5),
        PositiveActionLabel(6),
        NegativeActionLabel(7),
        PhoneNumber(126),
        Actions(127);
        
        /** Value */
        private final int value;
        
        /**
         * Constructor
         */
        NotificationAttributeID(final int val) {
            value = val;
        }
    
        /**
         * Translate integer into enum
         * 
         * @return NotificationAttributeID
         */
        public static NotificationAttributeID getByKey(final int val) {
            // Accepts 0 to 7 and 126 to 127 and throws for anything else, including negative
            // signed bytes.
            if ((val < 0 || val > 7) && (val < 126 || val > 127)) {
                throw new IndexOutOfBoundsException("Value not in range");
            }
            for (NotificationAttributeID w : NotificationAttributeID.values()) {
                if (w.value == val) {
                    return w;
                }
            }
            return AppIdentifier;
        }

        /**
         * Returns value as integer
         * 
         * @return value
         */
        public int getValue() {
            return value;
        }
    }

    public enum AppAttributeID {
        /**
         * The only constant, so the app-attribute classes accept just ordinal 0.
         */
        DisplayName
    }

    /**
     * These constants have no explicit value and are identified only by ordinal, so inserting or
     * reordering them changes the number each one maps to.
     */
    public enum CategoryID {
        Other,
        IncomingCall,
        MissedCall,
        Voicemail,
        Social,
        Schedule,
        Email,
        News,
        HealthAndFitness,
        BusinessAndFinance,
        Location,
        Entertainment,
        SMS
    }

    /**
     * Ordinal-only, like CategoryID: Positive is 0 and Negative is 1.
     */
    public enum ActionID {
        Positive,
        Negative
    }

    /**
     * Ordinal-only: NotificationAdded 0, NotificationModified 1, NotificationRemoved 2.
     */
    public enum EventID {
        NotificationAdded,
        NotificationModified,
        NotificationRemoved
    }

    public enum AncsError {
        NO_ERROR(0x0),
        UNKNOWN_ANCS_COMMAND(0xA0),
        INVALID_ANCS_COMMAND(0xA1),
        INVALID_ANCS_PARAMETER(0xA2);

        private final byte value;
        /**
         * Maps the signed byte form of each code to its constant; 0xA0 is stored under key -96.
         */
        private static final SparseArray<AncsError> lookupByValue;
        static {
            lookupByValue = new SparseArray<AncsError>(values().length);
            for (AncsError e : values()) {
                // e.value widens from byte to int, so the keys are the signed values.
                lookupByValue.put(e.value, e);
            }
        }

        private AncsError(int value) {
            // Codes above 127 become negative bytes; for example 0xA1 becomes -95.
            this.value = (byte)value;
        }

        public static AncsError getAncsError(final byte value) {
            // The byte argument widens the same way as the keys, so a code read from the wire
            // matches. An unknown code returns null, the SparseArray default.
            return lookupByValue.get(value);
        }

        public byte getValue() {
            return value;
        }
    };
}
