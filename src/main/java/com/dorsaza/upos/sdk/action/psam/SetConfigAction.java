/*
 * Applies reader settings, keyed by PsamCard with Bundle values, to the engine IC reader at each
 * card's slot. mRet starts true and takes each reader's setup result. The loop stops at the first
 * false, so later entries are not applied.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SetConfigAction extends Action {
	
	private final static String LOG_TAG = "SetConfigAction";

	private Map configs;
	
	public SetConfigAction(Map cfg) {
		configs = cfg;
	}
	

	@Override
	public void execute(String param) throws CallServiceException {
		mRet = true;
		Set set=configs.entrySet();
		for (Iterator it = set.iterator(); it.hasNext();) {
            Map.Entry entry = (Entry) it.next();
            IccCardReader icReader = null;
	        try{  
	        	int engineSlot = ((PsamCard)entry.getKey()).getSlot();
				icReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(engineSlot);
				// A slot with no reader is skipped and leaves mRet as it was, so a map in which no
				// slot has a reader yields true.
				if (icReader == null) continue;
				// Which entries are applied before a failure depends on the map's iteration order.
				mRet = icReader.setupReaderConfig((Bundle)entry.getValue());
				// stop at the first reader that rejects its configuration
				if ((Boolean)mRet == false) {
					break;
				}
		    }catch(RemoteException e){
				Log.e(LOG_TAG, "psam set config with remote exception",e);
				throw new CallServiceException();
			}  
         }
	}

}
