/*
 * Builds and parses a 6-byte perform-notification-action command: a command byte, a 4-byte
 * notification UID and one byte holding an ActionID ordinal. Parsing rejects UIDs for which
 * NotificationManager2 has no cached notification.
 */
package com.garmin.android.ancs;

import com.garmin.android.ancs.exception.ANCSInvalidCommandException;
import com.garmin.android.ancs.exception.ANCSInvalidFormatException;
import com.garmin.android.ancs.exception.ANCSInvalidParameterException;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.NotificationManager2;
import com.garmin.android.util.TraceLog;

public class ANCSPerformNotificationActionRequest extends ANCSCommandBase {
    private static final long SERIAL_VERSION = 1;
    private static final int NOTIFICATION_UID_SIZE = 4;
    private static final int ACTION_ID_SIZE = 1;

    private long notificationUid;
    private ActionID actionId;

    public ANCSPerformNotificationActionRequest( long notificationUid, ActionID actionId ) {
        super( CommandID.PerformNotificationAction );
        this.notificationUid = notificationUid;
        this.actionId = actionId;
    }

    public ANCSPerformNotificationActionRequest( byte[] array ) throws ANCSInvalidFormatException,
            ANCSInvalidParameterException, ANCSInvalidCommandException {
        super( CommandID.PerformNotificationAction );
        parse( array );
    }

    @Override
    public void parse( byte[] array ) throws ANCSInvalidFormatException,
            ANCSInvalidParameterException, ANCSInvalidCommandException {
        setPayload( array );
        try {
            // The command byte indexes CommandID.values() directly, so a negative or too-large
            // byte throws an index exception, which is reported as an invalid command.
            this.commandId = ANCSCommandBase.CommandID.values()[ readByte( 0 ) ];
        } catch ( IndexOutOfBoundsException e ) {
            throw new ANCSInvalidCommandException();
        }

        try {
            this.notificationUid = readInt( 1 );
            // The UID is checked before the action byte is read, so an unknown UID fails as an
            // invalid parameter even when the payload is also short.
            if (  Injector.getSingleton( NotificationManager2.class ).getCachedNotification( notificationUid ) == null ) {
                throw new ANCSInvalidParameterException( "Invalid notification UID" );
            }

            byte actionId = readByte( NOTIFICATION_UID_SIZE + 1 );
            // An action byte that is negative or past the last ActionID becomes a format error
            // through the same index-exception handler.
            this.actionId = ANCSMessageBase.ActionID.values()[ actionId ];
        } catch ( IndexOutOfBoundsException e ) {
            throw new ANCSInvalidFormatException( "Unexpected end of data." );
        }
    }

    public ANCSMessageBase.ActionID getActionId() {
        return this.actionId;
    }

    public long getNotificationUid() {
        return this.notificationUid;
    }

    @Override
    public byte[] build() {
        allocateBuffer();
        int index = 0;
        writeByte( index, (byte) commandId.getValue() );
        index += 1;
        writeInt( index, notificationUid );
        index += NOTIFICATION_UID_SIZE;
        // Writes the ActionID ordinal, the value that parse maps back through values().
        writeByte( index, (byte)actionId.ordinal() );
        index += ACTION_ID_SIZE;
        return getPayload();
    }

    @Override
    protected int getSize() {
        // Command byte plus UID plus action ID: 1 + 4 + 1 = 6 bytes.
        return NOTIFICATION_UID_SIZE + ACTION_ID_SIZE + 1;
    }

    @Override
    public void logDetails() {
        TraceLog.logDebug( "ANCSPerformNotificationAction: notificationUID " + notificationUid
                + ", actionID " + this.actionId.name() );
    }
}
