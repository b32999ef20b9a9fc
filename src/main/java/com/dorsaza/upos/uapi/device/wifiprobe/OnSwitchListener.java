package com.dorsaza.upos.uapi.device.wifiprobe;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the WiFi probe calls when probing has been switched, with its state and message.
 */
public interface OnSwitchListener extends IInterface {
   /**
    * state and message report the outcome of an open or close request.
    */
   void swich(int state, String message) throws RemoteException;
}
