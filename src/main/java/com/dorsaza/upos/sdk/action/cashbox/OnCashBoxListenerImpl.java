package com.dorsaza.upos.sdk.action.cashbox;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.uapi.device.cashbox.OnCashBoxListener$Stub;

/**
 * Remote callback of a cash box open, given to OpenCashBoxAction. As it is, it logs the result;
 * a caller that wants the result overrides onOpenResult.
 */
public class OnCashBoxListenerImpl extends OnCashBoxListener$Stub {
    /**
     * Log tag for the open results logged below.
     */
    private static final String TAG = "OnCashBoxListenerImpl";

    @Override
    public void onOpenResult(int retCode) throws RemoteException {
        // retCode is only logged here and goes nowhere else, so a caller that needs it must
        // override this method.
        Log.d(TAG, "open cash box result:" + retCode);
    }
}
