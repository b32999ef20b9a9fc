/*
 * Passes an app file path, a package name and an extra string to the engine's installApp call, and
 * turns a RemoteException into CallServiceException after logging it.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class InstallAppAction extends Action {
	private static final String logTag = "InstallAppAction";
	private String appFilePath;
	private String appPackageName;
	private String appExtra;
	public InstallAppAction(String appFilePath, String appPackageName, String appExtra){
		this.appFilePath = appFilePath;
		this.appPackageName = appPackageName;
		this.appExtra = appExtra;
	}
	@Override
	public void execute(String appName) throws CallServiceException {
		try {
			// Nothing is stored in mRet, so a caller learns of a failure only through the thrown
			// exception.
			DeviceServiceManager.getInstance().getEngine().installApp(appFilePath, appPackageName, appExtra);
		} catch (RemoteException e) {
			Log.e(logTag, "installapp with remote exception", e);
			throw new CallServiceException();
		}

	}

}
