/*
 * Turns each InnerScanner call into a synchronous binder transaction to the scanner service. Every
 * call writes the interface token and its arguments into a pooled parcel, sends the matching
 * InnerScanner$Stub code, then reads the reply's exception header. readException rethrows any
 * exception the service recorded there. No call reads a value beyond that header, and both parcels
 * are recycled in finally, so a failing transact does not leak them.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy of InnerScanner; the write order of each call matches the read order in
 * InnerScanner$Stub.
 */
class InnerScanner$Stub$Proxy implements InnerScanner {
   /**
    * The service's binder; asBinder returns it, so passing this proxy on passes the service itself
    * rather than a wrapper.
    */
   private IBinder remote;

   InnerScanner$Stub$Proxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   public String getInterfaceDescriptor() {
      return InnerScanner$Stub.DESCRIPTOR;
   }

   @Override
   public void initScanner(Bundle config) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
         data.writeInterfaceToken(InnerScanner$Stub.DESCRIPTOR);
         // A presence flag precedes the Bundle: 1 and the Bundle, or just 0 for null, matching the
         // stub's read.
         if(config != null) {
            data.writeInt(1);
            config.writeToParcel(data, 0);
         } else {
            data.writeInt(0);
         }
         this.remote.transact(InnerScanner$Stub.TRANSACTION_initScanner, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void startScan(int mode, OnScannedListener listener) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
         data.writeInterfaceToken(InnerScanner$Stub.DESCRIPTOR);
         data.writeInt(mode);
         // The listener goes as its binder so the service can call back into this process; a null
         // listener is sent as a null binder and reaches the service as null.
         data.writeStrongBinder(listener != null ? listener.asBinder() : null);
         // Flags 0 make the call two-way, so transact waits for the service's reply before
         // readException runs.
         this.remote.transact(InnerScanner$Stub.TRANSACTION_startScan, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public void stopScan() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
         data.writeInterfaceToken(InnerScanner$Stub.DESCRIPTOR);
         this.remote.transact(InnerScanner$Stub.TRANSACTION_stopScan, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }
}
