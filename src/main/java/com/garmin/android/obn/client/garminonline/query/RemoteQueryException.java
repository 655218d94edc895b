/*
 * Reports an error signalled by the remote side and converts a reason number into an ErrorCodes
 * value in the 800 range before it reaches QueryException. Each of the four constructors applies
 * toErrorCode, so the stored code is 800 to 806, never the reason itself.
 */
package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

/**
 * This exception is thrown when a remote error occurs.
 */
public class RemoteQueryException extends QueryException {
    private static final long serialVersionUID = 1L;
    
    /**
     * Has no case in toErrorCode and so depends on the 800 default.
     */
    public static final int REMOTE_0 = 0;
    
    public static final int REMOTE_1 = 1;
    
    public static final int REMOTE_2 = 2;
    
    public static final int REMOTE_3 = 3;
    
    public static final int REMOTE_4 = 4;
    
    public static final int REMOTE_5 = 5;
    
    public static final int REMOTE_6 = 6;
    
    /**
     * Reasons 1 through 6 map to 801 through 806; REMOTE_0 and any other reason keep 800. Example:
     * reason 4 gives 804, and reason -1 gives 800.
     */
    protected static int toErrorCode(int reason) {
        
        int errorCode = ErrorCodes.REMOTE_800;
        
        switch (reason) {
            
        case REMOTE_1:
            
            errorCode = ErrorCodes.REMOTE_801;
            
            break;
            
        case REMOTE_2:
            
            errorCode = ErrorCodes.REMOTE_802;
            
            break;
            
        case REMOTE_3:
            
            errorCode = ErrorCodes.REMOTE_803;
            
            break;
            
        case REMOTE_4:
            
            errorCode = ErrorCodes.REMOTE_804;
            
            break;
            
        case REMOTE_5:
            
            errorCode = ErrorCodes.REMOTE_805;
            
            break;
            
        case REMOTE_6:
            
            errorCode = ErrorCodes.REMOTE_806;
            
            break;
        }
        
        return errorCode;
    }
    
    public RemoteQueryException(int reason) {
        
        super(toErrorCode(reason));
    }
    
    public RemoteQueryException(String detailMessage, int reason) {
        
        super(detailMessage, toErrorCode(reason));
    }
    
    public RemoteQueryException(String detailMessage, Throwable throwable, int reason) {
        
        super(detailMessage, throwable, toErrorCode(reason));
    }
    
    public RemoteQueryException(Throwable throwable, int reason) {
        
        super(throwable, toErrorCode(reason));
    }
}
