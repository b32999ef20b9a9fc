/*
 * Sounds the device beeper in the chosen mode by passing the mode's integer form to the engine's
 * beeper, and turns a RemoteException into CallServiceException after logging it.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.system.BeeperModeEnum;

public class BeepAction extends Action {
	private static final String logTag = "BeepAction";
	private BeeperModeEnum beeperMode;
	public BeepAction(BeeperModeEnum beeperMode){
		this.beeperMode = beeperMode;
	}
	@Override
	public void execute(String appName) throws CallServiceException {
		try {
			// Needs init to have run and the service to be connected, because the engine stays
			// null until then.
			DeviceServiceManager.getInstance().getEngine().getBeeper().beep(beeperMode.toInt());
		} catch (RemoteException e) {
			Log.e(logTag, "beep with remote exception", e);
			throw new CallServiceException();
		}
	}

}
