/*
 * Receiving side of MasterInterface: a Binder whose onTransact unpacks transaction 1, calls the
 * abstract update and writes its int back. asInterface hands callers either the local object or a
 * MasterInterface$Stub$Proxy.
 */
package com.dorsaza;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MasterInterface$Stub
  extends Binder
  implements MasterInterface
{
  static final String DESCRIPTOR = "com.dorsaza.MasterInterface";
  static final int TRANSACTION_update = 1;
  
  public MasterInterface$Stub()
  {
    // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface finds it within
    // the same process.
    attachInterface(this, DESCRIPTOR);
  }
  
  public static MasterInterface asInterface(IBinder obj)
  {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    // In the same process the object itself is returned and calls skip parcels; otherwise a proxy
    // wraps the binder.
    if ((iin != null) && ((iin instanceof MasterInterface))) {
      return (MasterInterface)iin;
    }
    return new MasterInterface$Stub$Proxy(obj);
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
    case TRANSACTION_update: 
      // Reads must mirror the proxy's writes in order: token, then listener binder;
      // enforceInterface throws if the token differs.
      data.enforceInterface(DESCRIPTOR);
      
      int _result = update(UpdateStateListener$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(_result);
      return true;
    }
    return super.onTransact(code, data, reply, flags);
  }
}
