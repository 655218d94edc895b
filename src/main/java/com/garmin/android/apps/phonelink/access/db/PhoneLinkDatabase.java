/*
 * Sets up the app's database helper. A static block maps each model class to the table object that
 * stores it in the inherited tableRegistry. The constructor passes the database name, version,
 * listener and a backup file to BtDatabaseHelper. The registry is filled when the class loads,
 * before any instance exists.
 */
package com.garmin.android.apps.phonelink.access.db;

import android.content.Context;

import com.garmin.android.api.btlink.db.BtDatabaseHelper;
import com.garmin.android.apps.phonelink.access.db.tables.AccountTokenTable;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.access.db.tables.PndSupportedServiceTable;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.access.db.tables.ServiceSubscriptionTable;
import com.garmin.android.apps.phonelink.access.db.tables.SubscriptionTable;
import com.garmin.android.apps.phonelink.access.db.tables.TrafficCameraTable;
import com.garmin.android.apps.phonelink.model.Account2;
import com.garmin.android.apps.phonelink.model.ExpiringValue;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.IdNameCount;
import com.garmin.android.apps.phonelink.model.LiveService;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.util.BackupFiles;

public class PhoneLinkDatabase extends BtDatabaseHelper {

	// the database name:
    protected static final String DATABASE_NAME = "PhoneLink.db";
    
	// the version of this database
    public static final int DATABASE_VERSION = 38;
   
    static {
        // Keys are model classes, so a lookup by an object's class finds its table; a second put
        // for the same class would replace the first.
        tableRegistry.put(FavoriteLocation.class, new FavoriteLocationTable());
        tableRegistry.put(IdNameCount.class, new PndSupportedServiceTable());
        tableRegistry.put(ServiceSubscriptionDetails.class, new PremiumServiceTable());
        tableRegistry.put(LiveService.class, new ServiceSubscriptionTable());
        tableRegistry.put(ExpiringValue.class, new SubscriptionTable());
        tableRegistry.put(Account2.class, new AccountTokenTable());
        tableRegistry.put(TrafficCamera.class, new TrafficCameraTable());
    }
	
	/**
	 * Creates the PhoneLink database helper
	 * @param context
	 * @param dbListener
	 */
    public PhoneLinkDatabase(Context context, DatabaseListener dbListener) {
		// The backup file comes from BackupFiles for this context and is handed to the base helper
		// with the other settings.
		super(context, DATABASE_NAME, DATABASE_VERSION, dbListener,BackupFiles.getBackupFile(context));        
    }    
}
