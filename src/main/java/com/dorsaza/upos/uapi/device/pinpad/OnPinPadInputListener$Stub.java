package com.dorsaza.upos.uapi.device.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of OnPinPadInputListener; its binder is what PinPad passes to the service.
 */
public abstract class OnPinPadInputListener$Stub extends Binder implements OnPinPadInputListener {
   /**
    * This must match the token checked on incoming calls and the one asInterface looks up.
    */
   static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.pinpad.OnPinPadInputListener";

   public OnPinPadInputListener$Stub() {
      // This lets asInterface return this object itself for callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
   }

   /**
    * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
    */
   public static OnPinPadInputListener asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if(local instanceof OnPinPadInputListener) {
         return (OnPinPadInputListener)local;
      }
      return new OnPinPadInputListener$Stub$Proxy(binder);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only the interface query is answered here. With no declared methods, every other code goes
      // to Binder's default handling.
      switch(code) {
      // Binder's interface query: the reply is the descriptor.
      case INTERFACE_TRANSACTION:
         reply.writeString(DESCRIPTOR);
         return true;
      default:
         return super.onTransact(code, data, reply, flags);
      }
   }
}
