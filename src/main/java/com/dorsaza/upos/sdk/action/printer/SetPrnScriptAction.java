/*
 * Hands a named script and its content to the printer service's appendScript and stores the
 * returned value in mRet.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SetPrnScriptAction extends Action {
    private final static String TAG = "SetPrnScriptAction";
    private String scriptName;
    private String scriptContent;

    public SetPrnScriptAction(String scriptName, String scriptContent) {
        this.scriptName = scriptName;
        this.scriptContent = scriptContent;
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            // Both strings are passed through unchanged, with no null or empty check made here.
            mRet = DeviceServiceManager.getInstance().getEngine().getPrinter().appendScript(scriptName, scriptContent);
            // Logs the returned value at error level after every call that does not throw.
            Log.e(TAG, "SetPrnScriptAction to service mRet :" + mRet);
        } catch (RemoteException e) {
            Log.e(TAG, "SetPrnScriptAction with remote exception", e);
            throw new CallServiceException();
        }
    }
}
