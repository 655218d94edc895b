/*
 * Creates a single DefaultPremiumServiceManager on first use, with the application as its context,
 * and returns that same instance on every later call.
 */
package com.garmin.android.apps.phonelink.bussiness.purchases;

import com.garmin.android.apps.phonelink.PhoneLinkApp;

public class ServiceManagerProvider{

    private static PremiumServiceManager instance = null;

    public static PremiumServiceManager getInstance() {
        if (instance == null) {            
            instance = new DefaultPremiumServiceManager(PhoneLinkApp.getInstance());
        }
        return instance;
    }
    
}
