package com.dorsaza;

import com.dorsaza.anypay.service.aidl.IOnTransProcessListener;

/**
 * Receives the pay service's transaction results and hands each one to the end listener.
 */
class ProcessListenerImpl
  extends IOnTransProcessListener.Stub
{
  public void OnTransProcess(String data)
  {
    // With no end listener set, the result is dropped and not kept for later.
    if (AppHelper.endListener != null) {
      AppHelper.endListener.onEnd(data);
    }
  }
}
