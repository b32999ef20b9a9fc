/*
 * Drives one update through the master service once the bind completes. The binder is wrapped with
 * MasterInterface$Stub.asInterface and update is called with a callback stub. The callback, a
 * nonzero return, a RemoteException and a disconnect all end in helper.setState, so the helper
 * sees both progress and errors.
 */
package com.dorsaza;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * The update-service connection of MasterInterfaceHelper. On connect it asks the service to update
 * and passes each reported state to the helper.
 */
class MasterServiceConnection
  implements ServiceConnection
{
  private final MasterInterfaceHelper helper;
  
  MasterServiceConnection(MasterInterfaceHelper helper)
  {
    this.helper = helper;
  }
  
  public void onServiceConnected(ComponentName name, IBinder service)
  {
    MasterInterface master = MasterInterface$Stub.asInterface(service);
    try
    {
      int ret = master.update(new UpdateStateListener$Stub()
      {
        public void onStateChange(int stateCode)
        {
          MasterServiceConnection.this.helper.setState(stateCode);
        }
      });
      if (ret != 0) {
        this.helper.setState(MasterInterfaceHelper.UNSUPPORT_ERROR);
      }
    }
    catch (RemoteException e)
    {
      // A failed remote call, including update itself, is reported as CONNECT_ERROR.
      this.helper.setState(MasterInterfaceHelper.CONNECT_ERROR);
    }
  }
  
  public void onServiceDisconnected(ComponentName name)
  {
    this.helper.setState(MasterInterfaceHelper.CONN_DISCONN);
  }
}
