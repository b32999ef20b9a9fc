package com.dorsaza.upos.uservice;

import android.os.RemoteException;

import com.dorsaza.upos.uapi.device.wifiprobe.OnSwitchListener;
import com.dorsaza.upos.uapi.device.wifiprobe.OnTaskStaListener;
import com.dorsaza.upos.uapi.device.wifiprobe.WiFiProbeService$Stub;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WiFi probe service of the terminal. Each switch is reported with the new state
 * (1 on, 0 off); while probing and reporting, a station the host-playing code shows with
 * {@link #sta} goes to every registered callback.
 */
public class WiFiProbe extends WiFiProbeService$Stub {
	public boolean probing;
	public boolean reporting;
	private final List<OnTaskStaListener> callbacks = new ArrayList<OnTaskStaListener>();

	public void sta(String address, String probeInfo) throws RemoteException {
		if (probing && reporting) {
			for (OnTaskStaListener callback : new ArrayList<OnTaskStaListener>(callbacks)) {
				callback.getWiFiProbeOfSta(address, probeInfo, System.currentTimeMillis());
			}
		}
	}

	public void openWifiStaProbe(OnSwitchListener listener) throws RemoteException {
		probing = true;
		listener.swich(1, "probe on");
	}

	public void closeWifiStaProbe(OnSwitchListener listener) throws RemoteException {
		probing = false;
		listener.swich(0, "probe off");
	}

	public void closeWifiStaProbeInfo(OnSwitchListener listener) throws RemoteException {
		reporting = false;
		listener.swich(0, "probe info off");
	}

	public void registerStaCallback(OnTaskStaListener listener) {
		callbacks.add(listener);
	}

	public void unregisterStaCallback(OnTaskStaListener listener) {
		for (OnTaskStaListener callback : new ArrayList<OnTaskStaListener>(callbacks)) {
			if (callback.asBinder() == listener.asBinder()) {
				callbacks.remove(callback);
			}
		}
	}

	public void startGetStaProbeInfo() {
		reporting = true;
	}
}
