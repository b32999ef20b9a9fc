/*
 * Applies a map of per-slot reader settings, keyed by CardSlotTypeEnum with Bundle values, by
 * running one sub-action per entry. IC and RF slots use SetIccConfigAction, SWIPE uses
 * SetSwipeConfigAction, and any other key is ignored. mRet is true only if every IC or RF
 * sub-action reported true.
 */
package com.dorsaza.upos.sdk.action.cardslot;

import android.os.Bundle;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.cardslot.sub.SetIccConfigAction;
import com.dorsaza.upos.sdk.action.cardslot.sub.SetSwipeConfigAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SetCardSlotConfigAction extends Action {

	private Map configs;
	
	public SetCardSlotConfigAction(Map cfg) {
		configs = cfg;
	}

	
	@Override
	public void execute(String param) throws CallServiceException {
		mRet = true;
		Set set=configs.entrySet();
		for (Iterator it = set.iterator(); it.hasNext();) {
            Map.Entry entry = (Entry) it.next();
            
            switch((CardSlotTypeEnum)entry.getKey())
      	    {
      	    case ICC1:
      	    case ICC2:
      	    case ICC3:
      	    case RF:
      	    	Action action = new SetIccConfigAction((CardSlotTypeEnum)entry.getKey(), (Bundle)entry.getValue());
      	    	action.execute(null);
      	    	// A false result marks the whole call as failed, but the loop still applies the
      	    	// remaining entries.
      	    	if ((Boolean)action.getRet() != true)
      	    	{
      	    		mRet = false;
      	    	}
      	    	break;
      	    // The swipe sub-action's result is not read, so it never changes mRet.
      	    case SWIPE:
      		    action = new SetSwipeConfigAction((Bundle)entry.getValue());
      	    	action.execute(null);
      	    	break;
      	    default:
      	    	break;
      		}
         }
	}

}
