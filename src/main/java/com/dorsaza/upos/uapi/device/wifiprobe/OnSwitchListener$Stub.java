/*
 * Receiving end of swich callbacks: a subclass implements swich, and onTransact checks the
 * interface token, reads the state int and message string in the order the proxy writes them,
 * calls swich and reports success. asInterface returns the local object when the binder lives in
 * this process and an OnSwitchListener$Stub$Proxy otherwise.
 */
package com.dorsaza.upos.uapi.device.wifiprobe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnSwitchListener$Stub extends Binder implements OnSwitchListener {
   static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.wifiprobe.OnSwitchListener";
   static final int TRANSACTION_swich = 1;

   public OnSwitchListener$Stub() {
      // Attaching the descriptor lets queryLocalInterface return this object, so in-process
      // callers skip marshalling entirely.
      this.attachInterface(this, DESCRIPTOR);
   }

   public static OnSwitchListener asInterface(IBinder binder) {
      OnSwitchListener result;
      if(binder == null) {
         result = null;
      } else {
         IInterface local = binder.queryLocalInterface(DESCRIPTOR);
         if(local != null && local instanceof OnSwitchListener) {
            result = (OnSwitchListener)local;
         } else {
            result = new OnSwitchListener$Stub$Proxy(binder);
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
      case TRANSACTION_swich:
         data.enforceInterface(DESCRIPTOR);
         // A null message written by the proxy is read back as null, so swich may receive a null
         // string.
         this.swich(data.readInt(), data.readString());
         reply.writeNoException();
         break;
      case INTERFACE_TRANSACTION:
         reply.writeString(DESCRIPTOR);
         break;
      default:
         handled = super.onTransact(code, data, reply, flags);
      }

      return handled;
   }
}
