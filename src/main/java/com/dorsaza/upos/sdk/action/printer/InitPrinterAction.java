/*
 * Calls initPrinter on the device service's printer and stores the value it returns in the
 * inherited mRet field. Remote failures are logged under TAG and rethrown as CallServiceException,
 * and in that case mRet is left unchanged.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class InitPrinterAction extends Action {
    private final static String TAG = "InitPrinterAction";

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            mRet = DeviceServiceManager.getInstance().getEngine().getPrinter().initPrinter();
        } catch (RemoteException e) {
            Log.e(TAG, "initprinter with remote exception", e);
            throw new CallServiceException();
        }
    }
}
