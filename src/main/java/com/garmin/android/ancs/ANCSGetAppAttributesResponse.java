/*
 * Represents the reply to an app-attributes request: a command byte, a zero-terminated app
 * identifier, then for each attribute an ID byte, a two-byte little-endian length and that many
 * value bytes. Parsing a received array fills the identifier and the attribute list. Building goes
 * the other way: allocateBuffer sizes the shared buffer with getSize, then build writes each field
 * at a running offset. getSize and build must agree on this layout, because build writes into
 * exactly the array that getSize sized.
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
 * Responds with requested App Attributes
 *  
 */
public class ANCSGetAppAttributesResponse extends ANCSCommandBase implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Byte widths of the command, attribute ID and length fields, used by getSize.
     */
    private static final int COMMAND_SIZE = 1;
    private static final int ATTRIBUTE_ID_SIZE = 1;
    private static final int LENGTH_SIZE = 2;

    private String appIdentifier;
    private List<AppAttribute> attributes;

    /**
     * Constructor
     */
    public ANCSGetAppAttributesResponse(final String appIdentifier, final List<AppAttribute> attributes) {
        super(CommandID.GetAppAttributes);
        this.appIdentifier = appIdentifier;
        this.attributes = attributes;
    }

    /**
     * Constructor for parsing new messages
     */
    public ANCSGetAppAttributesResponse(final byte[] data) throws ANCSInvalidFormatException, ANCSInvalidParameterException, ANCSInvalidCommandException {
        super(CommandID.GetAppAttributes);
        attributes = new ArrayList<AppAttribute>();
        parse(data);
    }
    
    @Override
    public void parse(byte[] payload) throws ANCSInvalidFormatException, ANCSInvalidParameterException, ANCSInvalidCommandException {
        setPayload(payload);
        int index;
        
        try {
            // Unlike the request, byte 0 is looked up by value as unsigned. An unknown value makes
            // getByKey throw IndexOutOfBoundsException, reported as ANCSInvalidCommandException.
            commandId = CommandID.getByKey(readByte(0) & 0xFF);
        } catch (IndexOutOfBoundsException e) {
            throw new ANCSInvalidCommandException();
        }

        try {
            final StringBuilder sb = new StringBuilder();
            // Same identifier scan as in the request: it stops at the first zero byte and leaves
            // index just past it.
            for (index = COMMAND_SIZE; index < getLength(); index++) {
                if (readByte(index) == 0) {
                    // Found null terminator
                    index++;
                    break;
                }
                sb.append((char)readByte(index));
            }
            appIdentifier = sb.toString();
            if (appIdentifier.isEmpty()) {
                throw new ANCSInvalidParameterException("Application identifier is empty");
            }
                
            while (index < getLength()) {
                AppAttributeID attributeId;
                try {
                    // The ID is looked up by ordinal, so only 0 (DisplayName) is accepted. The
                    // inner catch reports any other ID as an invalid parameter, not as the format
                    // error the outer catch would give.
                    attributeId = AppAttributeID.values()[readByte(index++)];
                } catch (IndexOutOfBoundsException e) {
                    throw new ANCSInvalidParameterException("Invalid attribute");
                }
                    
                // The length is little-endian and unsigned, 0 to 65535. If fewer bytes remain,
                // readBytes throws IndexOutOfBoundsException, which ends as "Unexpected end of
                // data." Example: after the identifier, bytes 00 02 00 68 69 give DisplayName with
                // length 2 and data 68 69.
                final int length = readUnsignedShort(index);
                index += LENGTH_SIZE;
                final byte[] data = readBytes(index, length);
                index += length;
        
                attributes.add(new AppAttribute(attributeId, length, data));
            }
            
            // An identifier with no attributes after it is rejected.
            if (attributes.size() == 0) {
                throw new ANCSInvalidFormatException("No attributes specified");
            }
    
        } catch (IndexOutOfBoundsException e) {
            throw new ANCSInvalidFormatException("Unexpected end of data.");
        }
    
    }

    @Override
    public byte[] build() {
        final int COMMAND_OFFSET = 1;
        final int ATTRIBUTE_ID_OFFSET = 1;
        // VALUE_OFFSET skips the ID byte and the two length bytes.
        final int VALUE_OFFSET = 3;
        int index; 

        allocateBuffer();
        
        // Unlike the request's build, the command is written by its numeric value, not its
        // ordinal.
        writeByte(0, (byte)commandId.getValue());
        
        final byte[] nullTerminatedAppIdentifier = ANCSMessageManager.getNullTerminatedBytes(appIdentifier);
        writeBytes(COMMAND_OFFSET, nullTerminatedAppIdentifier, nullTerminatedAppIdentifier.length);
        index = COMMAND_OFFSET + nullTerminatedAppIdentifier.length;
        
        for (AppAttribute attr : attributes) {
            writeByte(index, (byte)attr.getAttributeId().ordinal());
            writeUnsignedShort(index + ATTRIBUTE_ID_OFFSET, attr.getLength());
            index += VALUE_OFFSET;
            // Copies getLength() bytes of getData(), so the data array must hold at least that
            // many bytes or arraycopy throws.
            writeBytes(index, attr.getData(), attr.getLength());
            index += attr.getLength();
        }
        
        return getPayload();
    }

    @Override
    public int getSize() {
        int size;

        // Min command size
        size = COMMAND_SIZE + appIdentifier.length() + 1;
        // Example: identifier "ab" and one attribute of length 3 gives 1 + 2 + 1 + (1 + 2 + 3) =
        // 10 bytes.
        for (AppAttribute a : attributes) {
            size += ATTRIBUTE_ID_SIZE + LENGTH_SIZE;
            size += a.getLength();
        }
        return size;
    }

    @Override
    public void logDetails() {
        TraceLog.logDebug("ANCSGetAppAttributesResponse:");
        TraceLog.logDebug("    AppIdentifier: " + appIdentifier);
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    /**
     * Returns the data of the first attribute with this ID, or null when the list is absent or has
     * no match.
     */
    public byte[] getAttribute(final AppAttributeID attribute) {
        // Return the data of the first attribute with the given ID
        if (attributes == null) {
            return null;
        }
        
        for (final AppAttribute a : attributes) {
            if (a.getAttributeId() == attribute) {
                return a.getData();
            }
        }
        
        return null;
    }

    public List<AppAttribute> getAttributes() {
        return attributes;
    }
}
