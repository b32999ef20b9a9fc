package com.dorsaza.upos.uapi.device.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of OnScannedListener; subclasses implement onScanResult, and this class turns
 * incoming transactions into calls on it.
 */
public abstract class OnScannedListener$Stub extends Binder implements OnScannedListener {
   private static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.scanner.OnScannedListener";
   static final int TRANSACTION_onScanResult = 1;

   public OnScannedListener$Stub() {
      // Registering the descriptor lets queryLocalInterface return this object directly to callers
      // in the same process.
      this.attachInterface(this, "com.dorsaza.upos.uapi.device.scanner.OnScannedListener");
   }

   /**
    * Returns null for a null binder, the local object when it lives in this process, otherwise a
    * proxy that goes through transact.
    */
   public static OnScannedListener asInterface(IBinder binder) {
      Object result;
      if(binder == null) {
         result = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.dorsaza.upos.uapi.device.scanner.OnScannedListener");
         if(local != null && local instanceof OnScannedListener) {
            result = (OnScannedListener)local;
         } else {
            result = new OnScannedListener$Stub$Proxy(binder);
         }
      }

      return (OnScannedListener)result;
   }

   public IBinder asBinder() {
      return this;
   }

   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = true;
      switch(code) {
      case 1:
         // Rejects a parcel whose interface token does not match, so a call meant for another
         // interface is not misread.
         data.enforceInterface("com.dorsaza.upos.uapi.device.scanner.OnScannedListener");
         this.onScanResult(data.readInt(), data.createByteArray());
         reply.writeNoException();
         break;
      // 1598968902 is Binder's interface-transaction code; the reply is the descriptor so callers
      // can check which interface this is.
      case 1598968902:
         reply.writeString("com.dorsaza.upos.uapi.device.scanner.OnScannedListener");
         break;
      default:
         handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
   }
}
