/*
 * Reads the "sn" entry of the engine's device info bundle and stores it in mRet as a String, which
 * is null when the key is absent. A RemoteException becomes CallServiceException.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class ReadSnAction extends Action {
	private static final String logTag = "ReadSNAction";
	@Override
	public void execute(String appName) throws CallServiceException {
		String sn = null;
		try {
			sn = (String) DeviceServiceManager.getInstance().getEngine().getDevInfo().get("sn");
		} catch (RemoteException e) {
			Log.e(logTag, "getdevinfo with remote exception", e);
			throw new CallServiceException();
		}
		mRet = sn;
	}

}
