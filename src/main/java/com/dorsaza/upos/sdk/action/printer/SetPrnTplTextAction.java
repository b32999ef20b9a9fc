/*
 * Passes a template string to the printer service's setPrnTplText and keeps the returned value in
 * mRet. The template is stored at construction and sent as it is. A RemoteException is logged and
 * rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SetPrnTplTextAction extends Action {
    private final static String TAG = "setPrnTplTextAction";
    private String template;

    public SetPrnTplTextAction(String template) {
        this.template = template;
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            mRet = DeviceServiceManager.getInstance().getEngine().getPrinter().setPrnTplText(template);
        } catch (RemoteException e) {
            Log.e(TAG, "appendprnstr with remote exception", e);
            throw new CallServiceException();
        }
    }
}
