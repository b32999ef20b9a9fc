package com.dorsaza;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback through which the update service reports its state codes.
 */
public interface UpdateStateListener
  extends IInterface
{
  /**
   * MasterServiceConnection forwards the code unchanged to MasterInterfaceHelper.setState.
   */
  void onStateChange(int stateCode)
    throws RemoteException;
}
