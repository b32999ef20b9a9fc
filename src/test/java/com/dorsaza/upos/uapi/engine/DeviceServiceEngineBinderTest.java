/*
 * Drives a DeviceServiceEngine stub through a proxy and checks that Bundles, strings and ints
 * cross in both directions. It also checks that null Bundles and null handles come back as null. A
 * device handle the service returns must lead back to the service's own object when it is passed
 * in again. Side effects go to seen in order and are compared at the end.
 */
package com.dorsaza.upos.uapi.engine;

import static com.dorsaza.upos.uapi.RemoteBinder.proxy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.RemoteException;

import com.dorsaza.upos.uapi.card.cpu.CPUCardHandler;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.card.mifare.M1CardHandler;
import com.dorsaza.upos.uapi.device.beeper.Beeper;
import com.dorsaza.upos.uapi.device.beeper.Beeper$Stub;
import com.dorsaza.upos.uapi.device.cashbox.CashBoxDriver;
import com.dorsaza.upos.uapi.device.modem.ModemDriver;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader$Stub;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListener;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader;
import com.dorsaza.upos.uapi.device.scanner.InnerScanner;
import com.dorsaza.upos.uapi.device.serialport.SerialPortDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The engine through its Proxy: login and device control carry their Bundles and strings, and a
 * device handle comes back as a binder that leads to the service's own device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceServiceEngineBinderTest {
	/**
	 * Gets one string per side effect; calls that only return values (getDevInfo, getDevDetail,
	 * authDevice, getIccCardReader) add nothing here.
	 */
	private final List<String> seen = new ArrayList<>();

	@Test
	public void engineCallsAndDeviceHandles() throws RemoteException {
		// beeper and rf are plain stubs that are not wrapped by proxy; the engine hands them out
		// as device handles.
		Beeper beeper = new Beeper$Stub() {
			public void beep(int mode) { seen.add("beep " + mode); }
		};
		// Only stopSearch logs, and the test never calls it, so "rf stop" must not appear in seen.
		IccCardReader rf = new IccCardReader$Stub() {
			public int searchCard(OnSearchIccCardListener listener, int seconds, String[] types) { return 0; }
			public void stopSearch() { seen.add("rf stop"); }
			public boolean isCardExists() { return false; }
			public boolean setupReaderConfig(Bundle config) { return false; }
		};
		DeviceServiceEngine engine = proxy(new DeviceServiceEngine$Stub() {
			// Logs the account and the Bundle's "k" value, so info("k", "v") with "op01" gives
			// "login op01 v".
			public int login(Bundle bundle, String account) { seen.add("login " + account + " " + bundle.getString("k")); return 0; }
			public void logout() { seen.add("logout"); }
			public Bundle getDevInfo() { return info("sn", "N5000123"); }
			public Bundle getDevDetail() { return null; }
			public Bundle authDevice(String authData) { return info("AUTHDATA", authData + "-ok"); }
			public void installApp(String path, String pkg, String extra) { seen.add("install " + path + " " + pkg + " " + extra); }
			public void setSystemClock(String time) { seen.add("clock " + time); }
			public Beeper getBeeper() { return beeper; }
			// Only slot 7 yields rf; any other slot gives null, which the test checks with slot 1.
			public IccCardReader getIccCardReader(int slot) { return slot == 7 ? rf : null; }
			public MagCardReader getMagCardReader() { return null; }
			// Compares by identity, so it logs true only when the handle that crossed the proxy
			// turns back into the same rf object.
			public CPUCardHandler getCPUCardHandler(IccCardReader reader) { seen.add("cpu on rf " + (reader == rf)); return null; }
			// A null reader becomes "null" in the string concatenation, giving "industry on null".
			public IndustryCardHandler getIndustryCardHandler(IccCardReader reader) { seen.add("industry on " + reader); return null; }
			public M1CardHandler getM1CardHandler(IccCardReader reader) { seen.add("m1 on rf " + (reader == rf)); return null; }
			public ModemDriver getModemDriver() { return null; }
			public Printer getPrinter() { return null; }
			// Logs the port and returns null; the test checks that the null arrives back
			// unchanged.
			public SerialPortDriver getSerialPortDriver(int port) { seen.add("port " + port); return null; }
			public InnerScanner getInnerScanner() { return null; }
			public CashBoxDriver getCashBoxDriver() { return null; }
		}, DeviceServiceEngine$Stub::asInterface);

		assertEquals(0, engine.login(info("k", "v"), "op01"));
		assertEquals("N5000123", engine.getDevInfo().getString("sn"));
		assertNull(engine.getDevDetail());
		assertEquals("abc-ok", engine.authDevice("abc").getString("AUTHDATA"));
		engine.installApp("/sdcard/a.apk", "com.a", "x");
		engine.setSystemClock("20240101120000");
		// The returned beeper handle is called directly, and beep(1) lands in the beeper stub as
		// "beep 1".
		engine.getBeeper().beep(1);
		IccCardReader reader = engine.getIccCardReader(7);
		// Requires the proxied engine to return the rf instance itself, not an equal copy.
		assertSame(rf, reader);
		assertNull(engine.getIccCardReader(1));
		engine.getCPUCardHandler(reader);
		// A null handle must reach the service as null rather than failing on the way.
		engine.getIndustryCardHandler(null);
		engine.getM1CardHandler(reader);
		assertNull(engine.getSerialPortDriver(2));
		engine.logout();

		// The calls that returned values contribute nothing, so only these nine entries are
		// expected, in call order.
		assertEquals(Arrays.asList("login op01 v", "install /sdcard/a.apk com.a x", "clock 20240101120000", "beep 1",
				"cpu on rf true", "industry on null", "m1 on rf true", "port 2", "logout"), seen);
	}

	/**
	 * Builds a one-entry Bundle, used both as login's argument and as the service's replies.
	 */
	private static Bundle info(String key, String value) {
		Bundle bundle = new Bundle();
		bundle.putString(key, value);
		return bundle;
	}
}
