/*
 * Wraps a binder from another process so it can be held as an OnPinPadInputListener. It only hands
 * back that binder and the interface descriptor.
 */
package com.dorsaza.upos.uapi.device.pinpad;

import android.os.IBinder;

/**
 * Client-side proxy of an OnPinPadInputListener living in another process.
 */
class OnPinPadInputListener$Stub$Proxy implements OnPinPadInputListener {
   private IBinder remote;

   OnPinPadInputListener$Stub$Proxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   public String getInterfaceDescriptor() {
      return OnPinPadInputListener$Stub.DESCRIPTOR;
   }
}
