/*
 * Defines a Binder remote-call interface whose operations set enabled and visible flags, start,
 * pause and stop, send a byte array, report a name, an address and an integer state, and register
 * or unregister IRemoteServiceCallback listeners. On the calling side, Stub.asInterface returns
 * either the in-process implementation or a proxy that packs each call's arguments into a Parcel
 * and sends it under a numeric transaction code. On the serving side, a subclass of Stub receives
 * that Parcel in onTransact, unpacks the arguments in the same order, calls the matching abstract
 * method and writes any result back. The codes, the argument order and the interface token must
 * agree on both sides for a call to reach the right method.
 */
package com.garmin.android.apps.phonelink;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call through the proxy can fail in the Binder
 * transport, for example when the serving process has died.
 */
public interface IBluetoothInternetSharingService extends IInterface {

   /**
    * Identifies this interface in every call, but Stub and the proxy repeat the same string
    * literally, so changing this constant alone does not change what is sent or checked.
    */
   String DESCRIPTOR = "com.garmin.android.apps.phonelink.IBluetoothInternetSharingService";

   void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

   void pause() throws RemoteException;

   String getDeviceName() throws RemoteException;

   int getState() throws RemoteException;

   String getAddress() throws RemoteException;

   void start() throws RemoteException;

   void stop() throws RemoteException;

   void write(byte[] out) throws RemoteException;

   void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

   void setVisible(boolean visible) throws RemoteException;

   void setEnabled(boolean enabled) throws RemoteException;

   /**
    * Base class for the serving side: a subclass supplies the eleven operations and is itself the
    * Binder object handed to clients.
    */
   public abstract class Stub extends Binder implements IBluetoothInternetSharingService {

      /**
       * The proxy sends these codes, but onTransact switches on the literal numbers 1 to 11, so
       * renumbering a constant also needs the matching case changed.
       */
      static final int TRANSACTION_setVisible = 3;
      static final int TRANSACTION_start = 4;
      static final int TRANSACTION_pause = 5;
      static final int TRANSACTION_stop = 6;
      static final int TRANSACTION_write = 7;
      static final int TRANSACTION_getDeviceName = 8;
      static final int TRANSACTION_getAddress = 9;
      static final int TRANSACTION_registerCallback = 10;
      static final int TRANSACTION_unregisterCallback = 11;
      static final int TRANSACTION_getState = 1;
      static final int TRANSACTION_setEnabled = 2;

