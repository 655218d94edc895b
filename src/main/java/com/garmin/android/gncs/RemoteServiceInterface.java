/*
 * Defines a Binder IPC contract with three calls on a notification service: enabled state,
 * notification count and notification lookup by cache id. On the client side, the proxy writes the
 * interface token and arguments into a Parcel and calls transact with a numeric code. It then
 * reads back an exception marker and the result. On the service side, the stub's onTransact checks
 * the token, dispatches on the same code, and writes the marker and result in the order the proxy
 * reads them. ParcelHelper encodes a nullable Parcelable as a presence flag followed by the
 * object.
 */
package com.garmin.android.gncs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Java interface that serves as the local interface to the remote service.
 */
public interface RemoteServiceInterface extends IInterface {
    /**
     * Default implementation that returns empty results.
     */
    class RemoteServiceDefaultImpl implements RemoteServiceInterface {
        /**
         * Answers every call with an empty value, and asBinder returns null, so this object has no
         * Binder to pass to another process.
         */
        @Override
        public int getNotificationCount() throws RemoteException {
            return 0;
        }

        @Override
        public GNCSNotificationInfo getNotificationInfo(long id) throws RemoteException {
            return null;
        }

        @Override
        public boolean isEnabled() throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }


    /**
     * A nullable Parcelable travels as int 1 followed by its fields, or as a lone int 0;
     * readParcelable and writeParcelable must stay exact mirrors.
     */
    class ParcelHelper {
        private static <T> T readParcelable(Parcel parcel,
                                            Parcelable.Creator<T> creator) {
            T parcelable = null;

            // For example, a reply holding just 0 yields null without calling the creator.
            if (parcel.readInt() != 0) {
                parcelable = creator.createFromParcel(parcel);
            }

            return parcelable;
        }

        private static <T extends Parcelable> void writeParcelable(Parcel parcel,
                                                                   T parcelable,
                                                                   int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class RemoteServiceStub extends Binder implements RemoteServiceInterface {
        /**
         * Construct the stub at attach it to the interface.
         */
        public RemoteServiceStub() {
            // Registers this object as the local implementation for DESCRIPTOR, so
            // queryLocalInterface in the same process returns it.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IRemoteServiceInterface interface, generating
         * a proxy if needed.
         */
        public static RemoteServiceInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // In the same process this finds the stub itself and skips parcelling; a binder from
            // another process yields null, and a proxy wraps it.
            IInterface iIn = (IInterface) obj.queryLocalInterface(DESCRIPTOR);

            if ((iIn != null) && (iIn instanceof RemoteServiceInterface)) {
                return (RemoteServiceInterface) iIn;
            }

            return new RemoteServiceInterface.RemoteServiceStub.RemoteServiceProxy(obj);
        }

        @Override
        public boolean onTransact(int code,
                                  Parcel data,
                                  Parcel reply,
                                  int flags)
                throws RemoteException {
            // Only user-defined transaction codes carry the interface token.
            if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
                // enforceInterface consumes the token written by writeInterfaceToken and throws if
                // it differs from DESCRIPTOR, so the argument reads that follow start at the right
                // position.
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                // Answers the system query for the interface name with the descriptor.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_isEnabled: {
                    boolean _result = this.isEnabled();
                    reply.writeNoException();
                    // The boolean travels as 1 or 0; the proxy treats any nonzero int as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }

                case TRANSACTION_getNotificationInfo: {
                    // Reads the cache id written by the proxy's writeLong, in the same position.
                    long cacheId = data.readLong();

                    GNCSNotificationInfo info = getNotificationInfo(cacheId);
                    reply.writeNoException();
                    // Passes the return-value flag to the object's writeToParcel.
                    RemoteServiceInterface.ParcelHelper.writeParcelable(reply, info, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }

                case TRANSACTION_getNotificationCount: {
                    int result = getNotificationCount();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                default: {
                    // Any other code is left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Proxy class that passes on calls between you (the client/consumer) and
         * the remote service (the supplier).
         */
        private static class RemoteServiceProxy implements RemoteServiceInterface {
            private IBinder remote;

            RemoteServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                // Both parcels come from a pool and are recycled in finally, even if transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isEnabled, _data, _reply, 0);
                    // Rethrows an exception that the stub recorded in the reply, and otherwise
                    // skips the marker written by writeNoException; the result can only be read
                    // after this step.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getNotificationCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getNotificationCount, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, unlike the stub, which returns itself.
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public GNCSNotificationInfo getNotificationInfo(long id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                GNCSNotificationInfo _result;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(id);

                    remote.transact(TRANSACTION_getNotificationInfo, _data, _reply, 0);
                    _reply.readException();

                    // Returns null when the stub wrote the 0 flag for a missing notification.
                    _result = RemoteServiceInterface.ParcelHelper.readParcelable(_reply, GNCSNotificationInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        /**
         * Both sides dispatch on these values, namely FIRST_CALL_TRANSACTION plus 0, 1 and 2, so a
         * proxy and a stub must use the same numbering.
         */
        static final int TRANSACTION_isEnabled = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getNotificationInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getNotificationCount = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    /**
     * The token checked by enforceInterface and returned for interface queries; the proxy and stub
     * must use the same string.
     */
    String DESCRIPTOR = "com.garmin.android.gncs.IGNCSRemoteService";

    int getNotificationCount() throws RemoteException;

    GNCSNotificationInfo getNotificationInfo(long id) throws RemoteException;

    boolean isEnabled() throws RemoteException;
}
