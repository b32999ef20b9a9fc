/*
 * Reads from the modem into an array supplied by the caller. execute passes the array to recv on
 * the ModemDriver and stores the call's return value in mRet, a field inherited from Action.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;

public class RecvAction extends Action {
    private static final String TAG = "InitModemAction";
    /**
     * The same array reference from the constructor is passed to recv. Its size is whatever the
     * caller allocated.
     */
    private byte[] data;

    public RecvAction(byte[] data) {
        this.data = data;
    }

    @Override
    public void execute(String string) throws CallServiceException {
        try {
            ModemDriver driver = DeviceServiceManager.getInstance().getEngine().getModemDriver();
            mRet = driver.recv(data);
        } catch (RemoteException re) {
            Log.e(TAG, "recv with remote exception", re);
            throw new CallServiceException();
        }
    }
}
