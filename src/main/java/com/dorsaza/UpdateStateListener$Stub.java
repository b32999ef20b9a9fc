package com.dorsaza;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side base for UpdateStateListener. Code 1 delivers the state int to onStateChange.
 */
public abstract class UpdateStateListener$Stub
  extends Binder
  implements UpdateStateListener
{
  private static final String DESCRIPTOR = "com.dorsaza.UpdateStateListener";
  static final int TRANSACTION_onStateChange = 1;
  
  public UpdateStateListener$Stub()
  {
    attachInterface(this, "com.dorsaza.UpdateStateListener");
  }
  
  /**
   * A same-process caller gets the local object itself, and a remote one gets a proxy. A null
   * binder gives null.
   */
  public static UpdateStateListener asInterface(IBinder obj)
  {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface("com.dorsaza.UpdateStateListener");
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
    case 1598968902: 
      reply.writeString("com.dorsaza.UpdateStateListener");
      return true;
    case 1: 
      // Rejects calls whose interface token is not this descriptor.
      data.enforceInterface("com.dorsaza.UpdateStateListener");
      
      onStateChange(data.readInt());
      reply.writeNoException();
      return true;
    }
    return super.onTransact(code, data, reply, flags);
  }
}
