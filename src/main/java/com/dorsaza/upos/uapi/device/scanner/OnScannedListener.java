package com.dorsaza.upos.uapi.device.scanner;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback the scanner calls with each scan result.
 */
public interface OnScannedListener extends IInterface {
   /**
    * scanData arrives as raw bytes, and any decoding is up to the listener.
    */
   void onScanResult(int retCode, byte[] scanData) throws RemoteException;
}
