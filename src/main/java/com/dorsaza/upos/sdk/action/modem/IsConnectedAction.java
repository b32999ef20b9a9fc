/*
 * Asks the ModemDriver, reached through the DeviceServiceManager singleton's engine, whether the
 * modem is connected. The answer is stored in mRet, a field inherited from Action, so callers read
 * it there after execute returns.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;

public class IsConnectedAction extends Action {
    private static final String TAG = "IsConnectedAction";

    @Override
    public void execute(String string) throws CallServiceException {
        try {
            ModemDriver driver = DeviceServiceManager.getInstance().getEngine().getModemDriver();
            mRet = driver.isConnected();
        } catch (RemoteException re) {
            Log.e(TAG, "isConnected with remote exception", re);
            throw new CallServiceException();
        }
    }
}
