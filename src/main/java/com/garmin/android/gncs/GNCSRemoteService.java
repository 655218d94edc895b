/*
 * Exposes notification state to other processes through a bound RemoteServiceInterface stub:
 * whether the listener service is initialized, the pending count, and cached entries by id.
 */
package com.garmin.android.gncs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.garmin.android.framework.util.inject.Injector;

public class GNCSRemoteService extends Service {
    /**
     * Each call looks up the NotificationManager2 singleton again; isEnabled reads the listener's
     * static flag, so it stays false until a listener has connected in this process.
     */
    private final RemoteServiceInterface.RemoteServiceStub binder = new RemoteServiceInterface.RemoteServiceStub() {
        @Override
        public boolean isEnabled() throws RemoteException {
            return GNCSListenerService.isInitialized();
        }

        @Override
        public int getNotificationCount() throws RemoteException {
            return Injector.getSingleton(NotificationManager2.class).getAncsPendingCount();
        }

        @Override
        public GNCSNotificationInfo getNotificationInfo(long notificationCacheId) throws RemoteException {
            return Injector.getSingleton(NotificationManager2.class).getCachedNotification(notificationCacheId);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }
}
