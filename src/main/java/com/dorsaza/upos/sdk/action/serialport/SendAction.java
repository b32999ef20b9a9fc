/*
 * Sends bytes through the engine serial port driver at portIndex and stores the driver's send
 * result in mRet.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;

public class SendAction extends Action {

	private byte[] data;
	private int length;
	private int portIndex = 0;
	
	public final static String LOG_TAG = "SendAction";
	
	/**
	 * @目的  构造函数
	 */
	public SendAction(byte[] data, int length, int portIndex) {
		this.data = data;
		this.length = length;
		this.portIndex = portIndex;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			// The driver is looked up even when there is nothing to send.
			SerialPortDriver spd = DeviceServiceManager.getInstance().getEngine().getSerialPortDriver(portIndex);
			// A null or empty array skips the send and leaves mRet unassigned. Otherwise length
			// goes to the driver unchecked, so it may differ from data.length.
			if (data != null && data.length > 0) {
				mRet = spd.send(data, length);
			}
		} catch (RemoteException e) {
			Log.e(LOG_TAG, "seralport send with remote exception",e);
			throw new CallServiceException();
		}
	}

}
