package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.modem.OnModemDialListener;
import com.dorsaza.upos.uapi.device.modem.OnDialListener$Stub;

/**
 * Remote callback of a modem dial; hands the driver's result on to the caller's listener.
 */
class OnDialListenerWrapper extends OnDialListener$Stub {
    private OnModemDialListener listener;

    /**
     * listener must not be null, because onDialResult calls it without a check.
     */
    OnDialListenerWrapper(OnModemDialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDialResult(int retCode) throws RemoteException {
        // Runs on the thread that delivers the binder call, which is not necessarily the main
        // thread.
        listener.onDialResult(retCode);
    }
}
