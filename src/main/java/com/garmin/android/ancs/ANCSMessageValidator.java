/*
 * Checks an incoming command buffer by reading its first byte as a CommandID. For the two request
 * types that have parsers, it constructs the request so that parse errors map to result codes,
 * then discards the object.
 */
package com.garmin.android.ancs;

import com.garmin.android.ancs.exception.ANCSInvalidCommandException;
import com.garmin.android.ancs.exception.ANCSInvalidFormatException;
import com.garmin.android.ancs.exception.ANCSInvalidParameterException;

public class ANCSMessageValidator {

    /**
     * Returns 0 for a valid message, else 160 (unknown command), 161 (invalid format)
     * or 162 (invalid parameter).
     */
    public static int validate( byte[] buffer ) {
        if ( buffer == null || buffer.length == 0 ) {
            return 160;
        }

        ANCSMessageBase.CommandID commandId;
        try{
            // A first byte that is negative or beyond the last CommandID throws here, so it yields
            // 160, the same as an empty buffer.
            commandId = ANCSMessageBase.CommandID.values()[buffer[ 0 ]];
        } catch ( Exception e ) {
            return 160;
        }

        if ( commandId == null ) {
            return 160;
        }

        try{
            switch ( commandId ) {
                case GetNotificationAttributes:
                    new ANCSGetNotificationAttributesRequest( buffer );
                    break;
                case GetAppAttributes:
                    new ANCSGetAppAttributesRequest( buffer );
                    break;
                // These two commands are not parsed, so any buffer that starts with their ID
                // validates as 0.
                case PerformNotificationAction:
                    break;
                case PerformAndroidAction:
                    break;
            }
        } catch ( ANCSInvalidFormatException e ) {
            return 161;
        } catch ( ANCSInvalidParameterException e ) {
            return 162;
        } catch ( ANCSInvalidCommandException e ) {
            return 160;
        }

        return 0;
    }

}
