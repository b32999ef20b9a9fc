/*
 * Receiving end of getWiFiProbeOfSta callbacks: a subclass implements the method, and onTransact
 * verifies the interface token, reads two strings and a long in the proxy's order and calls it,
 * then writes a no-exception header. asInterface returns the local object for an in-process binder
 * and wraps any other binder in an OnTaskStaListener$Stub$Proxy.
 */
package com.dorsaza.upos.uapi.device.wifiprobe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnTaskStaListener$Stub extends Binder implements OnTaskStaListener {
   static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.wifiprobe.OnTaskStaListener";
   static final int TRANSACTION_getWiFiProbeOfSta = 1;

   public OnTaskStaListener$Stub() {
      this.attachInterface(this, DESCRIPTOR);
   }

   public static OnTaskStaListener asInterface(IBinder binder) {
      OnTaskStaListener result;
      if(binder == null) {
         result = null;
      } else {
         IInterface local = binder.queryLocalInterface(DESCRIPTOR);
         // If the local interface is missing or of another type, the binder is treated as remote
         // and wrapped, so the caller always gets an OnTaskStaListener for a non-null binder.
         if(local != null && local instanceof OnTaskStaListener) {
            result = (OnTaskStaListener)local;
         } else {
            result = new OnTaskStaListener$Stub$Proxy(binder);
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
      case TRANSACTION_getWiFiProbeOfSta:
         data.enforceInterface(DESCRIPTOR);
         // Java evaluates arguments left to right, so the first readString yields the address and
         // the second the info, matching the proxy.
         this.getWiFiProbeOfSta(data.readString(), data.readString(), data.readLong());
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
