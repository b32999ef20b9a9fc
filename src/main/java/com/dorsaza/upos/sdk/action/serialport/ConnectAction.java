/*
 * Connects the engine serial port driver at portIndex to the device path given at construction and
 * stores the driver's connect result in mRet. A RemoteException is logged and rethrown as
 * CallServiceException, leaving mRet unassigned.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class ConnectAction extends Action {

	/**
	 * Passed unchanged to connect; no null or format check is made here.
	 */
	private String devicePath;
	private int portIndex = 0;
	
	public final static String LOG_TAG = "ConnectAction";
	
	/**
	 * @目的  构造函数
	 */
	public ConnectAction(String devicePath, int portIndex) {
		this.devicePath = devicePath;
		this.portIndex = portIndex;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			mRet = DeviceServiceManager.getInstance().getEngine().getSerialPortDriver(portIndex).connect(this.devicePath);
		} catch (RemoteException e) {
			Log.e(LOG_TAG, "serialport connect with remote exception",e);
			throw new CallServiceException();
		}
	}

}
