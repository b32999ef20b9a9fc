/*
 * Starts a scan on the device's inner scanner in the given integer mode, passing the service a
 * StartScanAction$OnScannedListenerImpl made from this action and the caller's OnScanListener.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.scanner.OnScanListener;

public class StartScanAction extends Action {
    public static final String TAG = "StartScanAction";
    private int mode;
    private OnScanListener listener;

    public StartScanAction(int mode, OnScanListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            // A new listener object is built on each execute, so running the same action twice
            // gives the service two separate listener instances.
            StartScanAction$OnScannedListenerImpl onScannedListener = new StartScanAction$OnScannedListenerImpl(this, this.listener);
            // mode is forwarded without any range check, and nothing is stored in mRet.
            DeviceServiceManager.getInstance().getEngine().getInnerScanner().startScan(mode, onScannedListener);
        } catch (RemoteException e) {
            Log.e(TAG, "startscan with remote exception", e);
            throw new CallServiceException();
        }
    }
}
