package com.garmin.android.gncs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Used to establish a service connection to the GNCS remote service.
 */
public class RemoteServiceConnector {

    /**
     * Callback for the service connection.
     */
    private ServiceConnection connection = new ServiceConnection() {

        // Runs on the main thread when the bind completes; the binder is wrapped as a local stub
        // or a proxy before the listener is told.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            connected = true;
            remoteService = RemoteServiceInterface.RemoteServiceStub.asInterface(service);

            if (listener != null) {
                listener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Until onServiceConnected runs again, the queries below return their defaults: null,
            // 0 and false.
            connected = false;
            remoteService = null;

            if (listener != null) {
                listener.onDisconnected();
            }
        }
    };

    /**
     * Service connection listener allows outside classes to be notified of the client connection status.
     */
    public interface ServiceConnectionListener {
        void onDisconnected();
        void onConnected();
    }

    private boolean connected = false;

    private ServiceConnectionListener listener;

    private RemoteServiceInterface remoteService;

    /**
     * Bind to the GNCS remote service.
     *
     * @param context the context that is binding to the service
     * @param scl     optional listener for the connection status
     */
    public void bindService(Context context,
                            ServiceConnectionListener scl) {
        // The listener is replaced even when context is null and no bind takes place.
        listener = scl;
        if (context != null) {
            context.bindService(new Intent(context, GNCSRemoteService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbind from the GNCS remote service.
     *
     * @param context the context that is unbinding
     */
    public void unbindService(Context context) {
        if (context != null) {
            // An explicit unbind does not trigger onServiceDisconnected, so connected and
            // remoteService keep their last values here.
            context.unbindService(connection);
        }
    }

    /**
     * Returns information about a GNCS notification.
     *
     * @param id cacheId of the notification that is requesting information about
     * @return Notification information as a {@code GNCSNotificationInfo} object.
     */
    public GNCSNotificationInfo getNotificationInfo(long id) {
        // No connection, no notification info.
        if (!connected) {
            return null;
        }

        GNCSNotificationInfo info = null;

        // Ask the remote service for notification information.
        try {
            // A RemoteException is swallowed and null is returned, the same as when not connected.
            info = remoteService.getNotificationInfo(id);
        } catch (RemoteException ex) {

        }

        return info;
    }

    /**
     * Gets the number of notifications currently in the data source.
     *
     * @return the number of notifications in the remote service data source.
     */
    public int getNotificationCount() {
        // No connection, so obviously no notifications.
        if (!connected) {
            return 0;
        }

        int count = 0;

        // Ask the remote for the notification count.
        try {
            // A RemoteException leaves the count at 0.
            count = remoteService.getNotificationCount();
        } catch (RemoteException ex) {

        }

        return count;
    }

    /**
     * @return {@code true} if the connector is connected to the remote service, {@code false} otherwise.
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * @return {@code true} if the remote service is ready to receive notification requests.
     */
    public boolean isRemoteReady() {
        // No connection, then it can't be ready.
        if (!connected) {
            return false;
        }

        boolean enabled = false;

        // Check with the remote service
        try {
            // A RemoteException leaves the result false.
            enabled = remoteService.isEnabled();
        } catch (RemoteException ex) {

        }

        return enabled;
    }
}
