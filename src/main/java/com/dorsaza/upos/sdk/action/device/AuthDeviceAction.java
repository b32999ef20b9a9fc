/*
 * Asks the connected device service engine to authenticate the given data and stores the returned
 * string in mRet as a one-entry map under "AUTHDATA". A RemoteException is logged and rethrown as
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.HashMap;
import java.util.Map;

public class AuthDeviceAction extends Action {
	private static final String logTag = "AuthDeviceAction";
	private String authData = null;
	public AuthDeviceAction(String authData){
		this.authData = authData;
	}
	@Override
	public void execute(String appName) throws CallServiceException {
		Bundle bundle = null;
		try {
			bundle = DeviceServiceManager.getInstance().getEngine().authDevice(authData);
		} catch (RemoteException e) {
			Log.e(logTag, "AuthDeviceAction with remote exception", e);
			throw new CallServiceException();
		}
		// A null bundle leaves mRet as it was, and a missing key becomes an empty string, so the
		// map value is never null.
		if(null!=bundle){
			Map<String, Object> map = new HashMap<String, Object>();
			String authResult = bundle.getString("AUTHDATA");
			if(authResult==null){
				authResult = "";
			}
			map.put("AUTHDATA", authResult);
			mRet = map;
		}
	}

}
