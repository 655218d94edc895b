/*
 * Defines a Binder interface of nine remote calls that carry IQDevice, IQApp, IQMessage and String
 * values, with a Stub for the receiving side and a Proxy for callers. A caller gets an
 * IConnectIQService from asInterface. Each Proxy method writes the interface token and its
 * arguments into a Parcel, then calls transact with one of the nine Stub codes. Stub.onTransact
 * checks the token, reads the arguments back in the same order and calls the matching abstract
 * method. S0, J1, i6 and k3 wait for a reply; Y2, U3, R5, H7 and v6 are sent one-way with no
 * reply.
 */
package com.garmin.android.apps.connectmobile.connectiq;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.garmin.android.connectiq.IQApp;
import com.garmin.android.connectiq.IQDevice;
import com.garmin.android.connectiq.IQMessage;

import java.util.List;

public interface IConnectIQService extends IInterface {

    /**
     * Sent one-way under code L, so the caller does not wait, and exceptions thrown by the
     * implementation are not passed back to it.
     */
    void v6(IQMessage aPayload, IQDevice aDevice, IQApp aApp) throws RemoteException;

    /**
     * Blocking call under code F; the int result is carried back unchanged in the reply Parcel.
     */
    int k3(IQDevice aDevice) throws RemoteException;

    /**
     * Blocking call under code C; the list is written with writeTypedList and rebuilt on the
     * caller's side as a new list through IQDevice.CREATOR.
     */
    List<IQDevice> J1() throws RemoteException;

    List<IQDevice> i6() throws RemoteException;

    /**
     * Blocking call under code q; the boolean travels as an int, 1 for true and 0 for false.
     */
    boolean S0(String aUri) throws RemoteException;

    /**
     * One-way call under code I; it uses the same argument layout as v6, and only the transaction
     * code tells the two apart.
     */
    void H7(IQMessage aPayload, IQDevice aDevice, IQApp aApp) throws RemoteException;

    /**
     * One-way call under code M; the app goes first, then the two strings in parameter order.
     */
    void Y2(IQApp aApp, String aKey, String aValue) throws RemoteException;

    void U3(String aKey, String aValue, IQDevice aDevice, String aData) throws RemoteException;

    void R5(String aUri, String aPromptText, IQDevice aDevice , IQApp aApp) throws  RemoteException;

    abstract class Stub extends Binder implements IConnectIQService {

        /**
         * Every Proxy call and every enforceInterface check below uses this same text as a
         * literal. Both sides must use identical text, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.garmin.android.apps.connectmobile.connectiq.IConnectIQService";
        /**
         * Transaction codes from 1 (q) to 9 (M), shared by Proxy and Stub. Each Proxy method must
         * send the code that its Stub case expects, or the call runs a different method on
         * arguments laid out for another one.
         */
        static final int C = 2;
        static final int E = 3;
        static final int F = 4;
        static final int G = 5;
        static final int H = 6;
        static final int I = 7;
        static final int L = 8;
        static final int q = 1;
        static final int M = 9;

        /**
         * Cast an IBinder object into an com.garmin.android.apps.connectmobile.connectiq.IConnectIQService interface,
         * generating a proxy if needed.
         */
        public static IConnectIQService asInterface(IBinder obj) {
            // A null binder, for example from a service that is not bound, gives a null interface
            // rather than a Proxy.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns this object when the Stub lives in the caller's process,
            // because the constructor attached it under this descriptor. Calls then go straight to
            // the object with no Parcel copying.
            IInterface iin = obj.queryLocalInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
            if (iin != null && iin instanceof IConnectIQService) {
                return (IConnectIQService) iin;
            } else {
                // For a binder in another process, the calls are marshalled through a Proxy that
                // holds only the remote IBinder.
                return new IConnectIQService.Stub.Proxy(obj);
            }
        }

