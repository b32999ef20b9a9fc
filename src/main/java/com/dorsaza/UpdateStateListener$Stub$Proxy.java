/*
 * Client-side binder proxy for UpdateStateListener: onStateChange writes the interface token and
 * state code, sends transaction 1 and waits for a reply that carries only exception status.
 */
package com.dorsaza;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class UpdateStateListener$Stub$Proxy
  implements UpdateStateListener
{
  private IBinder mRemote;
  
  UpdateStateListener$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public String getInterfaceDescriptor()
  {
    return UpdateStateListener$Stub.DESCRIPTOR;
  }
  
  public void onStateChange(int stateCode)
    throws RemoteException
  {
    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    try
    {
      _data.writeInterfaceToken(UpdateStateListener$Stub.DESCRIPTOR);
      _data.writeInt(stateCode);
      
      this.mRemote.transact(UpdateStateListener$Stub.TRANSACTION_onStateChange, _data, _reply, 0);
      // No return value is read; readException rethrows any exception the remote side reported.
      _reply.readException();
    }
    finally
    {
      _reply.recycle();
      _data.recycle();
    }
  }
}
