/*
 * Shows no screen of its own: on API 27 and later it asks the companion device service to grant
 * GNCSListenerService notification access, then always finishes. The request is made only when the
 * service exists, the app has at least one companion device association, and access has not been
 * granted yet.
 */
package com.garmin.android.gncs.settings;

import android.app.Activity;
import android.companion.CompanionDeviceManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;

import com.garmin.android.gncs.GNCSListenerService;

import java.util.List;

public class GNCSNotificationAccessActivity extends Activity
{
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 )
        {
            CompanionDeviceManager deviceManager = getSystemService( CompanionDeviceManager.class );

            if ( deviceManager == null )
            {
                finish();
                return;
            }

            List<String> associations = deviceManager.getAssociations();

            // Without at least one associated companion device, the access request is not made.
            if ( associations == null || associations.size() == 0 )
            {
                finish();
                return;
            }

            ComponentName name = new ComponentName( getApplicationContext().getPackageName(), GNCSListenerService.class.getName() );

            if ( deviceManager.hasNotificationAccess( name ) )
            {
                finish();
                return;
            }

            // The system handles this request, so this activity finishes right after making it.
            deviceManager.requestNotificationAccess( name );
        }

        finish();
    }
}
