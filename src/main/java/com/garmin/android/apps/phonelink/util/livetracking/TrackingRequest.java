/*
 * Lays out a 15-byte tracking request on the inherited buffer and reads and writes its fields
 * there. After the 4-byte header come a format byte at offset 4, a 16-bit transfer rate at 5, a
 * 16-bit sample rate at 7, a 32-bit start time at 9 and a reserved part at 13 and 14. The
 * constructors either set every field or wrap a received message.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import java.util.Locale;

/**
 * Associated Tracking Request GDI message.
 *
 */
public class TrackingRequest extends Message2 {
	
	/* public */
	public static final int TRACKING_REQUEST_MESSAGE_ID = 5016;
	/**
	 * The default constructor writes this as the start time when none is given.
	 */
	public static final int NOT_SET = -1;

	/* private */
    private static final int DEFAULT_TRANSFER_RATE                  = 6;
    private static final int DEFAULT_SAMPLE_RATE                    = 2;
    
	/**
	 * 15 is the reserved offset 13 plus 2 bytes, the end of the layout.
	 */
	private static final int MESSAGE_LENGTH 						= 15;
	private static final int HEADER_OFFSET 							= 0;
	private static final int FORMAT_OFFSET 							= 4;
	private static final int TRANSFER_RATE_OFFSET 					= FORMAT_OFFSET + 1;
	private static final int SAMPLE_RATE_OFFSET 					= TRANSFER_RATE_OFFSET + 2;
	private static final int START_TIME_OFFSET 						= SAMPLE_RATE_OFFSET + 2;
	private static final int RESERVED_OFFSET_13 					= START_TIME_OFFSET + 4;
	
	public TrackingRequest(int raw, int sampleRate, long timestamp )
	{
		super( MESSAGE_LENGTH );
		
		this.setId( TRACKING_REQUEST_MESSAGE_ID );
		this.setFormat( 0 );				// default format
		this.setTransferRate( raw );
		this.setSampleRate( sampleRate );
		this.setStartTime( timestamp );
	}
	
	public TrackingRequest()
	{
		super( MESSAGE_LENGTH );		// create empty message
		
		this.setId( TRACKING_REQUEST_MESSAGE_ID );
		this.setFormat( 0 );				// default format
		this.setTransferRate( DEFAULT_TRANSFER_RATE );
		this.setSampleRate( DEFAULT_SAMPLE_RATE );
		this.setStartTime( NOT_SET );
	}
	
	/**
	 * No setter runs here, so the message ID and every field come from the wrapped message.
	 */
	public TrackingRequest( Message2 message )
	{
		super( message );			// go with passed-in message.
	}
	
	public int getFormat()
	{
		// Masking with 0xFF reads the byte unsigned: a stored 0xF0 returns 240, not -16.
		return( buffer[ FORMAT_OFFSET ] & 0xFF );
	}
	
	public long getSampleRate()
	{
		return( this.readUnsignedShort( SAMPLE_RATE_OFFSET ));
	}
	
	public long getStartTime()
	{
		return( this.readUnsignedInt( START_TIME_OFFSET ));
	}
	
	public long getTransferRate()
	{
		return( this.readUnsignedShort( TRANSFER_RATE_OFFSET ));
	}
	
	public void setFormat( int format )
	{
		// The cast keeps only the low 8 bits, so 0x1FF is stored as 0xFF.
		buffer[ FORMAT_OFFSET ] = (byte) format;
	}
	
	public void setSampleRate( int rate )
	{
		this.writeInt16( SAMPLE_RATE_OFFSET, rate );
	}
	
	public void setStartTime( long timestamp )
	{
		this.writeInt32( START_TIME_OFFSET, timestamp );
	}
	
	public void setTransferRate( int rate )
	{
		this.writeInt16( TRANSFER_RATE_OFFSET, rate );
	}
	
	@Override
	public String toString()
    {
        String outputString = String.format( Locale.getDefault(), 
                "[tracking request] length: %1$d, format: 0x%2$d, transfer rate: %3$d, sample rate: %4$d, start time: %5$x, crc: 0x%6$04x",
                this.getLength(),
                this.getFormat(),
                this.getTransferRate(),
                this.getSampleRate(),
                this.getStartTime(),
                this.getCrc()
        	);
        
        return outputString;
    }

}
