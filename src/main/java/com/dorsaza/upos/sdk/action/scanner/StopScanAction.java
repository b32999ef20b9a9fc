/*
 * Stops the inner scanner's current scan through the device service and keeps no result. A failed
 * remote call is logged under TAG and turned into a CallServiceException for the caller.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class StopScanAction extends Action {
    public static final String TAG = "StopScanAction";

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            DeviceServiceManager.getInstance().getEngine().getInnerScanner().stopScan();
        } catch (RemoteException e) {
            Log.e(TAG, "stopscan with remote exception", e);
            throw new CallServiceException();
        }
    }
}
