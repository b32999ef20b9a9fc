/*
 * Forwards a caller-supplied Bundle of printer settings to the device service's setConfig, but
 * only when the bundle holds at least one entry.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SetConfigAction extends Action {
    private final static String TAG = "SetConfigAction";
    private Bundle config;

    public SetConfigAction(Bundle config) {
        this.config = config;
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            // A null bundle and an empty one both take the else branch and log "bundle is null" at
            // debug level. In either case no service call is made and nothing is thrown.
            if(config!=null &&!config.isEmpty())
                DeviceServiceManager.getInstance().getEngine().getPrinter().setConfig(config);
            else
                Log.d(TAG, "bundle is null");

        } catch (RemoteException e) {
            Log.e(TAG, "printer setconfig with remote exception", e);
            throw new CallServiceException();
        }
    }
}
