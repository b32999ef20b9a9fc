/*
 * Disconnects the engine serial port driver at portIndex and stores the driver's disconnect result
 * in mRet. A RemoteException is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class DisconnectAction extends Action {

	private int portIndex = 0;
	
	public final static String LOG_TAG = "DisconnectAction";
	
	/**
	 * @目的  构造函数
	 */
	public DisconnectAction(int portIndex) {
		this.portIndex = portIndex;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// Only the port index chosen at construction is used; the param argument of execute is
			// ignored, as in the other serial port actions.
			mRet = DeviceServiceManager.getInstance().getEngine().getSerialPortDriver(portIndex).disconnect();
		} catch (RemoteException e) {
			Log.e(LOG_TAG, "serialport disconnect with remote exception",e);
			throw new CallServiceException();
		}
	}

}
