/*
 * Reads from the engine serial port driver at portIndex into a buffer the caller supplies, passing
 * the requested length and timeout straight through, and stores the driver's recv result in mRet.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class RecvAction extends Action {

	/**
	 * The caller's own array is passed to recv, and length is not checked against buffer.length
	 * here.
	 */
	private byte[] buffer;
	private int length;
	private long timeout;
	private int portIndex = 0;
	
	public final static String LOG_TAG = "RecvAction";
	
	/**
	 * @目的  构造函数
	 */
	public RecvAction(byte[] buf, int length, long timeout, int portIndex) {
		this.buffer = buf;
		this.length = length;
		this.timeout = timeout;
		this.portIndex = portIndex;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			mRet = DeviceServiceManager.getInstance().getEngine().getSerialPortDriver(portIndex).recv(this.buffer, this.length, this.timeout);
		} catch (RemoteException e) {
			Log.e(LOG_TAG, "serialport recv with remote exception",e);
			throw new CallServiceException();
		}
	}

}