        public Stub() {
            // Registering under the descriptor is what lets asInterface find this object locally
            // instead of wrapping it in a Proxy.
            this.attachInterface(this, "com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads data in exactly the order the matching Proxy method wrote it; reading
         * out of order would shift every later value. Unknown codes go to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Replies to a descriptor query with the token text, with no interface check
                    // first.
                    reply.writeString("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    return true;
                case q:
                    // enforceInterface throws SecurityException when the caller's token differs,
                    // before any argument is read.
                    data.enforceInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    boolean _result1 = this.S0(data.readString());
                    // The no-exception marker must come before the result, because the Proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeInt(_result1 ? 1 : 0);
                    return true;
                case C: {
                    data.enforceInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    List _result = this.J1();
                    reply.writeNoException();
                    // writeTypedList writes the count and then each device, or -1 for a null list,
                    // which reaches the caller as null.
                    reply.writeTypedList(_result);
                    return true;
                }
                case E: {
                    data.enforceInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    List _result = this.i6();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case F: {
                    data.enforceInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    IQDevice _arg = null;
                    // A leading int of 0 means the caller passed null; any other value means a
                    // parcelled IQDevice follows.
                    if (0 != data.readInt()) {
                        _arg = IQDevice.CREATOR.createFromParcel(data);
                    }
                    int _result = this.k3(_arg);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case G: {
                    data.enforceInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    IQDevice _arg2 = null;
                    if (0 != data.readInt()) {
                        _arg2 = IQDevice.CREATOR.createFromParcel(data);
                    }
                    String _arg3 = data.readString();
                    // Nothing is written to reply here, because the Proxy sends this code one-way
                    // with a null reply Parcel.
                    this.U3(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case H: {
                    data.enforceInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    IQDevice _arg2 = null;
                    if (0 != data.readInt()) {
                        _arg2 = IQDevice.CREATOR.createFromParcel(data);
                    }
                    IQApp _arg3 = null;
                    if (0 != data.readInt()) {
                        _arg3 = IQApp.CREATOR.createFromParcel(data);
                    }
                    this.R5(_arg0, _arg1, _arg2, _arg3);
                    return true;
                }
                case I: {
                    data.enforceInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    IQMessage _arg0 = null;
                    if (0 != data.readInt()) {
                        _arg0 = IQMessage.CREATOR.createFromParcel(data);
                    }
                    IQDevice _arg1 = null;
                    if (0 != data.readInt()) {
                        _arg1 = IQDevice.CREATOR.createFromParcel(data);
                    }
                    // Despite its name, this variable holds the third argument.
                    IQApp _arg3 = null;
                    if (0 != data.readInt()) {
                        _arg3 = IQApp.CREATOR.createFromParcel(data);
                    }
                    this.H7(_arg0, _arg1, _arg3);
                    return true;
                }
                case L: {
                    data.enforceInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    IQMessage _arg0 = null;
                    if (0 != data.readInt()) {
                        _arg0 = IQMessage.CREATOR.createFromParcel(data);
                    }
                    IQDevice _arg1 = null;
                    if (0 != data.readInt()) {
                        _arg1 = IQDevice.CREATOR.createFromParcel(data);
                    }
                    IQApp _arg3 = null;
                    if (0 != data.readInt()) {
                        _arg3 = IQApp.CREATOR.createFromParcel(data);
                    }
                    this.v6(_arg0, _arg1, _arg3);
                    return true;
                }

                case M: {
                    data.enforceInterface("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    IQApp _arg1 = null;
                    if (0 != data.readInt()) {
                        _arg1 = IQApp.CREATOR.createFromParcel(data);
                    }
                    // Java evaluates arguments left to right, so the first readString fills the
                    // second parameter and the next fills the third, matching the Proxy's write
                    // order.
                    this.Y2(_arg1, data.readString(), data.readString());
                    return true;
                }

                default:
                    // Any code not listed above, apart from INTERFACE_TRANSACTION, is left to the
                    // base Binder handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Caller-side implementation over a remote IBinder. Its only state is that binder, so each
         * call obtains its own Parcels and recycles them in finally, even when transact throws.
         */
        private static class Proxy implements IConnectIQService {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.garmin.android.apps.connectmobile.connectiq.IConnectIQService";
            }

            public boolean S0(String aUri) throws RemoteException {
                // obtain takes Parcels from a shared pool; the recycle calls in finally return
                // them, and a Parcel must not be used after it is recycled.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    _data.writeString(aUri);
                    // Flag 0 makes transact block until the Stub has written its reply.
                    this.mRemote.transact(IConnectIQService.Stub.q, _data, _reply, 0);
                    // readException rethrows an exception that the remote side wrote, for example
                    // a SecurityException from a token mismatch. Otherwise the result is read
                    // next.
                    _reply.readException();
                    // Any nonzero int counts as true, not only the 1 that the Stub writes.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public List<IQDevice> J1() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    this.mRemote.transact(IConnectIQService.Stub.C, _data, _reply, 0);
                    _reply.readException();
                    // Returns null when the Stub wrote -1 for a null list; otherwise it builds a
                    // new ArrayList of the size that was written.
                    _result = _reply.createTypedArrayList(IQDevice.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public List<IQDevice> i6() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    this.mRemote.transact(IConnectIQService.Stub.E, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(IQDevice.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int k3(IQDevice aDevice) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    // The 1 or 0 written before the device tells the Stub whether an IQDevice
                    // follows, so a null device can cross the boundary.
                    if (aDevice != null) {
                        _data.writeInt(1);
                        aDevice.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(F, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }


            public void Y2(IQApp aApp, String aKey, String aValue) throws RemoteException {
                // Only a data Parcel is obtained, because a one-way call gets no reply.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    if (aApp != null) {
                        _data.writeInt(1);
                        aApp.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(aKey);
                    _data.writeString(aValue);
                    // Flag 1 is IBinder.FLAG_ONEWAY: transact returns without waiting for the
                    // Stub, and the reply argument is null.
                    this.mRemote.transact(Stub.M, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void U3(String aKey, String aValue, IQDevice aDevice, String aData) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    _data.writeString(aKey);
                    _data.writeString(aValue);
                    if (aDevice != null) {
                        _data.writeInt(1);
                        aDevice.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeString(aData);
                    this.mRemote.transact(IConnectIQService.Stub.G, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }


            /**
             * Wire order for code H: two strings, then the device with its presence flag, then the
             * app with its presence flag. Case H reads them back in that order.
             */
            public void R5(String aUri, String aPromptText, IQDevice aDevice , IQApp aApp) throws  RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    _data.writeString(aUri);
                    _data.writeString(aPromptText);
                    if (aDevice != null) {
                        _data.writeInt(1);
                        aDevice.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (aApp != null) {
                        _data.writeInt(1);
                        aApp.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(IConnectIQService.Stub.H, _data, null, 1);
                } finally {
                    _data.recycle();
                }

            }

            /**
             * All three arguments may be null; each is preceded by a 1 or 0 presence flag, in
             * payload, device, app order.
             */
            public void H7(IQMessage aPayload, IQDevice aDevice, IQApp aApp) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    if (aPayload != null) {
                        _data.writeInt(1);
                        aPayload.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (aDevice != null) {
                        _data.writeInt(1);
                        aDevice.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (aApp != null) {
                        _data.writeInt(1);
                        aApp.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(IConnectIQService.Stub.I, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * This has the same layout as H7 but is sent under code L, so the Stub's case L calls
             * v6 instead.
             */
            public void v6(IQMessage aPayload, IQDevice aDevice, IQApp aApp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.garmin.android.apps.connectmobile.connectiq.IConnectIQService");
                    if (aPayload != null) {
                        _data.writeInt(1);
                        aPayload.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (aDevice != null) {
                        _data.writeInt(1);
                        aDevice.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (aApp != null) {
                        _data.writeInt(1);
                        aApp.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.mRemote.transact(IConnectIQService.Stub.L, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

        }

    }

}
