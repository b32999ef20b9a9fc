/*
 * Applies a reader configuration Bundle to one ICC or contactless reader and stores the boolean
 * result in mRet. The reader is chosen by slot type with the same indexes ReadIccCardAction uses.
 * The call is synchronous, so mRet holds the reader's answer when execute returns.
 */
package com.dorsaza.upos.sdk.action.cardslot.sub;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class SetIccConfigAction extends Action {
    private static final String tag = "SetIccConfigAction";
    private CardSlotTypeEnum slotType;
    private Bundle config;

    public SetIccConfigAction(CardSlotTypeEnum slotType, Bundle bundle) {
        this.config = bundle;
        this.slotType = slotType;
    }

    @Override
    public void execute(String action) throws CallServiceException {
        try {
            IccCardReader iccCardReader = null;
            // Defaults to false, which is also the result for an unsupported slot type or a reader
            // that cannot be obtained, so those cases cannot be told apart from a refused
            // configuration.
            mRet = false;
            switch (slotType) {
                case ICC1:
                    iccCardReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(1);
                    if (iccCardReader != null) {
                        // The Bundle is passed as given, and the reader interprets its keys.
                        mRet = iccCardReader.setupReaderConfig(config);
                    }
                    break;
                case ICC2:
                    iccCardReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(2);
                    if (iccCardReader != null) {
                        mRet = iccCardReader.setupReaderConfig(config);
                    }
                    break;
                case ICC3:
                    iccCardReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(3);
                    if (iccCardReader != null) {
                        mRet = iccCardReader.setupReaderConfig(config);
                    }
                    break;
                case RF:
                    iccCardReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(7);
                    if (iccCardReader != null) {
                        mRet = iccCardReader.setupReaderConfig(config);
                    }
                    break;
                default:
                    Log.e(tag, "error card type in set ic config : " + slotType);
                    break;
            }
        } catch (RemoteException e) {
            Log.e(tag, "ic setconfig with remote exception", e);
            // The RemoteException is logged and replaced with CallServiceException, and mRet stays
            // false.
            throw new CallServiceException();
        }
    }
}
