/*
 * Starts a modem connection. execute copies the settings held in a DialParamEntity into a new
 * service-level DialParam, then calls connect on the ModemDriver with that DialParam. The caller's
 * OnModemDialListener is wrapped so it can be handed to the driver. The string argument is unused.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.modem.DialParamEntity;
import com.dorsaza.upos.sdk.modem.OnModemDialListener;
import com.dorsaza.upos.uapi.device.modem.DialParam;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;

public class ConnectAction extends Action {
    /**
     * Both values are kept from construction until execute and neither is checked for null. A null
     * entity fails at its first getter with a NullPointerException, which the RemoteException
     * handler does not catch.
     */
    private DialParamEntity dialParamEntity;
    private OnModemDialListener dialListener;
    private static final String TAG = "ConnectAction";

    public ConnectAction(DialParamEntity dialParamEntity, OnModemDialListener dialListener) {
        this.dialParamEntity = dialParamEntity;
        this.dialListener = dialListener;
    }

    @Override
    public void execute(String s) throws CallServiceException {
        try {
            ModemDriver driver = DeviceServiceManager.getInstance().getEngine().getModemDriver();
            // Each setter below takes exactly one entity getter. These pairings decide which
            // entity value lands in which DialParam field, so a change to the fields of either
            // class has to be matched here.
            DialParam param = new DialParam();
            param.setRetryCount(dialParamEntity.getConnTimeOut());
            param.setWaitDialTone(dialParamEntity.isNeedOutLine());
            param.setTimeout(dialParamEntity.getOutDelayTime());
            param.setPrefix(dialParamEntity.getOutLineNumber());
            param.setDialNumber(dialParamEntity.getPhoneNumber1());
            param.setApnName(dialParamEntity.getPhoneNumber2());
            param.setAccountName(dialParamEntity.getPhoneNumber3());
            // A new OnDialListenerWrapper around the same listener is created on each call to
            // execute.
            driver.connect(param, new OnDialListenerWrapper(dialListener));

        } catch (RemoteException re) {
            // The log keeps the stack trace, but the CallServiceException thrown to the caller
            // carries no cause.
            Log.e(TAG, "connect with remote exception", re);
            throw new CallServiceException();
        }
    }
}
