package com.dorsaza.upos.uapi.device.wifiprobe;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The WiFi station probe: switching probing on and off and reporting stations to a callback.
 */
public interface WiFiProbeService extends IInterface {
   void openWifiStaProbe(OnSwitchListener listener) throws RemoteException;
   void closeWifiStaProbe(OnSwitchListener listener) throws RemoteException;
   void closeWifiStaProbeInfo(OnSwitchListener listener) throws RemoteException;
   /**
    * Stations reach a listener only after it is registered here. unregisterStaCallback needs that
    * same listener.
    */
   void registerStaCallback(OnTaskStaListener listener) throws RemoteException;
   void unregisterStaCallback(OnTaskStaListener listener) throws RemoteException;
   void startGetStaProbeInfo() throws RemoteException;
}
