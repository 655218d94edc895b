package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

/**
 * This exception is thrown to describe the transaction status returned by
 * the query service gateway.
 */
public class TransactionStatusException extends QueryException {
    private static final long serialVersionUID = 1L;
    
    /**
     * The raw status, kept for getStatus alongside the mapped error code.
     */
    private int status;
    
    /**
     * Matches on AbstractQuery constants used as status values: 10 gives 103, 20 gives 102, 50
     * gives 104 and 999 gives 105. Any other value gives 100. For example, the 102 thrown by
     * checkVersion gives 100.
     */
    protected static int toErrorCode(int status) {
        
        int errorCode = ErrorCodes.TRANSACTION_100;
        
        switch (status) {
        
        case AbstractQuery.RETRY_LIMIT:
            
            errorCode = ErrorCodes.TRANSACTION_103;
            
            break;
            
        case AbstractQuery.MAX_ATTEMPTS:
            
            errorCode = ErrorCodes.TRANSACTION_102;
            
            break;
            
        case AbstractQuery.MAX_RESULTS:
            
            errorCode = ErrorCodes.TRANSACTION_104;
            
            break;
            
        case AbstractQuery.ERROR_LIMIT:
            
            errorCode = ErrorCodes.TRANSACTION_105;
            
            break;
        }
        
        return errorCode;
    }
    
    /**
     * Constructs a new instance of this exception.
     * 
     * @param status
     *            the transaction status returned by the query service
     */
    public TransactionStatusException(int status) {
        
        super("Bad transaction status [" + status + "]", toErrorCode(status));
        
        this.status = status;
    }
    
    /**
     * Retrieves the transaction status.
     * 
     * @return the status
     */
    public int getStatus() {
        
        return status;
    }
}
