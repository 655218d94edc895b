/*
 * Converts a list of notification actions to and from a byte payload. The payload is one count
 * byte, then for each action an ID byte, a flag byte, a title-length byte and that many title
 * bytes. Flag bit 0x1 marks required input, 0x2 positive, 0x4 negative and 0x8 a dismiss action.
 * build and getSize apply the same maxLength cap to titles, so the size they compute matches what
 * is written.
 */
package com.garmin.android.ancs;

import com.garmin.android.ancs.exception.ANCSInvalidCommandException;
import com.garmin.android.ancs.exception.ANCSInvalidFormatException;
import com.garmin.android.ancs.exception.ANCSInvalidParameterException;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ANCSNotificationActions extends ANCSMessageBase implements Serializable {

    private List<GNCSNotificationAction> actions;
    private static final int COUNT_OFFSET = 1;
    private static final int ID_OFFSET = 1;
    private static final int FLAGS_OFFSET = 1;
    private static final int LENGTH_OFFSET = 1;
    private static final int TEXT_OFFSET = 2;

    private static final int NEGATIVE_FLAG_BIT = 4;
    private static final int ACTION_FLAG_EXTRA = 8;

    private int maxLength;

    /**
     * Keeps the caller's list itself when it holds at most maxActions entries. Otherwise it copies
     * only the first maxActions; for example, 5 actions with maxActions 3 keeps actions 0 to 2.
     */
    public ANCSNotificationActions( int maxLength, int maxActions, List<GNCSNotificationAction> actions ) {
        this.maxLength = maxLength;
        if ( actions.size() <= maxActions ) {
            this.actions = actions;
        } else {
            this.actions = new ArrayList<>();
            for ( int i = 0; i < maxActions; i++ ) {
                this.actions.add( actions.get( i ) );
            }
        }
    }

    /**
     * Parse errors are swallowed, so a truncated payload keeps the actions decoded before the
     * short record.
     */
    public ANCSNotificationActions( byte[] payload ) {
        this.maxLength = 0;
        try {
            parse( payload );
        } catch ( ANCSInvalidFormatException e ) {
            // do nothing
        } catch ( ANCSInvalidParameterException e ) {
            // do nothing
        } catch ( ANCSInvalidCommandException e ) {
            // do nothing
        }
    }

    @Override
    public void parse( byte[] array ) throws ANCSInvalidFormatException, ANCSInvalidParameterException,
            ANCSInvalidCommandException {
        setPayload( array );
        actions = new ArrayList<>();

        try {
            // The count byte is read, but the loop runs until the array ends, so the number of
            // records comes from the data length.
            byte count = array[ COUNT_OFFSET - 1 ];
            int position = COUNT_OFFSET;

            while ( position < array.length ) {
                byte id = array[ position ];
                position += ID_OFFSET;

                byte flags = array[ position ];
                position += FLAGS_OFFSET;

                byte length = array[ position ];
                position += LENGTH_OFFSET;

                byte[] text = null;
                // A zero or negative length byte gives an empty title and consumes no text bytes.
                if ( length > 0 ) {
                    text = readBytes( position, length );
                    position += length;
                }

                GNCSNotificationAction.ActionType type = GNCSNotificationAction.ActionType.NEUTRAL;
                // Positive is checked first, so a flag byte with both 0x2 and 0x4 set decodes as
                // POSITIVE.
                if ( ( flags & 0x2 ) != 0 ) {
                    type = GNCSNotificationAction.ActionType.POSITIVE;
                } else if ( ( flags & NEGATIVE_FLAG_BIT ) != 0 ) {
                    type = GNCSNotificationAction.ActionType.NEGATIVE;
                }

                boolean isDismiss = ( flags & ACTION_FLAG_EXTRA ) != 0;

                actions.add( new GNCSNotificationAction( id,
                                                         text != null ? new String( text ) : "",
                                                         ( flags & 1 ) != 0,
                                                         type,
                                                         isDismiss ) );
            }
        } catch ( IndexOutOfBoundsException e ) {
            // Any record cut short by the end of the array surfaces as a format error.
            throw new ANCSInvalidFormatException( "Unexpected end of data." );
        }
    }

    @Override
    public byte[] build() {
        allocateBuffer();

        int position = 0;

        byte count = (byte)actions.size();
        writeByte( position, count );
        position += 1;

        for ( GNCSNotificationAction action : actions ) {
            byte id = (byte)action.id;
            writeByte( position, id );
            position += 1;

            int flags = 0;

            if ( action.requiresInput ) {
                flags |= 0x1;
            }

            switch ( action.type ) {
                case POSITIVE:
                    flags |= 0x2;
                    break;
                case NEGATIVE:
                    flags |= 0x4;
                default:
                    break;
            }

            if ( action.dismissAction ) {
                flags |= ACTION_FLAG_EXTRA;
            }

            byte flagByte = (byte) flags;
            writeByte( position, flagByte );
            position += 1;

            byte[] text = action.title.getBytes();
            // Titles are capped at maxLength bytes of the platform-default encoding. For example,
            // a 10-byte title with maxLength 6 writes length 6 and only its first 6 bytes.
            int length = ( text.length > maxLength ? maxLength : text.length );
            writeByte( position, (byte) length );
            position += 1;

            writeBytes( position, text, length );
            position += length;
        }

        return getPayload();
    }

    @Override
    protected int getSize() {
        // One count byte plus, per action, the ID, flag and length bytes and the capped title. For
        // example, titles of 4 and 10 bytes with maxLength 6 give 1 + 7 + 9 = 17.
        int total = 1;
        byte[] text;
        for ( GNCSNotificationAction action : this.actions) {
            text = action.title.getBytes();
            int length = ( text.length > maxLength ? maxLength : text.length );
            length += 3;
            total += length;
        }
        return total;
    }

    public List<GNCSNotificationAction> getActions() {
        // Returns a copy, so callers cannot change this message's list.
        return new ArrayList<>( this.actions );
    }
}
