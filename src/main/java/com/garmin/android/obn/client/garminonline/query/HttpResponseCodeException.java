package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

import java.util.HashMap;

/**
 * This exception is thrown when a remote HTTP error occurs.
 */
public class HttpResponseCodeException extends QueryException {
    private static final long serialVersionUID = 1L;
    
    private final int responseCode;
    
    /**
     * May be null. The single-argument constructor always passes null.
     */
    private final HashMap<String, String> headers;
    
    
    /**
     * Constructs a new exception with the specified response code.
     * 
     * @param responseCode
     *            the HTTP response code received from the remote URL.
     */
    public HttpResponseCodeException(int responseCode) {
        
        this(responseCode, null);
    }
    
    /**
     * Constructs a new instance of this exception.
     * 
     * @param responseCode
     *            the HTTP response code received from the remote URL.
     * @param headers
     *            the headers returned by the remote host.
     */
    public HttpResponseCodeException(int responseCode, HashMap<String, String> headers) {
        
        super(toErrorCode(responseCode));
        
        this.responseCode = responseCode;
        
        this.headers = headers;
    }
    
    /**
     * Retrieves the corresponding error code.
     */
    private static int toErrorCode(int code) {
        
        // Adds the HTTP status to 99000. For example, 503 gives 99503. A code of 0 or below, such
        // as the -1 HttpURLConnection returns for an invalid response, stays 99000.
        int errorCode = ErrorCodes.HTTP_RESPONSE_99000;
        
        if (code > 0) {
            
            errorCode += code;
        }
        
        return errorCode;
    }
    
    /**
     * Retrieves a particular header value.
     * 
     * @param headerName
     *            the name of the header to retrieve
     * 
     * @return the header value; null if header is not present
     */
    public String getHeader(String headerName) {
        
        if (headers == null) {
            
            return null;
        }
        
        // Lookup is an exact, case-sensitive HashMap key match.
        return headers.get(headerName);
    }
    
    /**
     * Retrieves the actual response code that was received.
     * 
     * @return the HTTP response code returned by the remote URL
     */
    public int getResponseCode() {
        
        return responseCode;
    }
    
    /**
     * Replaces the superclass message entirely with the status and headers.
     */
    @Override
    public String getMessage() {
        
        final StringBuffer buf = new StringBuffer();
        
        buf.append("Response Code: ").append(responseCode).append("\n");
        // Headers that were never supplied print as "null".
        buf.append("Headers: ").append(headers);
        
        return buf.toString();
    }
}
