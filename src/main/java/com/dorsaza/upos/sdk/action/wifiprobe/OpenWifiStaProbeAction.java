/*
 * Calls openWifiStaProbe on the WiFiProbeService injected at construction, passing the
 * OnSwitchListener given alongside it. A remote failure is reported as a CallServiceException.
 */
package com.dorsaza.upos.sdk.action.wifiprobe;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.wifiprobe.OnSwitchListener;
import com.dorsaza.upos.uapi.device.wifiprobe.WiFiProbeService;

public class OpenWifiStaProbeAction extends Action {
    public static final String TAG = "OpenWifiStaProbeAction";
    private OnSwitchListener switchListener = null;
    /**
     * The service may be null. execute then does nothing, returns normally, and the listener is
     * not handed to anything.
     */
    private WiFiProbeService wifiProbe = null;

    public OpenWifiStaProbeAction(OnSwitchListener switchListener, WiFiProbeService wifiProbe){
        this.switchListener = switchListener;
        this.wifiProbe = wifiProbe;
    }

    @Override
    public void execute(String strInfo) throws CallServiceException {
        try {
            Log.d(TAG, "开始调用服务层openWifiStaProbe接口");
            if(wifiProbe != null){
                wifiProbe.openWifiStaProbe(switchListener);
            }
        } catch (RemoteException e){
            e.printStackTrace();
            Log.d(TAG, "调用服务层openWifiStaProbe接口异常");
            throw new CallServiceException();
        }
    }
}
