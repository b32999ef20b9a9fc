/*
 * Initialises the modem by passing the Bundle given at construction to initModem on the
 * service-side ModemDriver. This class never reads the Bundle's contents; it only forwards it.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;

public class InitModemAction extends Action {
    /**
     * The same Bundle reference is held without a copy. Any change made to the Bundle after
     * construction but before execute is therefore what the driver receives.
     */
    private Bundle params;
    private static final String TAG = "InitModemAction";

    public InitModemAction(Bundle params) {
        this.params = params;
    }

    @Override
    public void execute(String string) throws CallServiceException {
        try {
            ModemDriver driver = DeviceServiceManager.getInstance().getEngine().getModemDriver();
            driver.initModem(params);
        } catch (RemoteException re) {
            Log.e(TAG, "initmodem with remote exception", re);
            throw new CallServiceException();
        }
    }
}
