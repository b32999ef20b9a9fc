/*
 * Drives a WiFi probe service stub through a proxy, with the switch and station listeners also
 * passed as proxies, and records each callback in seen in the order it arrives. The stub keeps
 * registered station listeners in stations, and startGetStaProbeInfo sends one fixed report to
 * each of them. The call order matters: open, register, report, unregister, report again (which
 * must add nothing), then close the info and close the probe.
 */
package com.dorsaza.upos.uapi.device.wifiprobe;

import static com.dorsaza.upos.uapi.RemoteBinder.proxy;
import static org.junit.Assert.assertEquals;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The WiFi probe through its Proxy: switch results and station reports reach the listeners through
 * their own Proxies.
 */
@RunWith(RobolectricTestRunner.class)
public class WiFiProbeBinderTest {
	/**
	 * Each callback is stored here as one string, and the final assert compares the whole list,
	 * order included.
	 */
	private final List<String> seen = new ArrayList<>();
	/**
	 * Holds the listeners as the service stub received them, so the objects may differ from the
	 * test's station reference.
	 */
	private final List<OnTaskStaListener> stations = new ArrayList<>();

	@Test
	public void probeSwitchesAndReportsStations() throws RemoteException {
		WiFiProbeService probe = proxy(new WiFiProbeService$Stub() {
			public void openWifiStaProbe(OnSwitchListener listener) throws RemoteException { listener.swich(1, "open"); }
			public void closeWifiStaProbe(OnSwitchListener listener) throws RemoteException { listener.swich(0, "closed"); }
			public void closeWifiStaProbeInfo(OnSwitchListener listener) throws RemoteException { listener.swich(0, "info closed"); }
			public void registerStaCallback(OnTaskStaListener listener) { stations.add(listener); }
			// Matches on asBinder identity rather than equals, because the object passed to
			// unregister need not be the one stored by register; removeIf drops every match.
			public void unregisterStaCallback(OnTaskStaListener listener) { stations.removeIf(l -> l.asBinder() == listener.asBinder()); }
			public void startGetStaProbeInfo() throws RemoteException {
				for (OnTaskStaListener l : stations) {
					// The long time is appended in decimal, so the entry reads "a4:5e:60:01:02:03
					// -61 1700000000000".
					l.getWiFiProbeOfSta("a4:5e:60:01:02:03", "-61", 1700000000000L);
				}
			}
		}, WiFiProbeService$Stub::asInterface);
		OnSwitchListener switched = proxy(new OnSwitchListener$Stub() {
			public void swich(int state, String message) { seen.add(state + " " + message); }
		}, OnSwitchListener$Stub::asInterface);
		OnTaskStaListener station = proxy(new OnTaskStaListener$Stub() {
			public void getWiFiProbeOfSta(String address, String info, long time) { seen.add(address + " " + info + " " + time); }
		}, OnTaskStaListener$Stub::asInterface);

		probe.openWifiStaProbe(switched);
		probe.registerStaCallback(station);
		probe.startGetStaProbeInfo();
		probe.unregisterStaCallback(station);
		// stations is empty after unregistering, so this call adds nothing; a failed unregister
		// would leave a second station line and break the assert.
		probe.startGetStaProbeInfo();
		probe.closeWifiStaProbeInfo(switched);
		probe.closeWifiStaProbe(switched);

		assertEquals(Arrays.asList("1 open", "a4:5e:60:01:02:03 -61 1700000000000", "0 info closed", "0 closed"), seen);
	}
}
