/*
 * Reads the device info bundle from the engine and turns it into a map keyed by ModuleEnum, stored
 * in mRet. Each enum constant is looked up in the bundle by its toString() name. SDK_VER gets a
 * fixed string instead of a bundle value.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.system.ModuleEnum;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoAction extends Action {
	private static final String logTag = "ReadSNAction";
	@Override
	public void execute(String appName) throws CallServiceException {
		Bundle bundle = null;
		try {
			Log.e(logTag, "getdevinfo action:" + DeviceServiceManager.getInstance());
			Log.e(logTag, "getdevinfo service:" + DeviceServiceManager.getInstance().getEngine());
			bundle = DeviceServiceManager.getInstance().getEngine().getDevInfo();
		} catch (RemoteException e) {
			Log.e(logTag, "getdevinfo with remote exception", e);
			throw new CallServiceException();
		}
		if(null!=bundle){

			Map<ModuleEnum,Object> mapinfo = new HashMap<ModuleEnum,Object>();
			for(ModuleEnum m : ModuleEnum.values()){
				if(m == ModuleEnum.SDK_VER){
					mapinfo.put(m, "2.0.1");
				}else if(bundle.containsKey(m.toString())){
					mapinfo.put(m, bundle.getString(m.toString()));
				}
			}
			mRet = mapinfo;
		}
	}
}
