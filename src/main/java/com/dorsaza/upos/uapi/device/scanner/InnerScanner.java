package com.dorsaza.upos.uapi.device.scanner;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The terminal's built-in scanner; scan results reach the OnScannedListener given to startScan.
 */
public interface InnerScanner extends IInterface {
   void initScanner(Bundle config) throws RemoteException;
   /**
    * mode reaches the service unchanged. Results arrive through the listener, not as a return
    * value.
    */
   void startScan(int mode, OnScannedListener listener) throws RemoteException;
   void stopScan() throws RemoteException;
}
