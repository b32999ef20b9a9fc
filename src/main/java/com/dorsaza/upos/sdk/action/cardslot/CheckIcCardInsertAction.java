/*
 * Reports whether a card is in the IC card reader that DeviceServiceManager holds, and stores the
 * answer in mRet. When no reader is set the result is false and no error is raised. A
 * RemoteException from the reader is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.cardslot;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class CheckIcCardInsertAction extends Action {

	@Override
	public void execute(String param) throws CallServiceException {
		
		if(DeviceServiceManager.getInstance().getIccCardReader() == null){
			mRet = false;
		}else{
			try {
				mRet = DeviceServiceManager.getInstance().getIccCardReader().isCardExists();
			} catch (RemoteException e) {
				Log.e(LOG_TAG, "iccardexists with remote exception",e);
				throw new CallServiceException();
			}
		}
	}

	private static final String LOG_TAG = "CheckIcCardInsertAction";
}
