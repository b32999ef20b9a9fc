/*
 * Client-side binder proxy for MasterInterface: update packs the interface token and the
 * listener's binder into a parcel, sends transaction 1 to the remote object and unpacks its int
 * reply.
 */
package com.dorsaza;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class MasterInterface$Stub$Proxy
  implements MasterInterface
{
  private IBinder mRemote;
  
  MasterInterface$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.mRemote;
  }
  
  public String getInterfaceDescriptor()
  {
    return MasterInterface$Stub.DESCRIPTOR;
  }
  
  public int update(UpdateStateListener callback)
    throws RemoteException
  {
    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();
    int _result;
    try
    {
      _data.writeInterfaceToken(MasterInterface$Stub.DESCRIPTOR);
      // A null listener is written as a null binder; on the receiving side
      // UpdateStateListener$Stub.asInterface turns it back into null.
      _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
      
      // Flags 0 make this a blocking call; readException rethrows any exception the remote side
      // wrote, before the int is read.
      this.mRemote.transact(MasterInterface$Stub.TRANSACTION_update, _data, _reply, 0);
      _reply.readException();
      _result = _reply.readInt();
    }
    finally
    {
      _reply.recycle();
      _data.recycle();
    }
    return _result;
  }
}
