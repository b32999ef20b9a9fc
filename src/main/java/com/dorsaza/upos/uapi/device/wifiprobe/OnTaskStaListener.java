package com.dorsaza.upos.uapi.device.wifiprobe;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the WiFi probe calls for each station it has seen.
 */
public interface OnTaskStaListener extends IInterface {
   /**
    * Called for each station seen, with the probe's timestamp as a long.
    */
   void getWiFiProbeOfSta(String staAddress, String probeInfo, long timestamp) throws RemoteException;
}
