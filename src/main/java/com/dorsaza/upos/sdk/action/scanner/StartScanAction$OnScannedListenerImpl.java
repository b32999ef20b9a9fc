package com.dorsaza.upos.sdk.action.scanner;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.scanner.OnScanListener;
import com.dorsaza.upos.uapi.device.scanner.OnScannedListener$Stub;

/**
 * Remote callback of a started scan; hands what the scanner read on to the caller's listener.
 */
class StartScanAction$OnScannedListenerImpl extends OnScannedListener$Stub {
    final StartScanAction action;
    private OnScanListener listener;

    /**
     * listener must not be null, because onScanResult calls it without a check.
     */
    StartScanAction$OnScannedListenerImpl(StartScanAction action, OnScanListener listener) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void onScanResult(int retCode, byte[] scanData) throws RemoteException {
        // retCode and scanData go on unchanged, and the listener runs on the thread that delivered
        // the call.
        listener.onScanResult(retCode, scanData);
    }
}
