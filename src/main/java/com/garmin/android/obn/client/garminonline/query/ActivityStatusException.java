package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

/**
 * Describes the bad activity status returned to application logic by the query 
 * service gateway.
 */
public class ActivityStatusException extends QueryException {
    
    private static final long serialVersionUID = 1L;

    private int status;
    
    
    /**
     * Constructs a new instance of this exception.
     * 
     * @param status
     *            the activity status returned by the query service
     */
    public ActivityStatusException(int status) {
        
        // The message carries the raw status, while the error code is the mapped value.
        super("Bad activity status [" + status + "]", statusToErrorCode(status));
        
        this.status = status;
    }

    /**
     * Retrieves the reason code corresponding to the remote status.
     */
    protected static int statusToErrorCode(int status) {

        int reason;

        switch (status) {

        case AbstractQuery.ACTIVITY_STATUS_25:

            reason = ErrorCodes.ACTIVITY_206;

            break;

        case AbstractQuery.ACTIVITY_STATUS_10:

            reason = ErrorCodes.ACTIVITY_203;

            break;

        case AbstractQuery.ACTIVITY_STATUS_35:

            reason = ErrorCodes.ACTIVITY_207;

            break;

        case AbstractQuery.ACTIVITY_STATUS_45:

            reason = ErrorCodes.ACTIVITY_208;

            break;

        case AbstractQuery.ACTIVITY_STATUS_20:

            reason = ErrorCodes.ACTIVITY_205;

            break;

        case AbstractQuery.ACTIVITY_STATUS_2:

            reason = ErrorCodes.ACTIVITY_202;

            break;

        case AbstractQuery.ACTIVITY_STATUS_11:

            reason = ErrorCodes.ACTIVITY_204;

            break;

        case AbstractQuery.FLAG_ONE:

            reason = ErrorCodes.ACTIVITY_201;

            break;

        default:

            reason = ErrorCodes.ACTIVITY_200;

            break;
        }

        return reason;
    }

    /**
     * Retrieves the activity status.
     * 
     * @return the status
     */
    public int getStatus() {

        return status;
    }
}
