/*
 * Receiving side of UpdateStateListener: onTransact unpacks transaction 1 into a call to the
 * abstract onStateChange. asInterface returns the local object in the same process or a proxy
 * otherwise; MasterInterface$Stub uses it to wrap the listener binder it receives.
 */
package com.dorsaza;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UpdateStateListener$Stub
  extends Binder
  implements UpdateStateListener
{
  static final String DESCRIPTOR = "com.dorsaza.UpdateStateListener";
  static final int TRANSACTION_onStateChange = 1;
  
  public UpdateStateListener$Stub()
  {
    attachInterface(this, DESCRIPTOR);
  }
  
  public static UpdateStateListener asInterface(IBinder obj)
  {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    if ((iin != null) && ((iin instanceof UpdateStateListener))) {
      return (UpdateStateListener)iin;
    }
    return new UpdateStateListener$Stub$Proxy(obj);
  }
  
  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    case INTERFACE_TRANSACTION: 
      reply.writeString(DESCRIPTOR);
      return true;
    case TRANSACTION_onStateChange: 
      // The token is checked before the int is read, matching the proxy's write order; the reply
      // holds only the no-exception marker.
      data.enforceInterface(DESCRIPTOR);
      
      onStateChange(data.readInt());
      reply.writeNoException();
      return true;
    }
    return super.onTransact(code, data, reply, flags);
  }
}
