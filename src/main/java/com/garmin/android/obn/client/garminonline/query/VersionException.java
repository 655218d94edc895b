package com.garmin.android.obn.client.garminonline.query;

import com.garmin.android.framework.garminonline.query.QueryException;

/**
 * This exception is thrown to describe the unsupported version status
 * returned by the query service gateway.
 */
public class VersionException extends QueryException {
    private static final long serialVersionUID = 1L;
    
    /**
     * Both constructors use this code whatever the version status is.
     */
    public static final int UNSUPPORTED_VERSION_CODE = 10001;
    
    private String updateUrl;
    
    private int versionStatus;
    
    /**
     * Constructs a new instance of this exception.
     * 
     * @param updateUrl
     *            the update URL returned
     */
    public VersionException(String updateUrl) {
        
        // This constructor leaves versionStatus at 0.
        super(UNSUPPORTED_VERSION_CODE);
        
        this.updateUrl = updateUrl;
    }
    
    /**
     * checkVersion passes the parsed header value here, which is 9 or above.
     */
    public VersionException(String updateUrl, int versionCode) {

        super(UNSUPPORTED_VERSION_CODE);

        this.updateUrl = updateUrl;
        this.versionStatus = versionCode;
    }
    
    /**
     * Retrieves the update URL.
     * 
     * @return the update URL
     */
    public String getUpdateUrl() {
        
        return updateUrl;
    }

    /**
     * @return the versionStatus
     */
    public int getVersionStatus() {
        return versionStatus;
    }
}
