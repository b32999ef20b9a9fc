package com.dorsaza;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The master control update service. update returns 0 when the update was accepted.
 */
public interface MasterInterface
  extends IInterface
{
  /**
   * Any nonzero return makes MasterServiceConnection report UNSUPPORT_ERROR.
   */
  int update(UpdateStateListener callback)
    throws RemoteException;
}
