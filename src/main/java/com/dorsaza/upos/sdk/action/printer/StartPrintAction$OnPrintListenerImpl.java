package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.printer.OnPrintResultListener;
import com.dorsaza.upos.uapi.device.printer.OnPrintListener$Stub;

/**
 * Remote callback of a started print; hands the printer's result on to the caller's listener.
 */
class StartPrintAction$OnPrintListenerImpl extends OnPrintListener$Stub {
    final StartPrintAction action;
    private OnPrintResultListener listener;

    /**
     * listener must not be null, because onPrintResult calls it without a check.
     */
    StartPrintAction$OnPrintListenerImpl(StartPrintAction action, OnPrintResultListener listener) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void onPrintResult(int retCode) throws RemoteException {
        // retCode goes on unchanged, and the caller's listener runs on the binder thread that
        // delivered it.
        listener.onPrintResult(retCode);
    }
}
