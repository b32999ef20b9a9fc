/*
 * Asks the printer held by the DeviceServiceManager engine to cut the paper, and execute keeps no
 * result. When the remote call fails, the RemoteException is logged under TAG and a new
 * CallServiceException is thrown in its place.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class CutPaperAction extends Action {
    private final static String TAG = "CutPaperAction";

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            DeviceServiceManager.getInstance().getEngine().getPrinter().cutPaper();
        } catch (RemoteException e) {
            Log.e(TAG, "cutpaper with remote exception", e);
            throw new CallServiceException();
        }
    }
}
