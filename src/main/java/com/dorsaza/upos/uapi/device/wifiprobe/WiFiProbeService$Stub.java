/*
 * Service side of the WiFi probe interface: a subclass implements the six operations, and
 * onTransact checks the interface token, reads a listener binder where the call carries one, turns
 * it into a typed listener with that listener's own asInterface and calls the matching method.
 * Calls the service later makes on those listeners travel back through OnSwitchListener and
 * OnTaskStaListener proxies to the caller's process. Every handled call answers with a
 * no-exception header and no result.
 */
package com.dorsaza.upos.uapi.device.wifiprobe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class WiFiProbeService$Stub extends Binder implements WiFiProbeService {
   static final String DESCRIPTOR = "com.dorsaza.upos.uapi.device.wifiprobe.WiFiProbeService";
   /**
    * Numbers 1 to 6 follow the order openWifiStaProbe, closeWifiStaProbe, closeWifiStaProbeInfo,
    * registerStaCallback, unregisterStaCallback, startGetStaProbeInfo; the proxy sends these same
    * constants, so the two sides stay in step through this class.
    */
   static final int TRANSACTION_closeWifiStaProbe = 2;
   static final int TRANSACTION_closeWifiStaProbeInfo = 3;
   static final int TRANSACTION_openWifiStaProbe = 1;
   static final int TRANSACTION_registerStaCallback = 4;
   static final int TRANSACTION_startGetStaProbeInfo = 6;
   static final int TRANSACTION_unregisterStaCallback = 5;

   public WiFiProbeService$Stub() {
      this.attachInterface(this, DESCRIPTOR);
   }

   public static WiFiProbeService asInterface(IBinder binder) {
      WiFiProbeService result;
      if(binder == null) {
         result = null;
      } else {
         IInterface local = binder.queryLocalInterface(DESCRIPTOR);
         if(local != null && local instanceof WiFiProbeService) {
            result = (WiFiProbeService)local;
         } else {
            result = new WiFiProbeService$Stub$Proxy(binder);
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
      case TRANSACTION_openWifiStaProbe:
         data.enforceInterface(DESCRIPTOR);
         // When the caller sent a null listener, readStrongBinder yields null and asInterface
         // returns null, so openWifiStaProbe can receive a null argument.
         this.openWifiStaProbe(OnSwitchListener$Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         break;
      case TRANSACTION_closeWifiStaProbe:
         data.enforceInterface(DESCRIPTOR);
         this.closeWifiStaProbe(OnSwitchListener$Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         break;
      case TRANSACTION_closeWifiStaProbeInfo:
         data.enforceInterface(DESCRIPTOR);
         this.closeWifiStaProbeInfo(OnSwitchListener$Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         break;
      case TRANSACTION_registerStaCallback:
         data.enforceInterface(DESCRIPTOR);
         // Uses OnTaskStaListener$Stub rather than OnSwitchListener$Stub because register and
         // unregister carry the other listener type; the wrong one would build a proxy with the
         // wrong descriptor, and the listener's enforceInterface would reject its calls.
         this.registerStaCallback(OnTaskStaListener$Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         break;
      case TRANSACTION_unregisterStaCallback:
         data.enforceInterface(DESCRIPTOR);
         this.unregisterStaCallback(OnTaskStaListener$Stub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         break;
      case TRANSACTION_startGetStaProbeInfo:
         data.enforceInterface(DESCRIPTOR);
         this.startGetStaProbeInfo();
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
