/*
 * Shuts down the PSAM card at its slot by halting it through the engine's CPU card handler and
 * then powering it off. A RemoteException at either step is logged and rethrown as
 * CallServiceException, and the later steps are skipped. No result is stored in mRet.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;

public class PsamQuitAction extends Action {

	private PsamCard psamCard;
	
	private final String LOG_TAG = "PsamQuitAction";
	
	public PsamQuitAction(PsamCard psamCard) {
		this.psamCard  = psamCard;
	}
	

	@Override
	public void execute(String param) throws CallServiceException {
	    try{  
	    	int engineSlot = psamCard.getSlot();
			CPUCardHandler cpuCardHandler = DeviceServiceManager.getInstance().getEngine().getCPUCardHandler(
					DeviceServiceManager.getInstance().getEngine().getIccCardReader(engineSlot));
			
			cpuCardHandler.halt();
			cpuCardHandler.setPowerOff();
			// Runs only after both halt and power-off return without RemoteException, and clears
			// the shared IC card reader reference in DeviceServiceManager.
			DeviceServiceManager.getInstance().setIccCardReader(null);
	    }catch(RemoteException e){
			Log.e(LOG_TAG, "psam quit with remote exception",e);
			throw new CallServiceException();
		}  
	}

}
