/*
 * Builds and parses a perform-Android-action command. The command is a command byte, a 4-byte
 * notification UID, an action ID byte, then optional text with no length prefix that runs to the
 * end of the payload. Parsing also checks that the UID names a notification still cached by
 * NotificationManager2.
 */
package com.garmin.android.ancs;

import androidx.annotation.Nullable;

import com.garmin.android.ancs.exception.ANCSInvalidCommandException;
import com.garmin.android.ancs.exception.ANCSInvalidFormatException;
import com.garmin.android.ancs.exception.ANCSInvalidParameterException;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.NotificationManager2;
import com.garmin.android.util.TraceLog;

public class ANCSPerformAndroidActionRequest extends ANCSCommandBase {
    private static final long SERIAL_VERSION = 1;
    private static final int FIXED_LENGTH = 1;
    private static final int TEXT_OFFSET = 4;

    private long notificationUid;
    private int actionId;
    private String text;

    public ANCSPerformAndroidActionRequest( long notificationUid, int actionId ) {
        this( notificationUid, actionId, null );
    }

    public ANCSPerformAndroidActionRequest( long notificationUid, int actionId, @Nullable String text ) {
        super( CommandID.PerformAndroidAction );
        this.notificationUid = notificationUid;
        this.actionId = actionId;
        this.text = text;
    }

    public ANCSPerformAndroidActionRequest( byte[] array ) throws ANCSInvalidFormatException,
            ANCSInvalidParameterException, ANCSInvalidCommandException {
        super( CommandID.PerformAndroidAction );
        parse( array );
    }

    @Override
    public void parse( byte[] array ) throws ANCSInvalidFormatException,
            ANCSInvalidParameterException, ANCSInvalidCommandException {
        setPayload( array );
        try {
            int index = 0;
            // Masks the first byte to its unsigned value before the key lookup; a read past the
            // end is reported as an invalid command.
            this.commandId = ANCSCommandBase.CommandID.getByKey( 0xFF & readByte( index ) );
        } catch ( IndexOutOfBoundsException e ) {
            throw new ANCSInvalidCommandException();
        }

        try {
            int index = 1;
            this.notificationUid = readInt( index );
            // An unknown or no-longer-cached UID is rejected as an invalid parameter before the
            // action ID is read.
            if (  Injector.getSingleton( NotificationManager2.class ).getCachedNotification( notificationUid ) == null ) {
                throw new ANCSInvalidParameterException( "Invalid notification UID" );
            }

            index += 4;
            actionId =  readByte( index );

            // Text is present only when the payload is longer than the 6 fixed bytes, and its
            // length is last - 5. For example, a 10-byte array whose bytes 6 to 9 are nonzero
            // gives last = 9 and reads 4 text bytes.
            if ( (TEXT_OFFSET + 2 ) < array.length ) {
                // Trailing zero bytes are not part of the text
                int last = array.length - 1;
                while ( last >= 0 && array[ last ] == 0 ) {
                    last--;
                }
                // Math.max keeps the byte count from going negative when zero bytes reach back
                // into the fixed fields, which gives empty text.
                String text = new String( readBytes( TEXT_OFFSET + 2, Math.max( 0, last - (TEXT_OFFSET + 1) ) ) );
                this.text = text;
            }
        } catch ( IndexOutOfBoundsException e ) {
            throw new ANCSInvalidFormatException( "Unexpected end of data." );
        }
    }

    public int getActionId() {
        return this.actionId;
    }

    public long getNotificationUid() {
        return this.notificationUid;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public byte[] build() {
        allocateBuffer();
        int index = 0;
        writeByte( index, (byte) commandId.getValue() );
        index += 1;
        writeInt( index, notificationUid );
        index += 4;
        writeByte( index, (byte)actionId );
        index += 1;

        // Text is written straight after the action byte in the platform-default encoding,
        // matching how parse reads it to the end.
        if ( text != null ) {
            byte[] buffer = text.getBytes();
            writeBytes( index, buffer, buffer.length );
        }

        return getPayload();
    }

    @Override
    protected int getSize() {
        // Six fixed bytes (FIXED_LENGTH plus the 5 added below) plus the encoded text length.
        int size = FIXED_LENGTH;
        if ( text != null ) {
            size += text.getBytes().length;
        }
        size += 5;
        return size;
    }

    @Override
    public void logDetails() {
        TraceLog.logDebug( "ANCSPerformNotificationAction:" );
        TraceLog.logDebug( "    NotificationUID: " + this.notificationUid );
        TraceLog.logDebug( "    ActionID: " + this.actionId );
        if ( text != null ) {
            TraceLog.logDebug( "    Text: " + text );
        }
    }

}
