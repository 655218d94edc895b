/*
 * Represents an app-attributes request as a byte message: a command byte, a zero-terminated app
 * identifier, then one byte per requested attribute ID. The byte-array constructor fills the
 * fields through parse. The field constructor keeps the given values until build lays them out in
 * a buffer that allocateBuffer sizes from getSize. parse and build both work on the single payload
 * held by the base class, so each call replaces what the other left there.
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
 * Requests App Attributes 
 *  
 */
public class ANCSGetAppAttributesRequest extends ANCSCommandBase implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Byte 0 holds the command, so the identifier starts at offset 1.
     */
    private static final int APP_ID_OFFSET = 1;
    
    private String appIdentifier;
    private List<AppAttribute> attributes;

    public String getAppIdentifier() {
        return appIdentifier;
    }

    /**
     * Linear scan that returns the data of the first attribute with this ID; it returns null when
     * the list is absent or has no such attribute.
     */
    public byte[] getAttribute(final AppAttributeID attribute) {
        // Return the data of the first attribute with the given ID
        if (attributes == null) {
            return null;
        }
        
        for (AppAttribute a : attributes) {
            if (a.getAttributeId() == attribute) {
                return a.getData();
            }
        }
        
        return null;
    }

    public List<AppAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Constructor
     */
    public ANCSGetAppAttributesRequest(final String appIdentifier, final List<AppAttribute> attributes) {
        super(CommandID.GetAppAttributes);
        this.appIdentifier = appIdentifier;
        this.attributes = attributes;
    }

    /**
     * Constructor for parsing new messages
     */
    public ANCSGetAppAttributesRequest(final byte[] payload) throws ANCSInvalidFormatException, ANCSInvalidParameterException, ANCSInvalidCommandException {
        super(CommandID.GetAppAttributes);
        attributes = new ArrayList<AppAttribute>();
        parse(payload);
    }

    @Override
    public void parse(byte[] payload) throws ANCSInvalidFormatException, ANCSInvalidParameterException, ANCSInvalidCommandException {
        setPayload(payload);
        int index;
        
        try {
            // The command byte is used as an ordinal into CommandID. A byte with no matching
            // ordinal, including any negative byte, raises IndexOutOfBoundsException, which is
            // reported as ANCSInvalidCommandException.
            commandId = CommandID.values()[readByte(0)];
        } catch (IndexOutOfBoundsException e) {
            throw new ANCSInvalidCommandException();
        }

        try {
            final StringBuilder sb = new StringBuilder();
            // Copies bytes up to the first zero, appending each byte as one char. Afterwards index
            // sits one past the terminator; if no zero was found it equals the length, so no
            // attributes follow.
            for (index = APP_ID_OFFSET; index < getLength(); index++) {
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
                
            // Each remaining byte is one attribute ID, read by ordinal. AppAttributeID has only
            // DisplayName, so any byte but 0 is rejected as an invalid attribute. Example: payload
            // 01 61 62 00 00 gives identifier "ab" and one DisplayName attribute.
            while (index < getLength()) {
                AppAttributeID attributeId;
                try {
                    attributeId = AppAttributeID.values()[readByte(index++)];
                } catch (IndexOutOfBoundsException e) {
                    throw new ANCSInvalidParameterException("Invalid attribute");
                }
                attributes.add(new AppAttribute(attributeId));
            }
            
            // A message that ends right after the identifier leaves the list empty and is
            // rejected.
            if (attributes.size() == 0) {
                throw new ANCSInvalidFormatException("No attributes specified");
            }
    
        } catch (IndexOutOfBoundsException e) {
            throw new ANCSInvalidFormatException("Unexpected end of data.");
        }
    
    }

    @Override
    public byte[] build() {
        int index; 

        allocateBuffer();
        
        // The command is written by ordinal, the same mapping parse reads it with.
        writeByte(0, (byte)commandId.ordinal());
        
        final byte[] nullTerminatedAppIdentifier = ANCSMessageManager.getNullTerminatedBytes(appIdentifier);
        writeBytes(APP_ID_OFFSET, nullTerminatedAppIdentifier, nullTerminatedAppIdentifier.length);
        // Attribute IDs follow directly after the terminator.
        index = APP_ID_OFFSET + nullTerminatedAppIdentifier.length;
        
        for (AppAttribute attr : attributes) {
            writeByte(index++, (byte)attr.getAttributeId().ordinal());
        }
        
        return getPayload();
    }

    @Override
    protected int getSize() {
        int size;

        // Min command size
        size = APP_ID_OFFSET + appIdentifier.length() + 1;
        // Counts one byte per identifier character plus the terminator, then one byte per
        // attribute. Example: identifier "ab" with one attribute gives 1 + 2 + 1 + 1 = 5 bytes.
        size += attributes.size();
        
        return size;
    }

    @Override
    public void logDetails() {
        TraceLog.logDebug("ANCSGetAppAttributesRequest:");
        TraceLog.logDebug("    AppIdentifier: " + appIdentifier);
    }
}
