/*
 * Opens the cash box by getting the cash box driver from the DeviceServiceManager singleton's
 * engine and calling openCashBox with the listener given at construction. The string argument of
 * execute is unused.
 */
package com.dorsaza.upos.sdk.action.cashbox;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class OpenCashBoxAction extends Action {
    private static final String TAG = "OpenCashBoxAction";
    private OnCashBoxListenerImpl listener = null;

    public OpenCashBoxAction(OnCashBoxListenerImpl listener){
        this.listener = listener;
    }

    @Override
    public void execute(String strInfo) throws CallServiceException {
        try {
            Log.d(TAG, "OpenCashBoxAction start");
            DeviceServiceManager.getInstance().getEngine().getCashBoxDriver().openCashBox(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
