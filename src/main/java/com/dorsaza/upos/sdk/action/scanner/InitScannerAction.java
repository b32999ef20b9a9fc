/*
 * Initializes the device's inner scanner with a configuration Bundle given at construction,
 * passing it to the service unchanged with no null or empty check. The service's return is not
 * kept. A RemoteException is logged under TAG and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class InitScannerAction extends Action {
    public static final String TAG = "InitScannerAction";
    private Bundle config;

    public InitScannerAction(Bundle config) {
        this.config = config;
    }

    @Override
    public void execute(String appid) throws CallServiceException {
        try {
            DeviceServiceManager.getInstance().getEngine().getInnerScanner().initScanner(config);
        } catch (RemoteException e) {
            Log.e(TAG, "initscanner with remote exception", e);
            throw new CallServiceException();
        }
    }
}
