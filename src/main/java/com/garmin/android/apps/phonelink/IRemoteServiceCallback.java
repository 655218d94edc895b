/*
 * Defines a one-method Binder callback that delivers three ints and a byte array from one process
 * to another. The proxy packs the values and sends them one-way, so the sender does not wait and
 * gets no result or exception back. Stub.onTransact unpacks the values in the same order and calls
 * the subclass's onDataReceived. asInterface returns the in-process object when there is one and a
 * proxy otherwise, and an implementation that does nothing is also provided.
 */
package com.garmin.android.apps.phonelink;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {

   String DESCRIPTOR = "com.garmin.android.apps.phonelink.IRemoteServiceCallback";

   void onDataReceived(int in, int service, int state, byte[] out) throws RemoteException;

   public abstract class Stub extends Binder implements IRemoteServiceCallback {

      static final int TRANSACTION_onDataReceived = 1;


      public Stub() {
         this.attachInterface(this, "com.garmin.android.apps.phonelink.IRemoteServiceCallback");
      }

      /**
       * Returns null for a null binder, the local object when the binder implements this interface
       * in-process, and a new proxy otherwise.
       */
      public static IRemoteServiceCallback asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.garmin.android.apps.phonelink.IRemoteServiceCallback");
            return (IRemoteServiceCallback)(localInterface != null && localInterface instanceof IRemoteServiceCallback?(IRemoteServiceCallback)localInterface:new IRemoteServiceCallback.Stub.RemoteServiceCallbackProxy(binder));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code >= 1 && code <= 16777215) {
            data.enforceInterface("com.garmin.android.apps.phonelink.IRemoteServiceCallback");
         }

         switch(code) {
         // Arguments are read in the order in, service, state, then the array, matching the
         // proxy's writes; Java evaluates call arguments left to right, which keeps this order. No
         // reply is written because the call arrives one-way.
         case 1:
            this.onDataReceived(data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
            return true;
         case 1598968902:
            reply.writeString("com.garmin.android.apps.phonelink.IRemoteServiceCallback");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      private static class RemoteServiceCallbackProxy implements IRemoteServiceCallback {

         private IBinder remote;


         RemoteServiceCallbackProxy(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         public String getInterfaceDescriptor() {
            return "com.garmin.android.apps.phonelink.IRemoteServiceCallback";
         }

         public void onDataReceived(int in, int service, int state, byte[] out) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.android.apps.phonelink.IRemoteServiceCallback");
               data.writeInt(in);
               data.writeInt(service);
               data.writeInt(state);
               data.writeByteArray(out);
               // Flag 1 makes the transaction one-way: transact returns without waiting, and no
               // reply Parcel is passed, so only the data Parcel needs recycling.
               this.remote.transact(TRANSACTION_onDataReceived, data, (Parcel)null, 1);
            } finally {
               data.recycle();
            }

         }
      }
   }
   /**
    * Ignores every callback and has no binder, so asBinder returns null.
    */
   class RemoteServiceCallbackDefaultImpl implements IRemoteServiceCallback{

      public void onDataReceived(int in,int service, int state, byte[] out) throws RemoteException {

      }

      public IBinder asBinder() {
         return null;
      }
}
}
