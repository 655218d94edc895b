/*
 * Holds one requested notification attribute ID together with the payload limits and data
 * inherited from ANCSPayloadBuffer. At construction it checks that text-like attributes carry a
 * positive length limit.
 */
package com.garmin.android.ancs;

public class ANCSNotificationAttribute extends ANCSPayloadBuffer {

    private ANCSMessageBase.NotificationAttributeID attributeId;

    public ANCSNotificationAttribute( ANCSMessageBase.NotificationAttributeID attributeId, int maxLength ) {
        this(attributeId, maxLength, 0, 0, null);
    }

    /**
     * Passes maxLength 0, so it throws for the five attribute IDs that require a positive limit.
     */
    public ANCSNotificationAttribute( ANCSMessageBase.NotificationAttributeID attributeId ) {
        this(attributeId, 0, 0, 0, null);
    }
    
    public ANCSNotificationAttribute( ANCSMessageBase.NotificationAttributeID attributeId,
                                      int maxLength, int maxActions, int actionFlags, byte[] data ) {

        super( maxLength, maxActions, actionFlags, data );

        // Actions, Message, PhoneNumber, Subtitle and Title need maxLength above 0, or an
        // IllegalArgumentException is thrown. Any other ID accepts any value, including 0 or a
        // negative one.
        switch ( attributeId ) {
            case Actions:
                if ( maxLength <= 0 )
                    throw new IllegalArgumentException();
                break;
            case Message:
                if ( maxLength <= 0 )
                    throw new IllegalArgumentException();
                break;
            case PhoneNumber:
                if ( maxLength <= 0 )
                    throw new IllegalArgumentException();
                break;
            case Subtitle:
                if ( maxLength <= 0 )
                    throw new IllegalArgumentException();
                break;
            case Title:
                if ( maxLength <= 0 )
                    throw new IllegalArgumentException();
            default:
                break;
        }

        this.attributeId = attributeId;
    }

    public ANCSMessageBase.NotificationAttributeID getAttributeId() {
        return attributeId;
    }
}
