/*
 * Calls startGetStaProbeInfo on the WiFiProbeService given at construction. No listener is passed
 * by this action, and failures on the remote side become a CallServiceException.
 */
package com.dorsaza.upos.sdk.action.wifiprobe;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.wifiprobe.WiFiProbeService;

public class StartGetStaProbeInfoAction extends Action {
    private static final String TAG = "StartGetStaProbeInfoAction";
    /**
     * Must be non-null when execute runs. It is dereferenced without a check, and a
     * NullPointerException is not caught by the RemoteException handler.
     */
    private WiFiProbeService wifiProbe = null;

    public StartGetStaProbeInfoAction(WiFiProbeService wifiProbe){
        this.wifiProbe = wifiProbe;
    }

    @Override
    public void execute(String strInfo) throws CallServiceException {
        try {
            Log.d(TAG, "开始调用服务层startGetStaProbeInfo接口");
            wifiProbe.startGetStaProbeInfo();
        } catch (RemoteException e){
            e.printStackTrace();
            Log.d(TAG, "调用服务层startGetStaProbeInfo接口异常");
            throw new CallServiceException();
        }
    }
}
