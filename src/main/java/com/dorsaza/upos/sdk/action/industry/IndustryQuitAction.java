/*
 * Ends an industry card session by powering the card off and then clearing the reader stored in
 * DeviceServiceManager. Unlike the CPU quit, no halt is sent first. A RemoteException is logged
 * and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.industry;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

/**
 * IC卡注销Action
 * 
 */

public class IndustryQuitAction extends Action {

	private final String tag = "IcQuitAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IccCardReader reader = DeviceServiceManager.getInstance()
					.getIccCardReader();

			IndustryCardHandler industryHandler = DeviceServiceManager.getInstance()
					.getEngine().getIndustryCardHandler(reader);
			// The reader is cleared only after power-off returns; a RemoteException here skips the
			// clearing.
			industryHandler.setPowerOff();
			DeviceServiceManager.getInstance().setIccCardReader(null);
		} catch (RemoteException e) {
			Log.d(tag, "ic quit with remote exception", e);
			throw new CallServiceException();
		}
	}

}
