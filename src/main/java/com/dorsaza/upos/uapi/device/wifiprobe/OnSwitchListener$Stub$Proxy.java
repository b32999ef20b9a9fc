/*
 * Sends a state int and a message string to a remote OnSwitchListener in a blocking Binder call
 * and rethrows any exception the receiver reported; both parcels are recycled in finally, even
 * when transact throws.
 */
package com.dorsaza.upos.uapi.device.wifiprobe;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnSwitchListener$Stub$Proxy implements OnSwitchListener {
   private IBinder mRemote;

   OnSwitchListener$Stub$Proxy(IBinder remote) {
      this.mRemote = remote;
   }

   public IBinder asBinder() {
      return this.mRemote;
   }

   public String getInterfaceDescriptor() {
      return OnSwitchListener$Stub.DESCRIPTOR;
   }

   public void swich(int state, String message) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(OnSwitchListener$Stub.DESCRIPTOR);
         // State then message is the order OnSwitchListener$Stub reads them, so the two writes
         // must not be swapped.
         data.writeInt(state);
         data.writeString(message);
         this.mRemote.transact(OnSwitchListener$Stub.TRANSACTION_swich, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }
}
