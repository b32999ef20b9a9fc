/*
 * Ends a CPU card session by halting the card, powering it off, and then clearing the reader
 * stored in DeviceServiceManager. A RemoteException is logged and rethrown as
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.ic;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

/**
 * IC卡注销Action
 * 
 */

public class IcQuitAction extends Action {

	private final String tag = "IcQuitAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = DeviceServiceManager.getInstance()
					.getIccCardReader();

			CPUCardHandler cpuHandler = DeviceServiceManager.getInstance()
					.getEngine().getCPUCardHandler(reader);
			// Halt comes before power-off; if either call throws, the shared reader is not
			// cleared.
			cpuHandler.halt();
			cpuHandler.setPowerOff();
			DeviceServiceManager.getInstance().setIccCardReader(null);
		} catch (RemoteException e) {
			Log.d(tag, "ic quit with remote exception", e);
			throw new CallServiceException();
		}
	}

}
