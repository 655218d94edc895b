/*
 * Represents the reply that carries notification attribute values: a command byte, a four-byte
 * little-endian UID, then for each attribute an ID byte, a two-byte little-endian length and the
 * value bytes. Before reading any attribute, parsing looks the UID up in the notification cache of
 * the injected NotificationManager2 and rejects unknown UIDs. Building sizes the shared buffer
 * with getSize, then writes each attribute's data. For Actions it uses the getData(false) and
 * getLength(false) variants, and for every other ID the plain ones. The two methods must pick the
 * same variant so the written bytes fill the buffer exactly.
 */
package com.garmin.android.ancs;

import com.garmin.android.ancs.exception.ANCSInvalidCommandException;
import com.garmin.android.ancs.exception.ANCSInvalidFormatException;
import com.garmin.android.ancs.exception.ANCSInvalidParameterException;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.NotificationManager2;
import com.garmin.android.util.TraceLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Response for Notification Attributes
 *  
 */
public class ANCSGetNotificationAttributesResponse extends ANCSCommandBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final int COMMAND_SIZE = 1;
    /** Offset of the length field from the attribute ID */
    private static final int ATTRIBUTE_ID_OFFSET = 1;

    /** Size of the UID value */
    private static final int UID_LENGTH = 4;
    private static final int LENGTH_SIZE = 2;
    /**
     * Value bytes start three bytes after the ID: one ID byte plus two length bytes.
     */
    private static final int VALUE_OFFSET = ATTRIBUTE_ID_OFFSET + LENGTH_SIZE;
    /** Attribute length to assume when the ANCS server doesn't send one */
    private static final int MAX_ATTRIBUTE_LENGTH = 50;
    
    private long notificationUID;
    private List<ANCSNotificationAttribute> attributes;

    public long getNotificationUID() {
        return notificationUID;
    }

    /**
     * Constructor
     */
    public ANCSGetNotificationAttributesResponse(final long notificationUID, final List<ANCSNotificationAttribute> attributes) {
        super(CommandID.GetNotificationAttributes);
        this.notificationUID = notificationUID;
        this.attributes = attributes;
    }

    /**
     * Constructor for parsing new messages
     */
    public ANCSGetNotificationAttributesResponse(final byte[] data) throws ANCSInvalidFormatException, ANCSInvalidParameterException, ANCSInvalidCommandException {
        super(CommandID.GetNotificationAttributes);
        attributes = new ArrayList<ANCSNotificationAttribute>();
        parse(data);
    }
    
    @Override
    public void parse(byte[] data) throws ANCSInvalidFormatException, ANCSInvalidParameterException, ANCSInvalidCommandException {
        setPayload(data);
        int index;
        
        try {
            // The command byte is used as an ordinal into CommandID. A byte with no ordinal, such
            // as any negative value, is reported as an invalid command.
            commandId = CommandID.values()[readByte(0)];
        } catch (IndexOutOfBoundsException e) {
            throw new ANCSInvalidCommandException();
        }

        try {
            notificationUID = readInt(COMMAND_SIZE);
            // The lookup goes to the singleton registered for NotificationManager2. A UID with no
            // cached notification ends parsing with ANCSInvalidParameterException.
            if (Injector.getSingleton(NotificationManager2.class).getCachedNotification(notificationUID) == null) {
                throw new ANCSInvalidParameterException("Invalid notification UID");
            }
            index = COMMAND_SIZE + UID_LENGTH;
            
            while (index < getLength()) {
                NotificationAttributeID attributeId;
                try {
                    // getByKey rejects bytes outside 0-7 and 126-127, and they are reported as an
                    // invalid attribute.
                    attributeId = NotificationAttributeID.getByKey(readByte(index));
                } catch (IndexOutOfBoundsException e) {
                    throw new ANCSInvalidParameterException("Invalid attribute.");
                }
                    
                final int length = readUnsignedShort(index + ATTRIBUTE_ID_OFFSET);
                index += VALUE_OFFSET;
                // A zero length gives null data and leaves index at the next ID byte.
                final byte[] value = length > 0 ? readBytes(index, length) : null;
                index += length;
                // Example: after the UID, bytes 01 00 00 give a Title with no value, stored with
                // length 50. Bytes 03 02 00 68 69 give a Message of length 2.
                if (length == 0 && (attributeId == NotificationAttributeID.Message
                        || attributeId == NotificationAttributeID.Title
                        || attributeId == NotificationAttributeID.Subtitle
                        || attributeId == NotificationAttributeID.PhoneNumber)) {
                    // Length was zero, so not sent -- just try 50 characters
                    attributes.add(new ANCSNotificationAttribute(attributeId, MAX_ATTRIBUTE_LENGTH, (byte)0, (byte)0, value));
                } else {
                    // We have a length, or some other attribute
                    attributes.add(new ANCSNotificationAttribute(attributeId, length, (byte)0, (byte)0, value));
                }
            }
        } catch (IndexOutOfBoundsException e) {
            throw new ANCSInvalidFormatException("Unexpected end of data.");
        }
    
    }

    @Override
    public byte[] build() {
        int index; 

        allocateBuffer();
        
        writeByte(0, (byte)commandId.getValue());
        writeInt(COMMAND_SIZE, notificationUID);
        index = COMMAND_SIZE + UID_LENGTH;
        
        for (ANCSNotificationAttribute attr : attributes) {
            writeByte(index, (byte)attr.getAttributeId().getValue());
            final byte[] sendData;
            // Actions data is fetched with the false flag, matching getLength(false) in getSize.
            if (attr.getAttributeId() == NotificationAttributeID.Actions) {
                sendData = attr.getData(false);
            } else {
                sendData = attr.getData();
            }
            // The length field carries the actual array length, not the stored length.
            writeUnsignedShort(index + ATTRIBUTE_ID_OFFSET, sendData.length);
            index += VALUE_OFFSET;
            writeBytes(index, sendData, sendData.length);
            index += sendData.length;
        }
        
        return getPayload();
    }

    @Override
    public int getSize() {
        int size = COMMAND_SIZE + UID_LENGTH;
        for (ANCSNotificationAttribute a : attributes) {
            size += VALUE_OFFSET;
            // Example: one Title whose getLength() is 5 gives 5 + 3 + 5 = 13 bytes.
            size += ((a.getAttributeId() == NotificationAttributeID.Actions) ? a.getLength(false) : a.getLength());
        }
        return size;
    }

    @Override
    public void logDetails() {
        TraceLog.logDebug("ANCSGetNotificationAttributesResponse: notificationUID " + notificationUID);
    }

    /**
     * Returns the data of the first attribute with this ID, or null when the list is absent or has
     * no match.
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
}
