/*
 * Asks the industry card handler on the shared IC card reader for the current card's type and
 * stores the returned value directly in mRet. A RemoteException is rethrown as
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.industry;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;

/**
 * IC卡类型Action
 * 
 */

public class IndustryGetCardTypeAction extends Action {

	private final String tag = "IndustryGetCardTypeAction";

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			IndustryCardHandler industryHandler = DeviceServiceManager.getInstance()
					.getEngine().getIndustryCardHandler(DeviceServiceManager.getInstance().getIccCardReader());
			// The handler's return value is passed through unchanged; no mapping is applied here.
			mRet = industryHandler.getCardType();
		} catch (RemoteException e) {
			Log.d(tag, "ic quit with remote exception", e);
			throw new CallServiceException();
		}
	}

}
