/*
 * Forwards scan results across a Binder connection: onScanResult packs the interface token, the
 * result code and the scan bytes into a parcel, sends them to the remote object kept in mRemote,
 * waits for the reply and rethrows any exception the receiving side reported.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnScannedListener$Stub$Proxy implements OnScannedListener {
   private IBinder mRemote;

   OnScannedListener$Stub$Proxy(IBinder remote) {
      this.mRemote = remote;
   }

   public IBinder asBinder() {
      return this.mRemote;
   }

   public String getInterfaceDescriptor() {
      return OnScannedListener$Stub.DESCRIPTOR;
   }

   public void onScanResult(int retCode, byte[] scanData) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(OnScannedListener$Stub.DESCRIPTOR);
         // The order is token, retCode, scanData, which is the order the stub's onTransact reads
         // them back; reordering either side would feed the wrong values to the receiver.
         data.writeInt(retCode);
         data.writeByteArray(scanData);
         // Flags 0 make this a blocking call that waits for a reply, so readException can surface
         // a remote failure here.
         this.mRemote.transact(OnScannedListener$Stub.TRANSACTION_onScanResult, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }
}
