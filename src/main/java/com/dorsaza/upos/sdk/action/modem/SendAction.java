/*
 * Sends the byte array given at construction through the modem. execute calls send on the
 * ModemDriver and stores the return value in mRet, a field inherited from Action.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;

public class SendAction extends Action {
    private static final String TAG = "SendAction";
    /**
     * The array is held by reference, so the bytes sent are its contents when execute runs, not
     * when the action was built.
     */
    private byte[] data;

    public SendAction(byte[] data) {
        this.data = data;
    }

    @Override
    public void execute(String string) throws CallServiceException {
        try {
            ModemDriver driver = DeviceServiceManager.getInstance().getEngine().getModemDriver();
            mRet = driver.send(data);
        } catch (RemoteException re) {
            Log.e(TAG, "send with remote exception", re);
            throw new CallServiceException();
        }
    }
}
