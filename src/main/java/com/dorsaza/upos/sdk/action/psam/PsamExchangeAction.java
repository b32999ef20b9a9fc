/*
 * Sends one APDU to the PSAM card at its slot through the engine's CPU card handler and copies the
 * result back into the caller's Apdu. The caller's fields are moved into a service-side APDUCmd,
 * exchanged, and on success written back field by field, so the caller reads the response from the
 * same Apdu object it passed in. mRet holds the integer code from the exchange. It is not assigned
 * if a RemoteException occurs.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;

public class PsamExchangeAction extends Action {

	private final String LOG_TAG = "PsamExchangeAction";
	
	private Apdu apdu;
	
	private PsamCard psamCard;

	public PsamExchangeAction(PsamCard psamCard, Apdu apdu) {
		this.apdu = apdu;
		this.psamCard = psamCard;
	}
	

	@Override
	public void execute(String param) throws CallServiceException {
		int ret = -1;
	    try{  
	    	int engineSlot = psamCard.getSlot();
			CPUCardHandler cpuCardHandler = DeviceServiceManager.getInstance().getEngine().getCPUCardHandler(
					DeviceServiceManager.getInstance().getEngine().getIccCardReader(engineSlot));
			
			// Every field is copied, including the output buffer, its length and both status
			// bytes, so the handler gets the caller's full command state.
			APDUCmd apducmd = new APDUCmd();
	    	apducmd.setCla(apdu.getCla());
	    	apducmd.setDataIn(apdu.getDataIn());
	    	apducmd.setDataOut(apdu.getDataOut());
	    	apducmd.setDataOutLen(apdu.getDataOutLen());
	    	apducmd.setIns(apdu.getIns());
	    	apducmd.setLc(apdu.getLc());
	    	apducmd.setLe(apdu.getLe());
	    	apducmd.setP1(apdu.getP1());
	    	apducmd.setP2(apdu.getP2());
	    	apducmd.setSwa(apdu.getSwa());
	    	apducmd.setSwb(apdu.getSwb());
	    	
			// mRet is set before the copy-back, so it holds the code even when the caller's Apdu
			// is left unchanged.
			ret = cpuCardHandler.exchangeAPDUCmd(apducmd);
			this.mRet = ret;
			// copy the response back into the caller's APDU
			if (ret == 0 || (apducmd.getSwa() != 0 && apducmd.getSwb() != 0)) {
				apdu.setCla(apducmd.getCla());
				apdu.setDataIn(apducmd.getDataIn());
				apdu.setDataOut(apducmd.getDataOut());
				apdu.setDataOutLen(apducmd.getDataOutLen());
				apdu.setIns(apducmd.getIns());
				apdu.setLc(apducmd.getLc());
				apdu.setLe(apducmd.getLe());
				apdu.setP1(apducmd.getP1());
				apdu.setP2(apducmd.getP2());
				apdu.setSwa(apducmd.getSwa());
				apdu.setSwb(apducmd.getSwb());
			}
	    
	    }catch(RemoteException e){
			Log.e(LOG_TAG, "exchangeapducmd with remote exception",e);
			throw new CallServiceException();
		}
	}
}
