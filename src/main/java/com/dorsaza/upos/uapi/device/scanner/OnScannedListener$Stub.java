/*
 * Receives Binder calls for OnScannedListener and hands them to a subclass's onScanResult.
 * asInterface turns a raw IBinder into a listener: the object itself when it lives in this
 * process, otherwise an OnScannedListener$Stub$Proxy that marshals each call. onTransact unpacks
 * the int and the byte array in the order the proxy writes them, then reports success with a
 * no-exception header.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnScannedListener$Stub extends Binder implements OnScannedListener {
   static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.scanner.OnScannedListener";
   static final int TRANSACTION_onScanResult = 1;

   public OnScannedListener$Stub() {
      // Registering the descriptor is what lets queryLocalInterface find this object, so
      // asInterface can hand it back directly instead of wrapping it in a proxy.
      this.attachInterface(this, DESCRIPTOR);
   }

   public static OnScannedListener asInterface(IBinder binder) {
      OnScannedListener result;
      if(binder == null) {
         result = null;
      } else {
         IInterface local = binder.queryLocalInterface(DESCRIPTOR);
         // The instanceof check keeps the cast from failing if another interface were registered
         // under this descriptor; in that case the binder is wrapped as if it were remote.
         if(local != null && local instanceof OnScannedListener) {
            result = (OnScannedListener)local;
         } else {
            result = new OnScannedListener$Stub$Proxy(binder);
         }
      }

      return result;
   }

   public IBinder asBinder() {
      return this;
   }

   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = true;
      switch(code) {
      case TRANSACTION_onScanResult:
         // enforceInterface checks the token the proxy wrote first and throws if it names a
         // different interface, before any argument is read.
         data.enforceInterface(DESCRIPTOR);
         this.onScanResult(data.readInt(), data.createByteArray());
         reply.writeNoException();
         break;
      // Binder's interface-transaction code; the reply is the descriptor so callers
      // can check which interface this is.
      case INTERFACE_TRANSACTION:
         reply.writeString(DESCRIPTOR);
         break;
      default:
         handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
   }
}
