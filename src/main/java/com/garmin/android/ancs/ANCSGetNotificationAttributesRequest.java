/*
 * Represents a request for notification attributes: a command byte, a four-byte little-endian
 * notification UID, then a list of attribute entries. Each entry is an ID byte followed by a
 * parameter block whose shape depends on the ID. Title, Subtitle, Message and PhoneNumber take a
 * two-byte maximum length, Actions take three single bytes, and the other IDs take nothing. parse,
 * build and getSize all walk the same per-ID switch, so a layout change for one ID must be made in
 * all three, or build will overrun or underfill the buffer getSize sized. Parsed attributes carry
 * null data.
 */
package com.garmin.android.ancs;

import com.garmin.android.ancs.exception.ANCSInvalidCommandException;
import com.garmin.android.ancs.exception.ANCSInvalidFormatException;
import com.garmin.android.ancs.exception.ANCSInvalidParameterException;
import com.garmin.android.util.TraceLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Request Notifcation Attributes
 *  
 */
public class ANCSGetNotificationAttributesRequest extends ANCSCommandBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final int COMMAND_SIZE = 1;
    /** Size of the UID value */
    private static final int UID_LENGTH = 4;
    /**
     * Width of the two-byte maximum-length field after a text attribute ID.
     */
    private static final int ATTRIBUTE_HEADER_SIZE = 2;
    private static final int CODE_SIZE = 1;
    
    private long notificationUID;
    private List<ANCSNotificationAttribute> attributes;

    /**
     * Constructor
     */
    public ANCSGetNotificationAttributesRequest(final long notificationUID, final List<ANCSNotificationAttribute> attributes) {
        super(CommandID.GetNotificationAttributes);
        this.notificationUID = notificationUID;
        this.attributes = attributes;
    }

    /**
     * Constructor for parsing new messages
     */
    public ANCSGetNotificationAttributesRequest(final byte[] payload) throws ANCSInvalidFormatException, ANCSInvalidParameterException, ANCSInvalidCommandException {
        super(CommandID.GetNotificationAttributes);
        attributes = new ArrayList<ANCSNotificationAttribute>();
        parse(payload);
    }
    
    @Override
    public void parse(byte[] data) throws ANCSInvalidFormatException, ANCSInvalidParameterException, ANCSInvalidCommandException {
        setPayload(data);
        int index;
        
        try {
            // The command is looked up by numeric value after masking to 0-255. Values other than
            // 0, 1, 2 and 128 make getByKey throw, and they are reported as an invalid command.
            commandId = CommandID.getByKey(readByte(0) & 0xFF);
        } catch (IndexOutOfBoundsException e) {
            throw new ANCSInvalidCommandException();
        }

        try {
            // readInt returns the UID as an unsigned value in a long, from 0 to 4294967295.
            notificationUID = readInt(COMMAND_SIZE);
            index = COMMAND_SIZE + UID_LENGTH;

            while (index < getLength()) {
                NotificationAttributeID attributeId;
                try {
                    // The ID byte is passed signed, so bytes above 127 fall outside the accepted
                    // ranges. Like 8 to 125, they become an invalid attribute.
                    attributeId = NotificationAttributeID.getByKey(readByte(index));
                } catch (IndexOutOfBoundsException e) {
                    throw new ANCSInvalidParameterException("Invalid attribute.");
                }
                index += CODE_SIZE;

                int length = 0;
                /** Max returned actions */
                byte maxActions = 0;
                /** Action flags */
                byte actionFlags = 0;

                // IDs not listed here, such as AppIdentifier or Date, carry no parameter bytes and
                // keep length 0.
                switch (attributeId) {
                    case Message:
                    case Title:
                    case Subtitle:
                    case PhoneNumber:
                        length = readUnsignedShort(index);
                        index += ATTRIBUTE_HEADER_SIZE;
                        break;
                    case Actions:
                        // The Actions bytes are read in the order length, action flags, max
                        // actions, the same order build writes them. The length byte is read
                        // signed.
                        length = readByte(index++);
                        actionFlags = readByte(index++);
                        maxActions = readByte(index++);
                        break;
                }

                // Example: after the UID, bytes 01 20 00 give a Title with a maximum length of 32.
                attributes.add(new ANCSNotificationAttribute(attributeId, length, maxActions, actionFlags, null));
            }
        } catch (IndexOutOfBoundsException e) {
            throw new ANCSInvalidFormatException("Unexpected end of data.");
        }

    }

    @Override
    public byte[] build() {
        int index;

        allocateBuffer();
        
        // The command is written by ordinal; for GetNotificationAttributes the ordinal and the
        // value are both 0.
        writeByte(0, (byte)commandId.ordinal());
        writeInt(COMMAND_SIZE, notificationUID);
        index = COMMAND_SIZE + UID_LENGTH;
        
        for (ANCSNotificationAttribute attr : attributes) {
            // The attribute ID is written by value, so PhoneNumber and Actions go out as 126 and
            // 127.
            writeByte(index, (byte)attr.getAttributeId().getValue());
            index += CODE_SIZE;
            switch (attr.getAttributeId()) {
                case Message:
                case Title:
                case Subtitle:
                case PhoneNumber:
                    // Only the low 16 bits of the maximum length are written.
                    writeUnsignedShort(index, attr.getMaxLength());
                    index += ATTRIBUTE_HEADER_SIZE;
                    break;
                case Actions:
                    // Each Actions field is cut to its low byte.
                    writeByte(index++, (byte)attr.getMaxLength());
                    writeByte(index++, (byte)attr.getActionFlags());
                    writeByte(index++, (byte)attr.getMaxActions());
                    break;
            }
        }
        
        return getPayload();
    }

    @Override
    protected int getSize() {
        // Example: one Title and one Actions attribute give 5 + (1 + 2) + (1 + 3) = 12 bytes.
        int index = COMMAND_SIZE + UID_LENGTH;
        for (ANCSNotificationAttribute attr : attributes) {
            index += CODE_SIZE;
            switch (attr.getAttributeId()) {
                case Message:
                case Title:
                case Subtitle:
                case PhoneNumber:
                    index += ATTRIBUTE_HEADER_SIZE;
                    break;
                case Actions:
                    // Action count, action flags and max actions are one byte each
                    index += 3;
                    break;
            }
        }
        return index;
    }

    @Override
    public void logDetails() {
        TraceLog.logDebug("ANCSGetNotificationAttributesRequest: notificationUID " + notificationUID);
    }

    /**
     * Returns the data of the first attribute with this ID, or null when the list is absent or has
     * no match. Attributes built by parse were created with null data.
     */
    public byte[] getAttribute(final NotificationAttributeID attribute) {
        // Return the data of the first attribute with the given ID
        if (attributes == null) {
            return null;
        }
        
        for (ANCSNotificationAttribute a : attributes) {
            if (a.getAttributeId() == attribute) {
                return a.getData();
            }
        }
        
        return null;
    }

    public List<ANCSNotificationAttribute> getAttributes() {
        return attributes;
    }

    /** @return the notificationUID */
    public long getNotificationUID() {
        return notificationUID;
    }

}
