/*
 * Switches LRC checking on the magnetic-stripe reader according to the "lrc_check" entry of the
 * config Bundle. The reader is fetched first, and the setting is then applied only when the entry
 * is present.
 */
package com.dorsaza.upos.sdk.action.cardslot.sub;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;

public class SetSwipeConfigAction extends Action {
    private static final String logTag = "SetSwipeConfigAction";
    private Bundle config;

    public SetSwipeConfigAction(Bundle bundle) {
        this.config = bundle;
    }

    @Override
    public void execute(String action) throws CallServiceException {
        MagCardReader cardReader = null;
        try {
            // Fetched in its own try so a failure to reach the reader is logged apart from a
            // failure to apply the setting.
            cardReader = DeviceServiceManager.getInstance().getEngine().getMagCardReader();
        } catch (RemoteException e) {
            Log.e(logTag, "getmagcardread with remote exception", e);
            throw new CallServiceException();
        }

        // Example: lrc_check true calls setIsCheckLrc(true), and no entry leaves the reader
        // untouched. A null config throws NullPointerException, and a non-Boolean value throws
        // ClassCastException. execute never sets mRet.
        Boolean lrcCheck = (Boolean) config.get("lrc_check");
        if (lrcCheck != null) {
            try {
                cardReader.setIsCheckLrc(lrcCheck);
            } catch (RemoteException e) {
                Log.e(logTag, "setischecklrc with remote exception", e);
                throw new CallServiceException();
            }
        }
    }
}
