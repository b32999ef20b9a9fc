/*
 * Sets the print gray level by sending the printer service a new Bundle whose only entry is the
 * "graylevel" key, holding the enum's integer value. No other settings are put in this bundle.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.GrayLevelEnum;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class SetGrayAction extends Action {
    private final static String TAG = "SetGrayAction";
    private GrayLevelEnum grayLevel;

    public SetGrayAction(GrayLevelEnum level) {
        this.grayLevel = level;
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            Printer printer = DeviceServiceManager.getInstance().getEngine().getPrinter();
            Bundle bundle = new Bundle();
            // grayLevel is converted only here, so a null level throws NullPointerException after
            // the printer has been fetched but before setConfig runs. That exception is not
            // caught.
            bundle.putInt("graylevel", grayLevel.toInt());
            printer.setConfig(bundle);
        } catch (RemoteException e) {
            Log.e(TAG, "printer setconfig with remote exception", e);
            throw new CallServiceException();
        }
    }
}
