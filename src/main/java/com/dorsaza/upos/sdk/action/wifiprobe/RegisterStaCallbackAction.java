/*
 * Calls registerStaCallback on the WiFiProbeService injected at construction, passing the
 * OnTaskStaListener supplied with it. UnregisterStaCallbackAction calls unregisterStaCallback with
 * the same kind of pair.
 */
package com.dorsaza.upos.sdk.action.wifiprobe;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.wifiprobe.OnTaskStaListener;
import com.dorsaza.upos.uapi.device.wifiprobe.WiFiProbeService;

public class RegisterStaCallbackAction extends Action {
    private static final String TAG = "RegisterStaCallbackAction";
    private OnTaskStaListener taskListener = null;
    /**
     * The service may be null. execute then skips registration and returns normally, so the
     * listener is never handed to the service.
     */
    private WiFiProbeService wifiProbe = null;

    public RegisterStaCallbackAction(OnTaskStaListener taskListener, WiFiProbeService wifiProbe){
        this.taskListener = taskListener;
        this.wifiProbe = wifiProbe;
    }

    @Override
    public void execute(String strInfo) throws CallServiceException {
        try {
            Log.d(TAG, "开始调用服务层registerStaCallback接口");
            if(wifiProbe != null){
                wifiProbe.registerStaCallback(taskListener);
            }
        } catch (RemoteException e){
            e.printStackTrace();
            Log.d(TAG, "调用服务层registerStaCallback接口异常");
            throw new CallServiceException();
        }
    }
}
