/*
 * Client side of a WiFi probe service. Five of its six calls pass a listener across the connection
 * as a Binder reference so the service can call back into this process: the OnSwitchListener calls
 * open and close probing, and the OnTaskStaListener calls register and unregister the receiver of
 * getWiFiProbeOfSta records. startGetStaProbeInfo sends only the token. Every call blocks for the
 * reply and rethrows a remote exception.
 */
package com.dorsaza.upos.uapi.device.wifiprobe;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class WiFiProbeService$Stub$Proxy implements WiFiProbeService {
   private IBinder mRemote;

   WiFiProbeService$Stub$Proxy(IBinder remote) {
      this.mRemote = remote;
   }

   public IBinder asBinder() {
      return this.mRemote;
   }

   /**
    * A null listener is sent as a null binder, which the stub's asInterface turns back into null,
    * so the service receives null rather than a failed call.
    */
   public void closeWifiStaProbe(OnSwitchListener listener) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(WiFiProbeService$Stub.DESCRIPTOR);
         IBinder listenerBinder;
         if(listener != null) {
            listenerBinder = listener.asBinder();
         } else {
            listenerBinder = null;
         }

         // writeStrongBinder sends a reference, not a copy; when listener is a local stub, the
         // service gets a proxy whose calls come back to that same object in this process.
         data.writeStrongBinder(listenerBinder);
         this.mRemote.transact(WiFiProbeService$Stub.TRANSACTION_closeWifiStaProbe, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * Same marshalling as closeWifiStaProbe; only the transaction code differs, 3 instead of 2, and
    * that code alone decides which service method runs.
    */
   public void closeWifiStaProbeInfo(OnSwitchListener listener) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(WiFiProbeService$Stub.DESCRIPTOR);
         IBinder listenerBinder;
         if(listener != null) {
            listenerBinder = listener.asBinder();
         } else {
            listenerBinder = null;
         }

         data.writeStrongBinder(listenerBinder);
         this.mRemote.transact(WiFiProbeService$Stub.TRANSACTION_closeWifiStaProbeInfo, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   public String getInterfaceDescriptor() {
      return WiFiProbeService$Stub.DESCRIPTOR;
   }

   public void openWifiStaProbe(OnSwitchListener listener) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(WiFiProbeService$Stub.DESCRIPTOR);
         IBinder listenerBinder;
         if(listener != null) {
            listenerBinder = listener.asBinder();
         } else {
            listenerBinder = null;
         }

         data.writeStrongBinder(listenerBinder);
         this.mRemote.transact(WiFiProbeService$Stub.TRANSACTION_openWifiStaProbe, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * The stub wraps the received binder in a new proxy on every call, so registering and later
    * unregistering the same listener reach the service as two different proxy objects that share
    * one asBinder().
    */
   public void registerStaCallback(OnTaskStaListener listener) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(WiFiProbeService$Stub.DESCRIPTOR);
         IBinder listenerBinder;
         if(listener != null) {
            listenerBinder = listener.asBinder();
         } else {
            listenerBinder = null;
         }

         data.writeStrongBinder(listenerBinder);
         this.mRemote.transact(WiFiProbeService$Stub.TRANSACTION_registerStaCallback, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   /**
    * Carries no arguments and returns nothing: the parcel holds only the interface token and the
    * reply only the exception header.
    */
   public void startGetStaProbeInfo() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(WiFiProbeService$Stub.DESCRIPTOR);
         this.mRemote.transact(WiFiProbeService$Stub.TRANSACTION_startGetStaProbeInfo, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   public void unregisterStaCallback(OnTaskStaListener listener) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(WiFiProbeService$Stub.DESCRIPTOR);
         IBinder listenerBinder;
         if(listener != null) {
            listenerBinder = listener.asBinder();
         } else {
            listenerBinder = null;
         }

         data.writeStrongBinder(listenerBinder);
         this.mRemote.transact(WiFiProbeService$Stub.TRANSACTION_unregisterStaCallback, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }
}
