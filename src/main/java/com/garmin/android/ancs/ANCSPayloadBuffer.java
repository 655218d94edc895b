/*
 * Base holder for attribute data together with a byte limit, an action limit, action flags and an
 * action count. Readers get the data through getData and getLength, which apply the byte limit by
 * default.
 */
package com.garmin.android.ancs;

public abstract class ANCSPayloadBuffer {

    public static final int DEFAULT_FLAG = 0x1;

    protected int maxLength;
    protected int maxActions;
    protected int actionFlags;
    protected int actionCount;

    protected byte[] data;

    public ANCSPayloadBuffer(int maxLength, int maxActions, int actionFlags, byte[] data) {
        this.maxLength = maxLength;
        this.maxActions = maxActions;
        this.actionFlags = actionFlags;
        this.data = data;
    }

    public int getActionCount() {
        return actionCount;
    }

    public int getActionFlags() {
        return actionFlags;
    }

    public int getMaxActions() {
        return maxActions;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public byte[] getData() {
        return getData( true );
    }

    /**
     * With honorMax, data at least maxLength long is copied into a new maxLength-byte array; for
     * example, 10 bytes with maxLength 4 gives the first 4. A maxLength of 0 means no cut, and
     * shorter data returns the same array.
     */
    public byte[] getData( boolean honorMax ) {
        if ( data == null ) {
            return new byte[ 0 ];
        } else if ( honorMax && data.length >= maxLength && maxLength != 0 ) {
            byte[] response = new byte[ maxLength ];
            System.arraycopy( data, 0, response, 0, maxLength );
            return response;
        }  else {
            return data;
        }
    }

    public int getLength() {
        return getLength( true );
    }

    /**
     * Reports the length that getData would return for the same flag.
     */
    public int getLength( boolean honorMax ) {
        if ( data == null ) {
            return 0;
        } else if ( honorMax && data.length >= maxLength && maxLength != 0 ) {
            return maxLength;
        } else {
            return data.length;
        }
    }

    public ANCSPayloadBuffer( int maxLength, byte[] data ) {
        this(maxLength, 0, 0, data );
    }

    public void setActionCount( int count ) {
        this.actionCount = count;
    }

    public void setData( byte[] data ) {
        this.data = data;
    }

}
