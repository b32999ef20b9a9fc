/*
 * Appends one string of text to the printer's output, using a font size and bold flag taken from a
 * FontConfig, and stores the service's return value in mRet.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.FontConfig;

public class SetPrnTextAction extends Action {
    private final static String TAG = "SetPrnTextAction";
    private String text;
    private FontConfig fontConfig;

    public SetPrnTextAction(String text, FontConfig fontConfig) {
        this.text = text;
        this.fontConfig = fontConfig;
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            // The FontConfig's size enum becomes an int and its bold enum a boolean before the
            // call. A null fontConfig throws NullPointerException, which is not caught.
            mRet = DeviceServiceManager.getInstance().getEngine().getPrinter().appendPrnStr(text, fontConfig.getSize().toInt(), fontConfig.getBold().toBool());
        } catch (RemoteException e) {
            Log.e(TAG, "appendprnstr with remote exception", e);
            throw new CallServiceException();
        }
    }
}
