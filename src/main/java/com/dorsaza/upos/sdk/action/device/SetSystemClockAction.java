/*
 * Sends a clock time string to the engine's setSystemClock call and turns a RemoteException into
 * CallServiceException after logging it.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SetSystemClockAction extends Action {
	private static final String logTag = "SetSystemClockAction";
	private String clockTime;
	public SetSystemClockAction(String clockTime){
		this.clockTime = clockTime;
	}
	@Override
	public void execute(String appName) throws CallServiceException {
		try {
			// init and a completed service connection must come first, or getInstance() or
			// getEngine() returns null.
			DeviceServiceManager.getInstance().getEngine().setSystemClock(clockTime);
		} catch (RemoteException e) {
			Log.e(logTag, "setsystemclock with remote exception", e);
			throw new CallServiceException();
		}

	}

}
