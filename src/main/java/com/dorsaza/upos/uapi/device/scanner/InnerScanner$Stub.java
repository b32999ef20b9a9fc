/*
 * Dispatches incoming scanner transactions to a subclass's initScanner, startScan and stopScan,
 * reading the arguments in the order InnerScanner$Stub$Proxy writes them. Each case checks the
 * interface token first, so a parcel meant for another interface is refused with an exception
 * instead of being misread. asInterface gives clients either this object directly or a proxy, and
 * every reply carries only the no-exception header.
 */
package com.dorsaza.upos.uapi.device.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Service side of InnerScanner; onTransact unpacks each call in the order the proxy packed it.
 */
public abstract class InnerScanner$Stub extends Binder implements InnerScanner {
   static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.scanner.InnerScanner";
   /**
    * InnerScanner$Stub$Proxy sends these same constants; a new method needs its own unused code
    * and a matching case in onTransact.
    */
   static final int TRANSACTION_initScanner = 1;
   static final int TRANSACTION_startScan = 2;
   static final int TRANSACTION_stopScan = 3;

   public InnerScanner$Stub() {
      // Registration under DESCRIPTOR is what lets asInterface return this object to in-process
      // callers.
      this.attachInterface(this, DESCRIPTOR);
   }

   /**
    * Gives null for null, the object itself when it lives in this process, otherwise a proxy.
    */
   public static InnerScanner asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if(local instanceof InnerScanner) {
         return (InnerScanner)local;
      }
      return new InnerScanner$Stub$Proxy(binder);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case TRANSACTION_initScanner: {
         data.enforceInterface(DESCRIPTOR);
         // A 0 flag gives initScanner a null config; any other value reads the Bundle that
         // follows.
         Bundle config = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
         this.initScanner(config);
         reply.writeNoException();
         return true;
      }
      case TRANSACTION_startScan: {
         data.enforceInterface(DESCRIPTOR);
         int mode = data.readInt();
         // The listener arrives as a binder: a remote one is wrapped in a proxy so the scanner can
         // call back into the client's process, and a null binder gives null.
         OnScannedListener listener = OnScannedListener$Stub.asInterface(data.readStrongBinder());
         this.startScan(mode, listener);
         reply.writeNoException();
         return true;
      }
      case TRANSACTION_stopScan: {
         data.enforceInterface(DESCRIPTOR);
         this.stopScan();
         reply.writeNoException();
         return true;
      }
      // Binder's interface query: the reply is the descriptor.
      case INTERFACE_TRANSACTION:
         reply.writeString(DESCRIPTOR);
         return true;
      default:
         // Codes not handled here go to Binder's default handling.
         return super.onTransact(code, data, reply, flags);
      }
   }
}
