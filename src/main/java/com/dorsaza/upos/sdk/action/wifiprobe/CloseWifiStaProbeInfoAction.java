/*
 * Calls closeWifiStaProbeInfo on the WiFiProbeService injected at construction, passing the
 * OnSwitchListener that was supplied with it. A remote failure is turned into a
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.wifiprobe;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.wifiprobe.OnSwitchListener;
import com.dorsaza.upos.uapi.device.wifiprobe.WiFiProbeService;

public class CloseWifiStaProbeInfoAction extends Action {
    private static final String TAG = "CloseWifiStaProbeInfoAction";
    private OnSwitchListener switchListener = null;
    /**
     * The service must be non-null when execute runs, because it is dereferenced without a check.
     * The resulting NullPointerException would not be caught by the RemoteException handler.
     */
    private WiFiProbeService wifiProbe = null;

    public CloseWifiStaProbeInfoAction(OnSwitchListener switchListener, WiFiProbeService wifiProbe){
        this.switchListener = switchListener;
        this.wifiProbe = wifiProbe;
    }

    @Override
    public void execute(String strInfo) throws CallServiceException {
        try {
            Log.d(TAG, "开始调用服务层closeWifiStaProbeInfo接口");
            wifiProbe.closeWifiStaProbeInfo(switchListener);
        } catch (RemoteException e){
            e.printStackTrace();
            Log.d(TAG, "调用服务层closeWifiStaProbeInfo接口失败");
            throw new CallServiceException();
        }
    }
}
