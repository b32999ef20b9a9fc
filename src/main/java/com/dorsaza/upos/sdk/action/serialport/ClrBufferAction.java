/*
 * Clears the buffer of the engine serial port driver chosen by portIndex. No result is stored in
 * mRet, and a RemoteException is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class ClrBufferAction extends Action {

	private int portIndex = 0;
	
	public final static String LOG_TAG = "ClrBufferAction";
	
	/**
	 * @目的  构造函数
	 */
	public ClrBufferAction(int portIndex) {
		// No range check is made here; the index goes unchanged to getSerialPortDriver.
		this.portIndex = portIndex;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			DeviceServiceManager.getInstance().getEngine().getSerialPortDriver(this.portIndex).clrBuffer();
		} catch (RemoteException e) {
			Log.e(LOG_TAG, "clrbuffer with remote exception",e);
			throw new CallServiceException();
		}
	}

}
