/*
 * Holds one account's id, type, name and a map of auth tokens keyed by string. Setters and token
 * methods return the same instance so calls can be chained, e.g. new
 * Account2().setId(3).setAccountName(n).putAuthToken(k, v).
 */
package com.garmin.android.apps.phonelink.model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class used as a container for account values like username, userid and security token
 * 
 */
public class Account2 {
    
    private long id;
    private String accountType;
    private String accountName;
    /**
     * Final map created once; clearAuthTokens empties it rather than replacing it, and
     * getAuthTokens hands out this same live map, so changes made through the returned map show up
     * here.
     */
    private final HashMap<String,String> authTokens = new HashMap<String, String>();

    public Account2 (){
        
    }
    
    public Account2 clearAuthTokens(){
        this.authTokens.clear();
        return this;
    }
    
    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAuthToken(String key){
        return this.authTokens.get(key);
    }

    public Map<String,String> getAuthTokens(){
        return this.authTokens;
    }

    public long getId() {
        return id;
    }

    public Account2 putAuthToken(String key, String value){
        this.authTokens.put(key, value);
        return this;
    }
    
    public Account2 putAuthTokens( Map<String,String> keyValuePairs){
        // Each pair goes through putAuthToken, so a key already present is overwritten by the new
        // value rather than kept.
        for(String key : keyValuePairs.keySet()){
            putAuthToken(key,keyValuePairs.get(key));
        }
        return this;
    }
    
    public Account2 setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }
    
    public Account2 setAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    public Account2 setId(long id) {
        this.id = id;
        return this;
    }
    
    public String toString() {
        return String.format(Locale.US, 
                "{%s: id=%d accountType=%s accountName=%s authTokens=%s}", 
                this.getClass().getSimpleName(), 
                this.id,
                this.accountType,
                this.accountName,
                this.authTokens.toString());
    }
    
}
