/*
 * Powers on the PSAM card at the slot it reports, then activates it through the engine's CPU card
 * handler for that IC reader. mRet is true only if power-on succeeds and activation returns true.
 * When power-on fails, activation is not tried and the buffer is left untouched.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;

public class PsamCardInitAction extends Action {

	private PsamCard psamCard;
	
	private final static String LOG_TAG = "PsamCardInitAction";

	/**
	 * Optional caller buffer for the power-on response; it is written only when it is at least 4
	 * bytes long.
	 */
	private byte[] buffer;
	
	public PsamCardInitAction(PsamCard psamCard, byte[] buffer) {
		this.buffer = buffer;
		this.psamCard = psamCard;
	}
	

	@Override
	public void execute(String param) throws CallServiceException {
		boolean ret = false;  
		
	    try{  
	    	int engineSlot = psamCard.getSlot();
			CPUCardHandler cpuCardHandler = DeviceServiceManager.getInstance().getEngine().getCPUCardHandler(
					DeviceServiceManager.getInstance().getEngine().getIccCardReader(engineSlot));
			
			byte[] atr = new byte[256];
			if (cpuCardHandler.setPowerOn(atr)) {
				ret = cpuCardHandler.active();
				// copy the power-on response into the caller's buffer, as far as it fits
				if (buffer != null && buffer.length >= 4) {
					// Copies min(256, buffer.length) bytes, whatever activation returned: a
					// 16-byte buffer gets the first 16 bytes, and a 300-byte buffer gets 256 bytes
					// with its last 44 left as they were.
					System.arraycopy(atr, 0, buffer, 0, atr.length > buffer.length ? buffer.length : atr.length);
				}
			}
			else {
				ret = false;
			}
	    
	    }catch(RemoteException e){
			Log.d(LOG_TAG, "psam init with remote exception",e);
			throw new CallServiceException();
		}  
	    mRet = ret;
	}

}
