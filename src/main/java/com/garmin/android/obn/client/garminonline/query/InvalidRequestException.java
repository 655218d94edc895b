/*
 * Signals a request that fails locally, before it reaches the service, and turns a small reason
 * number into an ErrorCodes value in the 400 range. Every constructor passes its reason through
 * toErrorCode before calling QueryException, so the stored code is the mapped value, not the raw
 * reason. AbstractQuery passes REQUEST_0 when setting the HTTP method fails and REQUEST_7 for a
 * malformed URL.
 */
package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

/**
 * This exception is thrown when an invalid request is made locally.
 */
public class InvalidRequestException extends QueryException {
    private static final long serialVersionUID = 1L;
    
    /**
     * Has no case of its own in toErrorCode, so it relies on the 400 default.
     */
    public static final int REQUEST_0 = 0;
    
    public static final int REQUEST_1 = 1;
    
    public static final int REQUEST_2 = 2;
    
    public static final int REQUEST_3 = 3;
    
    public static final int REQUEST_4 = 4;
    
    public static final int REQUEST_5 = 5;
    
    public static final int REQUEST_6 = 6;
    
    public static final int REQUEST_7 = 7;
    
    /**
     * Reasons 1 through 7 map to 401 through 407. REQUEST_0, negative numbers and anything above 7
     * keep the default 400. Example: reason 7 gives 407, and reason 9 gives 400.
     */
    protected static int toErrorCode(int reason) {
        
        int errorCode = ErrorCodes.REQUEST_400;
        
        switch (reason) {
            
        case REQUEST_1:
            
            errorCode = ErrorCodes.REQUEST_401;
            
            break;
            
        case REQUEST_2:
            
            errorCode = ErrorCodes.REQUEST_402;
            
            break;
            
        case REQUEST_3:
            
            errorCode = ErrorCodes.REQUEST_403;
            
            break;
            
        case REQUEST_4:
            
            errorCode = ErrorCodes.REQUEST_404;
            
            break;
            
        case REQUEST_5:
            
            errorCode = ErrorCodes.REQUEST_405;
            
            break;
            
        case REQUEST_6:
            
            errorCode = ErrorCodes.REQUEST_406;
            
            break;
            
        case REQUEST_7:
            
            errorCode = ErrorCodes.REQUEST_407;
            
            break;
        }
        
        return errorCode;
    }
    
    public InvalidRequestException(int reason) {
        
        super(toErrorCode(reason));
    }
    
    public InvalidRequestException(String detailMessage, int reason) {
        
        super(detailMessage, toErrorCode(reason));
    }
    
    public InvalidRequestException(String detailMessage, Throwable throwable, int reason) {
        
        super(detailMessage, throwable, toErrorCode(reason));
    }
    
    public InvalidRequestException(Throwable throwable, int reason) {
        
        super(throwable, toErrorCode(reason));
    }
}
