/*
 * Turns on reverse printing by sending the printer service a new Bundle with the "reverse" key set
 * to true. The action takes no constructor arguments, and it offers no way to set the flag back to
 * false.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class SetReverseAction extends Action {
    private final static String TAG = "SetReverseAction";

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            Printer printer = DeviceServiceManager.getInstance().getEngine().getPrinter();
            Bundle bundle = new Bundle();
            bundle.putBoolean("reverse", true);
            printer.setConfig(bundle);
        } catch (RemoteException e) {
            Log.e(TAG, "printer setconfig with remote exception", e);
            throw new CallServiceException();
        }
    }
}
