/*
 * Stops card searches on the reader engine, either on the slots given or, when none are given, on
 * the magnetic reader and on IC reader indexes 1 to 7. Each slot maps to an engine reader index:
 * ICC1 to 1, ICC2 to 2, ICC3 to 3 and RF to 7, while SWIPE stops the magnetic reader. IC readers
 * that the engine returns as null are skipped. A RemoteException from any call ends the work and
 * is rethrown as CallServiceException, so readers after the failing one are not asked to stop.
 */
package com.dorsaza.upos.sdk.action.cardslot;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.DeviceServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class StopReadAction extends Action {
	
	private static final String LOG_TAG = "StopReadAction";
	
	/**
	 * Holds a copy of the constructor argument, so later changes to the caller's set do not change
	 * which slots are stopped. The field itself is never null.
	 */
	Set slots = new HashSet(); 
	
	/**
	 * A null or empty argument leaves the set empty, and that selects the stop-everything path in
	 * execute.
	 */
	public StopReadAction(Set slots){
		if(slots != null && slots.size() > 0){
			this.slots.addAll(slots);
		}
	}

	@Override
	public void execute(String param) throws CallServiceException {
		try {
			
			// no slots given: stop searching on every reader
			if(slots == null || slots.size() == 0){
				DeviceServiceManager.getInstance().getEngine().getMagCardReader().stopSearch();
				
				// Indexes 1, 2, 3 and 7 are the same ones the per-slot switch below uses for ICC1,
				// ICC2, ICC3 and RF.
				IccCardReader icReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(1);
				if(icReader != null){
					icReader.stopSearch();
				}
	  			icReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(2);
	  			if(icReader != null){
					icReader.stopSearch();
				}
	  			icReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(3);
	  			if(icReader != null){
					icReader.stopSearch();
				}
				icReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(7);
				if(icReader != null){
					icReader.stopSearch();
				}
				
				// Indexes 4 to 6 have no CardSlotTypeEnum case in the switch below, so they are
				// stopped only on this all-readers path.
				IccCardReader icReader4 = DeviceServiceManager.getInstance().getEngine().getIccCardReader(4);
				IccCardReader icReader5 = DeviceServiceManager.getInstance().getEngine().getIccCardReader(5);
				IccCardReader icReader6 = DeviceServiceManager.getInstance().getEngine().getIccCardReader(6);
				if(icReader4 != null){
					icReader4.stopSearch();
				}
				if(icReader5 != null){
					icReader5.stopSearch();
				}
				if(icReader6 != null){
					icReader6.stopSearch();
				}
				return;
			}
			
			// Listed slots are stopped in the set's iteration order; slot values without a case
			// are ignored.
			Iterator iterator = slots.iterator();
			while(iterator.hasNext()){
				CardSlotTypeEnum type = (CardSlotTypeEnum) iterator.next();
				switch(type){
				case ICC1:
					IccCardReader icReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(1);
					if(icReader != null){
						icReader.stopSearch();
					}
					break;
				case ICC2:
					icReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(2);
					if(icReader != null){
						icReader.stopSearch();
					}
					break;
				case ICC3:
					icReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(3);
					if(icReader != null){
						icReader.stopSearch();
					}
					break;
				case RF:
					icReader = DeviceServiceManager.getInstance().getEngine().getIccCardReader(7);
					if(icReader != null){
						icReader.stopSearch();
					}
					break;
				case SWIPE:
					DeviceServiceManager.getInstance().getEngine().getMagCardReader().stopSearch();
					break;
				}
			}
			
		} catch (RemoteException e) {
			// The failure is logged at debug level, and callers see only a CallServiceException
			// with no detail.
			Log.d(LOG_TAG, "stopsearch with remote exception",e);
			throw new CallServiceException();
		}

	}

}
