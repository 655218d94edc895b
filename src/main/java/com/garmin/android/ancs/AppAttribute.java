/*
 * Pairs an app attribute ID with the data and byte limit handled by ANCSPayloadBuffer.
 */
package com.garmin.android.ancs;

public class AppAttribute extends ANCSPayloadBuffer {

    public AppAttribute( ANCSMessageBase.AppAttributeID attributeId, int maxLength, byte[] data ) {
        super( maxLength, data );
        this.attributeId = attributeId;
    }

    public AppAttribute( ANCSMessageBase.AppAttributeID attributeId ) {
        // No data and no limit, so getData returns an empty array and getLength returns 0.
        super( 0, null );
        this.attributeId = attributeId;
    }

    private ANCSMessageBase.AppAttributeID attributeId;

    public ANCSMessageBase.AppAttributeID getAttributeId() {
        return attributeId;
    }
}
