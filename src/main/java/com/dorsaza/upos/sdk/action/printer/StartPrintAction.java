/*
 * Starts printing whatever the printer service has queued, passing it a
 * StartPrintAction$OnPrintListenerImpl built from this action and the caller's
 * OnPrintResultListener.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.OnPrintResultListener;

public class StartPrintAction extends Action {
    private final static String TAG = "StartPrintAction";
    private OnPrintResultListener listener;

    public StartPrintAction(OnPrintResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            // Nothing is stored in mRet here, unlike the append actions. The listener object is
            // the only thing handed to the service for reporting the outcome, and execute returns
            // once startPrint has been called.
            DeviceServiceManager.getInstance().getEngine().getPrinter().startPrint(new StartPrintAction$OnPrintListenerImpl(this, listener));
        } catch (RemoteException e) {
            Log.e(TAG, "startprint with remote exception", e);
            throw new CallServiceException();
        }
    }
}