      /**
       * Registering this object under the descriptor makes queryLocalInterface on it return the
       * object itself, which asInterface relies on for same-process callers.
       */
      public Stub() {
         this.attachInterface(this, "com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
      }

      /**
       * Returns null for a null binder. If the binder is a local object implementing this
       * interface, it returns that object so calls skip Parcel packing entirely. Otherwise it
       * wraps the remote binder in a new proxy.
       */
      public static IBluetoothInternetSharingService asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
            return (IBluetoothInternetSharingService)(localInterface != null && localInterface instanceof IBluetoothInternetSharingService?(IBluetoothInternetSharingService)localInterface:new IBluetoothInternetSharingService.Stub.BluetoothInternetSharingServiceProxy(binder));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Replies with writeNoException before any return value, which is the order the proxy
       * expects when it calls readException and then reads the result.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // For codes 1 through 16777215 the Parcel must begin with this interface's token;
         // enforceInterface throws SecurityException on a mismatch before any argument is read.
         if(code >= 1 && code <= 16777215) {
            data.enforceInterface("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
         }

         switch(code) {
         case 1:
            int state = this.getState();
            reply.writeNoException();
            reply.writeInt(state);
            return true;
         case 2:
            boolean flag;
            // Booleans travel as ints: the proxy sends 1 or 0, and here any nonzero value, such as
            // 2, counts as true.
            if(0 != data.readInt()) {
               flag = true;
            } else {
               flag = false;
            }

            this.setEnabled(flag);
            reply.writeNoException();
            return true;
         case 3:
            if(0 != data.readInt()) {
               flag = true;
            } else {
               flag = false;
            }

            this.setVisible(flag);
            reply.writeNoException();
            return true;
         case 4:
            this.start();
            reply.writeNoException();
            return true;
         case 5:
            this.pause();
            reply.writeNoException();
            return true;
         case 6:
            this.stop();
            reply.writeNoException();
            return true;
         case 7:
            // createByteArray reads the length-prefixed array that writeByteArray wrote, and gives
            // null when the proxy sent a null array.
            this.write(data.createByteArray());
            reply.writeNoException();
            return true;
         case 8:
            String deviceName = this.getDeviceName();
            reply.writeNoException();
            reply.writeString(deviceName);
            return true;
         case 9:
            String address = this.getAddress();
            reply.writeNoException();
            reply.writeString(address);
            return true;
         case 10:
            // The callback arrives as a binder and goes through
            // IRemoteServiceCallback.Stub.asInterface, so a callback from another process becomes
            // a proxy and a null binder becomes null.
            this.registerCallback(IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 11:
            this.unregisterCallback(IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         // For this code the reply is only the descriptor string, with no interface check and no
         // exception header.
         case 1598968902:
            reply.writeString("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
            return true;
         // Codes not handled above go to Binder's own handling, which returns its own result.
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client-side implementation that forwards every call to the remote binder. Each method
       * obtains two Parcels, writes the interface token and then the arguments, and calls transact
       * with flag 0 so the thread waits for the reply. It then lets readException rethrow any
       * exception the server reported, and only after that reads a result.
       */
      private static class BluetoothInternetSharingServiceProxy implements IBluetoothInternetSharingService {

         private IBinder remote;


         BluetoothInternetSharingServiceProxy(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            // Returns the remote binder rather than the proxy, so the binder itself is what gets
            // passed on to other calls.
            return this.remote;
         }

         public String getInterfaceDescriptor() {
            return "com.garmin.android.apps.phonelink.IBluetoothInternetSharingService";
         }

         public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            // The finally block recycles both Parcels even when transact or readException throws.
            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               // writeStrongInterface writes the callback's binder, or a null binder for a null
               // callback; onTransact rebuilds it in case 10.
               data.writeStrongInterface(callback);
               // The literal 10 here equals TRANSACTION_registerCallback.
               this.remote.transact(10, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void pause() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               this.remote.transact(TRANSACTION_pause, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public String getDeviceName() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               this.remote.transact(TRANSACTION_getDeviceName, data, reply, 0);
               // readException has to run before readString because the server writes its
               // exception header ahead of the string; reading the string first would misread that
               // header.
               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public int getState() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               this.remote.transact(TRANSACTION_getState, data, reply, 0);
               reply.readException();
               // The int is read only after the exception header, mirroring the writeNoException
               // then writeInt order in case 1.
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public String getAddress() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               this.remote.transact(TRANSACTION_getAddress, data, reply, 0);
               reply.readException();
               result = reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public void start() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               this.remote.transact(TRANSACTION_start, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void stop() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               this.remote.transact(TRANSACTION_stop, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void write(byte[] out) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               // A null array is sent with length -1 and arrives at the server as null.
               data.writeByteArray(out);
               this.remote.transact(TRANSACTION_write, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               data.writeStrongInterface(callback);
               this.remote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void setVisible(boolean visible) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               // Encodes the boolean as 1 or 0 to match the nonzero test in onTransact.
               data.writeInt(visible?1:0);
               this.remote.transact(TRANSACTION_setVisible, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         public void setEnabled(boolean enabled) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IBluetoothInternetSharingService");
               // Same 1 or 0 encoding as setVisible, read by case 2.
               data.writeInt(enabled?1:0);
               this.remote.transact(TRANSACTION_setEnabled, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }
   /**
    * Implementation whose methods all do nothing: getters return null or 0, and asBinder returns
    * null, so there is no Binder to send to another process. As a class declared inside an
    * interface, it is implicitly public and static.
    */
   class BluetoothInternetSharingServiceDefaultImpl implements IBluetoothInternetSharingService{

      public void setEnabled(boolean enabled) throws RemoteException {
      }

      public void setVisible(boolean visible) throws RemoteException {
      }

      public void start() throws RemoteException {
      }

      public void pause() throws RemoteException {
      }

      public void stop() throws RemoteException {
      }

      public void write(byte[] out) throws RemoteException {
      }

      public String getDeviceName() throws RemoteException {
         return null;
      }

      public String getAddress() throws RemoteException {
         return null;
      }

      public int getState() throws RemoteException {
         return 0;
      }

      public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
      }

      public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
