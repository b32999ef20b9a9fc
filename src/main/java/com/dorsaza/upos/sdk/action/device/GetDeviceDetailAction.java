/*
 * Fetches the device detail bundle from the engine and copies every key into a JSONObject stored
 * in mRet, logging each value. A null bundle leaves mRet unchanged.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDeviceDetailAction  extends Action  {
	private static final String logTag = "GetDeviceDetailAction";

	public GetDeviceDetailAction(){

	}
	@Override
	public void execute(String appName) throws CallServiceException {
		Bundle bundle = null;
		try {
			bundle = DeviceServiceManager.getInstance().getEngine().getDevDetail();
		} catch (RemoteException e) {
			Log.e(logTag, "getDeviceDetail with remote exception", e);
			throw new CallServiceException();
		}
		if(null!=bundle){
			JSONObject res = new JSONObject();        
			for (String key:bundle.keySet()){
				try {
					// Each value must be a String, because the cast throws for any other type; a
					// JSONException only skips that key.
					String val = (String) bundle.get(key);
					Log.e(logTag, "getDeviceDetail value:"+val);
					res.put(key,val);
				} catch (JSONException e) {
					e.printStackTrace();
				} 
			}
			mRet = res;
		}
	}


}
