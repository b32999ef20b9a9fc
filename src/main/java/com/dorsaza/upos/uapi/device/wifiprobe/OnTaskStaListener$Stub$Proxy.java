/*
 * Delivers one record made of an address string, an info string and a long timestamp to a remote
 * OnTaskStaListener in a blocking Binder call, rethrowing any exception the receiver reported.
 */
package com.dorsaza.upos.uapi.device.wifiprobe;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnTaskStaListener$Stub$Proxy implements OnTaskStaListener {
   private IBinder mRemote;

   OnTaskStaListener$Stub$Proxy(IBinder remote) {
      this.mRemote = remote;
   }

   public IBinder asBinder() {
      return this.mRemote;
   }

   public String getInterfaceDescriptor() {
      return OnTaskStaListener$Stub.DESCRIPTOR;
   }

   public void getWiFiProbeOfSta(String staAddress, String probeInfo, long timestamp) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(OnTaskStaListener$Stub.DESCRIPTOR);
         // Written as string, string, long; the stub reads back in exactly this order, so swapping
         // the two string writes would silently swap the values on the receiving side.
         data.writeString(staAddress);
         data.writeString(probeInfo);
         data.writeLong(timestamp);
         this.mRemote.transact(OnTaskStaListener$Stub.TRANSACTION_getWiFiProbeOfSta, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }
}
