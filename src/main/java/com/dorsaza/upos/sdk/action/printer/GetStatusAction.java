/*
 * Reads the printer's status from the device service and leaves it in the inherited mRet field,
 * for the caller to read after execute returns. A remote failure is logged and becomes a
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class GetStatusAction extends Action {
    private final static String TAG = "GetStatusAction";

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            mRet = DeviceServiceManager.getInstance().getEngine().getPrinter().getStatus();
        } catch (RemoteException e) {
            Log.e(TAG, "getstatus with remote exception", e);
            throw new CallServiceException();
        }
    }
}
