/*
 * Clears the modem buffer by calling clrBuffer on the ModemDriver, which it gets from the
 * DeviceServiceManager singleton's engine. execute ignores its string argument and stores no
 * result.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;

public class ClrBufferAction extends Action {
    private static final String TAG = "ClrBufferAction";

    @Override
    public void execute(String string) throws CallServiceException {
        try {
            ModemDriver driver = DeviceServiceManager.getInstance().getEngine().getModemDriver();
            driver.clrBuffer();
        } catch (RemoteException re) {
            Log.e(TAG, "clrBuffer with remote exception", re);
            throw new CallServiceException();
        }
    }
}
