/*
 * Reads and builds a 10-byte tracking response on top of ResponseMessage, whose byte at offset 7
 * packs a data-available flag and a response code. The no-argument constructor sets the length,
 * records the tracking request message ID as the request being answered, and clears that status
 * byte; the other constructor wraps a received message. describeStatus turns response codes into
 * text, which toString combines with the inherited fields.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import java.util.Locale;

/**
 * Associated Tracking Response GDI message.
 *
 */
public class TrackingResponse extends ResponseMessage
{
    /* public */
    public class ResponseCode
    {
        /**
         * Codes 0 to 6 fit in the three bits getResponse reads. The remaining value, 7, has no
         * name, and describeStatus shows it as "???".
         */
        public static final int SUCCESS = 0;
        public static final int TRACKING_NOT_SUPPORTED = 1;
        public static final int TRACKING_DISABLED = 2;
        public static final int TRACKING_FORMAT_NOT_SUPPORTED = 3;
        public static final int TRANSFER_RATE_NOT_SUPPORTED = 4;
        public static final int SAMPLE_RATE_NOT_SUPPORTED = 5;
        public static final int NOT_READY = 6;
    }
    
    /* private */
    private static final int MESSAGE_LENGTH = 10;
    /**
     * One status byte packs several values: bit 7 is the data-available flag and bits 0-2 are the
     * response code.
     */
    private static final int STATUS_OFFSET2 = 7;
    private static final int RESERVED_OFFSET_8 = 8;
    
    public TrackingResponse( Message2 msg )
    {
        super( msg );
    }
    
    public TrackingResponse()
    {
        super( MESSAGE_LENGTH );
        
        this.setLength( MESSAGE_LENGTH );
        this.setRequestId( TrackingRequest.TRACKING_REQUEST_MESSAGE_ID );
        // Zeroing the status byte starts with the flag off and the response code at SUCCESS.
        this.setRequestStatus( 0 );
    }
    
    public boolean isDataAvailable()
    {
        // Only bit 7 counts: a status byte of 0x85 gives true, 0x05 gives false.
        return( (buffer[STATUS_OFFSET2] & 0x80) == 0x80 );
    }
    
    public int getRequestStatus()
    {
        // Returns the whole status byte as 0 to 255, flag included, so 0x85 reads as 133 rather
        // than as response 5.
        return( (buffer[STATUS_OFFSET2] & 0xFF) );
    }
    
    /**
     * Only bits 0-2 are read, so this returns 0 to 7.
     */
    public int getResponse()
    {
        return( buffer[STATUS_OFFSET2] & 0x07 );
    }
    
    public void setDataAvailable( boolean available )
    {
        int avail = (available ? 0x80 : 0x00);
        // Keeps bits 0-6 and sets or clears bit 7: old 0x05 with true becomes 0x85, and old 0x85
        // with false becomes 0x05.
        buffer[STATUS_OFFSET2] = (byte) ( avail | (buffer[STATUS_OFFSET2] & 0x7F) );
    }
    
    public void setRequestStatus( int requestStatus )
    {
        // Overwrites the whole byte, replacing both the flag and the response code at once.
        buffer[ STATUS_OFFSET2 ] = (byte) requestStatus;
    }
    
    public void setResponse( int rsp )
    {
        // rsp is cut to 3 bits. Bits 3-7 of the old byte are kept. For
        // example, old 0x86 with rsp 1 gives 0x81.
        buffer[STATUS_OFFSET2] = (byte) ( (rsp & 0x07) | (buffer[STATUS_OFFSET2] & 0xF8) );
    }
    
    /**
     * Any value outside 0 to 6, including negatives, leaves the default "???".
     */
    public static String describeStatus(int status)
    {
        String status_description = "???";
        
        switch (status)
        {
            case ResponseCode.SUCCESS:
                status_description = "Success";
                break;
            case ResponseCode.TRACKING_NOT_SUPPORTED:
                status_description = "Tracking not supported";
                break;
            case ResponseCode.TRACKING_DISABLED:
                status_description = "Tracking disabled";
                break;
            case ResponseCode.TRACKING_FORMAT_NOT_SUPPORTED:
                status_description = "Tracking format not supported";
                break;
            case ResponseCode.TRANSFER_RATE_NOT_SUPPORTED:
                status_description = "Transfer rate not supported";
                break;
            case ResponseCode.SAMPLE_RATE_NOT_SUPPORTED:
                status_description = "Sample rate not supported";
                break;
            case ResponseCode.NOT_READY:
                status_description = "Not ready";
                break;
            default:
                // invalid value passed-in.
                break;
        }
        
        return status_description;
    }
    
    @Override
    public String toString()
    {
        String outputString = String.format( Locale.getDefault(), 
                "[trk req resp] length: %1$d, request message id: %2$d, message status: %3$s, request status: 0x%4$02x, response: %5$s, data available: %6$b, crc: 0x%7$04x",
                this.getLength(),
                this.getRequestId(),
                ResponseMessage.statusToString( this.getStatus() ),
                this.getRequestStatus(),
                TrackingResponse.describeStatus( this.getResponse() ),
                this.isDataAvailable(),
                this.getCrc()
            );
        
        return outputString;
    }
}
